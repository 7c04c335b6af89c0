/*
 * Runs a deposit screen: it loads the member's deposit methods and profile, lets the user pick a
 * method and an amount, shows the bonus a deposit event would add, and submits the deposit through
 * DepositViewModel. Loading is a chain of observers: deposit types lead to the bank entry request,
 * then to the event list, then to the event detail, and the last step can open the first method.
 * Each method shows one of two layouts: a gateway layout built by normalDeposit or a manual
 * bank-transfer layout built by artificialDeposit. Both layouts share the preset list price,
 * priceIndex and the mJoinBonus flag. Typing in either amount field runs a TextWatcher that checks
 * the limits, marks the matching preset and recomputes bonus and total from the tiers in
 * mEventDetailResult. Request results come back through observers that open the payment URL or
 * show the transfer details dialog.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.DepositeNoticeDialog
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentLeftDialog
import com.kotlin.sbapp.databinding.ActivityDepositeBinding
import com.kotlin.sbapp.repository.result.BonusPriceResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.EventDetailDepositResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.Utils
import com.zhy.adapter.recyclerview.CommonAdapter
import okhttp3.MultipartBody

/**
 * The submit buttons, the copy button and the two bonus check icons all use this fragment as their
 * click listener, so one onClick tells them apart by comparing the view. Those listeners are
 * attached in initView, normalDeposit and artificialDeposit.
 */
class DepositFragment : BaseFragment(), View.OnClickListener {
    lateinit var viewBinding: ActivityDepositeBinding
    private val viewModel: DepositViewModel by viewModels()
    /**
     * Position of the chosen manual account in mParam. artificialDeposit resets it to 0, and the
     * spinner listener sets it to the picked row.
     */
    private var index = 0
    /**
     * Read from the "title" argument in onCreate. An empty value makes onCreateView set a blank
     * toolbar title.
     */
    private var title = ""
    lateinit var adapter: CommonAdapter<DepositTypeResult.Data>
    /**
     * Deposit methods from depositTypeResponse, plus an optional depositBank entry appended in
     * depositBankResponse. The load chain opens entry 0 through handleClickPayment.
     */
    var mDataList = mutableListOf<DepositTypeResult.Data>()

    /**
     * Accounts of the selected manual method, assigned only in artificialDeposit. onClick,
     * artificialtextWatcher and the manual result observer all read it at index.
     */
    private lateinit var mParam: List<DepositTypeResult.Data.Payment>

    /**
     * Highlighted preset position. It is -1 right after a layout is rebuilt, 0 after a focus
     * change or when no preset equals the typed amount, and the matching entry's position
     * otherwise.
     */
    var priceIndex = -1
    /**
     * Preset amounts with their bonus data for whichever layout was opened last. normalDeposit and
     * artificialDeposit both clear and refill this same list, and both watchers search it.
     */
    var price: MutableList<BonusPriceResult> = ArrayList()
    /**
     * Bank name of the chosen manual account. The copy button copies it, and
     * depositArtificialPayment requires it to be non-empty.
     */
    private var mSelectBankName = ""
    /**
     * Holds the string "true" or "false", which is sent as both the other and the event_join form
     * fields. Both check icons flip this single field.
     */
    var mJoinBonus: String = "true"

    /**
     * Stays null when the event list has no deposit_v2 event. Then every preset gets prize "0",
     * and both update methods fall to their no-bonus branch.
     */
    var mEventDetailResult: EventDetailDepositResult? = null
    /**
     * Payments of the selected gateway method, assigned in normalDeposit. normalindex picks the
     * payment whose limits, price list and extra fields are used.
     */
    lateinit var mNormalParam: List<DepositTypeResult.Data.Payment>
    var normalindex = 0
    var paymethodIndex = 0
    private var mnormalKeyListener: KeyListener? = null
    lateinit var priceAdapter: CommonAdapter<BonusPriceResult>
    lateinit var artificialpriceAdapter: CommonAdapter<BonusPriceResult>
    lateinit var normaladapter: CommonAdapter<DepositTypeResult.Data.Payment>
    lateinit var anotherFieldadapter: AnotherFieldAdapter
    var notDepositYet: Boolean = false
    /**
     * Read back from BaseApp.instance.me right after saveMe. The !! throws if that value is null.
     */
    lateinit var mMeData: MeResult.Data
    /**
     * Set in onViewCreated. The cast throws if the host activity is not a MainTwoActivity. It
     * supplies drawables and starts the payment and transaction activities for a result.
     */
    private lateinit var mActivity:MainTwoActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when arguments exist but hold no "title" string.
        arguments?.let {
            title = it.getString("title")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-empty title shows the deposit toolbar title; an empty one leaves the toolbar text
        // blank.
        if (title != "") {
            setToolBar(getString(R.string.toolbar_title_deposit))

        } else {
            setToolBar("")

        }
        viewBinding = ActivityDepositeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets every layout manager before the observers registered by observeViewModel
        // attach adapters to those lists.
        mActivity = activity as MainTwoActivity
        initView()
        initDate()
        observeViewModel()
    }

    override fun onClick(v: View?) {
        // An empty amount only writes the enter-amount prompt into the limit line. Otherwise the
        // line is rewritten with the current payment's min and max, and the request is sent. The
        // visibility of that line is left to textWatcher.
        if (v == viewBinding.btnSureNormal) {
            var amount = viewBinding.depositEditAmountNormal.text.toString()
            if (amount.isEmpty()) {
                viewBinding.depositLimitedNormal.setText(getString(R.string.deposite_please_enter_price))
            } else {
                viewBinding.depositLimitedNormal.setText(
                    getString(
                        R.string.withdrawal_limit_text,
                        mNormalParam.get(normalindex).amount_limit.min,
                        mNormalParam.get(normalindex).amount_limit.max
                    )
                )

                depositNormalPayment()
            }

        } else if (v == viewBinding.depositBankCopy) {
            // Copies mSelectBankName, the bank name of the account picked in the spinner, or of
            // account 0 if nothing was picked.
            Utils.copy2Clipboard(requireContext(), "", mSelectBankName)
            Toast.makeText(requireContext(), "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show()
        } else if (v == viewBinding.btnSure) {
            depositArtificialPayment()
        } else if (v == viewBinding.iconCheck) {
            // Turning the bonus off greys the box, zeroes the bonus and shows the plain amount as
            // total; for example, 1000 typed shows a total of 1000. Turning it back on recomputes
            // both texts through updateNormalPrice from the current field.
            if (mJoinBonus == "true") {
                viewBinding.iconCheck.setBackground(mActivity.getDrawable(R.drawable.check_grey))
                viewBinding.bonusBg.setBackground(mActivity.getDrawable(R.drawable.bg_bonus_grey))
                viewBinding.bonusLayout.setBackground(mActivity.getDrawable(R.drawable.bg_white_inside_greyborder_5dp))
                mJoinBonus = "false"
                viewBinding.textBonus.setText(
                    getString(
                        R.string.text_deposit_bonus,
                        "0"
                    )
                )
                // An empty field counts as 0.0 so that the total still shows a number.
                var depositsum = if (viewBinding.depositEditAmountNormal.text.toString()
                        .isEmpty()
                ) 0.0 else viewBinding.depositEditAmountNormal.text.toString().toDouble()
                viewBinding.textTotalBonus.setText(
                    getString(
                        R.string.text_deposit_totalbonus,
                        Utils.formatString(depositsum)
                    )
                )
            } else {
                viewBinding.iconCheck.setBackground(mActivity.getDrawable(R.drawable.check_green))
                viewBinding.bonusBg.setBackground(mActivity.getDrawable(R.drawable.bg_bonus_blue))
                viewBinding.bonusLayout.setBackground(mActivity.getDrawable(R.drawable.bg_white_inside_blueborder_5dp))
                mJoinBonus = "true"
                updateNormalPrice(viewBinding.depositEditAmountNormal.text.toString())
            }

        } else if (v == viewBinding.aficonCheck) {
            // Same toggle for the manual layout, using the af views and updateArtificialPrice. It
            // flips the same mJoinBonus that the gateway icon uses.
            if (mJoinBonus == "true") {
                viewBinding.aficonCheck.setBackground(mActivity.getDrawable(R.drawable.check_grey))
                viewBinding.afbonusBg.setBackground(mActivity.getDrawable(R.drawable.bg_bonus_grey))
                viewBinding.afbonusLayout.setBackground(mActivity.getDrawable(R.drawable.bg_white_inside_greyborder_5dp))
                mJoinBonus = "false"
                viewBinding.aftextBonus.setText(
                    getString(
                        R.string.text_deposit_bonus,
                        "0"
                    )
                )
                var depositsum = if (viewBinding.depositEditAmount.text.toString()
                        .isEmpty()
                ) 0.0 else viewBinding.depositEditAmount.text.toString().toDouble()
                viewBinding.aftextTotalBonus.setText(
                    getString(
                        R.string.text_deposit_totalbonus,
                        Utils.formatString(depositsum)
                    )
                )
            } else {
                viewBinding.aficonCheck.setBackground(mActivity.getDrawable(R.drawable.check_green))
                viewBinding.afbonusBg.setBackground(mActivity.getDrawable(R.drawable.bg_bonus_blue))
                viewBinding.afbonusLayout.setBackground(mActivity.getDrawable(R.drawable.bg_white_inside_blueborder_5dp))
                mJoinBonus = "true"
                updateArtificialPrice(viewBinding.depositEditAmount.text.toString())
            }
        }
    }


    /**
     * Sets up the views that do not depend on data. It hides the toolbar back arrow, wires the two
     * check icons, writes 0 into all four bonus texts and gives each of the four lists a grid.
     * Adapters are attached later by the observers, normalDeposit and artificialDeposit.
     */
    fun initView() {
        viewBinding.includeToolbar.backArrow.visibility = View.GONE
        viewBinding.iconCheck.setOnClickListener(this)
        viewBinding.aficonCheck.setOnClickListener(this)
        viewBinding.textBonus.setText(
            getString(
                R.string.text_deposit_bonus,
                "0"
            )
        )
        viewBinding.textTotalBonus.setText(
            getString(
                R.string.text_deposit_totalbonus,
                "0"
            )
        )

        viewBinding.aftextBonus.setText(
            getString(
                R.string.text_deposit_bonus,
                "0"
            )
        )
        viewBinding.aftextTotalBonus.setText(
            getString(
                R.string.text_deposit_totalbonus,
                "0"
            )
        )
        // Opens the brand's csUrl with ACTION_VIEW. When any part of that chain is null, the click
        // returns without starting an activity.
        viewBinding.includeToolbar.customerIcon.setOnClickListener(View.OnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@OnClickListener
            val url_ = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: ""
            intent.data = Uri.parse(url_)
            startActivity(intent)
        })

        viewBinding.depositRecyclerview.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )
        // The deposit method grid has 4 columns, with the margin_8 dimension passed for each
        // spacing. Nested scrolling is off so that the list moves with its scrolling parent.
        viewBinding.depositRecyclerview.layoutManager =
            GridLayoutManager(viewBinding.depositRecyclerview.context, 4)
        viewBinding.depositRecyclerview.addItemDecoration(
            GridItemDecoration(
                4,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.depositRecyclerview.isNestedScrollingEnabled = false
        // The gateway payment options and their presets both use 3-column grids with the same
        // spacing.
        viewBinding.normalDepositRecyclerView.layoutManager =
            GridLayoutManager(viewBinding.normalDepositRecyclerView.context, 3)

        viewBinding.normalDepositRecyclerView.addItemDecoration(
            GridItemDecoration(
                3,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.normalDepositRecyclerView.isNestedScrollingEnabled = false

        viewBinding.priceRecyclerViewNormal.layoutManager =
            GridLayoutManager(viewBinding.priceRecyclerViewNormal.context, 3)

        viewBinding.priceRecyclerViewNormal.addItemDecoration(
            GridItemDecoration(
                3,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.priceRecyclerViewNormal.isNestedScrollingEnabled = false

        //人工入款
        viewBinding.priceRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )
        // Manual presets use 4 columns, like the method grid.
        viewBinding.priceRecyclerView.layoutManager =
            GridLayoutManager(viewBinding.priceRecyclerView.context, 4)
        viewBinding.priceRecyclerView.addItemDecoration(
            GridItemDecoration(
                4,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.priceRecyclerView.isNestedScrollingEnabled = false


    }

    /**
     * Starts the loader and fires two independent requests. getDepositType begins the chain that
     * ends in handleClickPayment or the event detail observer, and both of those stop the loader.
     * getMe is handled on its own in meResponse.
     */
    fun initDate() {
        startLoading()
        viewModel.getDepositType(
            getBasicRequestBody()
        )
        viewModel.getMe(
            getBasicRequestBody()
        )
    }

    fun observeViewModel() {
        // Any failed request stops the loader. The payload carries a code at position 0, which is
        // parsed to Int, and a message at position 1.
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            stopLoading()
            handleErrorResponse(it[0].toInt(), it[1])
        }

        viewModel.meResponse.observe(viewLifecycleOwner, Observer {
            BaseApp.instance?.saveMe(it.data)
            mMeData = BaseApp.instance?.me!!
            // A first_deposit_amount of 0.0, or none, marks the member as never having deposited.
            // Nothing in this class sets the flag back to false.
            if ((mMeData.member_info.first_deposit_amount ?: 0.0) == 0.0) {
                notDepositYet = true
            }
            // The first-deposit notice shows only for a member without a deposit and a positive
            // BaseApp.amount once converted to Double. Its click callback is empty.
            if (notDepositYet && (BaseApp.amount.toDouble()) > 0.0) {
                OneBtnTitleContentLeftDialog(
                    requireContext(),
                    "",
                    getString(R.string.deposite_firstclean_notice),
                    object : OnItemClickListener {
                        override fun onItemClick() {

                        }
                    }).show()
            }
        })
        // This is the third step of the load chain. An empty event list is handled as a list
        // without a deposit event.
        viewModel.getEventResponse.observe(viewLifecycleOwner, Observer {
            // Only an event whose type is deposit_v2 counts, and find takes the first one. Its
            // detail is then requested, and the detail observer opens the first method.
            var depositEvent = it.data.list.find { it -> it.type == "deposit_v2" }
            depositEvent?.let {
                getEventDetail(it.id.toString())
            } ?: kotlin.run {
                //無優惠
                if (paymethodIndex == 0) {
                    handleClickPayment(mDataList.get(0))
                }
                // Without an event, the gateway bonus box is hidden.
                viewBinding.bonusLayout.visibility = View.GONE
            }
        })
        viewModel.getEventDetailResponse.observe(viewLifecycleOwner, Observer {
            // This ends the load chain when an event exists. The detail is stored before
            // handleClickPayment runs, so the preset lists built there can look up their prizes.
            stopLoading()
            mEventDetailResult = it
            if (paymethodIndex == 0) {
                handleClickPayment(mDataList.get(0))
            }
        })

        viewModel.depositTypeResponse.observe(viewLifecycleOwner, Observer {
            // The list is replaced rather than merged. The bank request goes out only after the
            // types arrive, so the bank entry is appended after them.
            mDataList = it.data
            viewModel.getDepositBank(getBasicRequestBody())
        })

        viewModel.depositBankResponse.observe(viewLifecycleOwner, Observer {
            // The extra entry is added only when enabled is 1. Its payments are null;
            // handleClickPayment sends the depositBank code to a dialog rather than to
            // normalDeposit or artificialDeposit, which both read payments.
            if (it.data.enabled == 1) {
                mDataList.add(
                    DepositTypeResult.Data(
                        "depositBank",
                        0,
                        it.data.image,
                        it.data.name,
                        null,
                        0,
                        it.data.cs_url,
                        it.data.show_message
                    )
                )
            }
            //設定List
            adapter = DepositTypeAdapter(this, context, mDataList)
            // The adapter is built only here, after the optional bank entry is added, so the grid
            // shows the full list.
            viewBinding.depositRecyclerview.adapter = adapter
            // The event list is requested only after the grid exists, because its observer may
            // call handleClickPayment on mDataList entry 0.
            viewModel.getEvent(getBasicRequestBody())
        })

        // Runs after a manual deposit succeeds. It shows the chosen account's bank name, account
        // name, card number, note, the typed amount and the QR data in DepositeNoticeDialog. The
        // dialog's button opens the transaction URL in PopWebViewActivity with request code 6.
        viewModel.depositManualResponse.observe(viewLifecycleOwner, Observer {
            stopLoading()
            val bundle = Bundle()
            bundle.putString("param2", viewBinding.depositEditAmount.text.toString())
            bundle.putString("title", "")
            bundle.putString("bankname", mParam.get(index).others.info.bank_name)
            bundle.putString("accountname", mParam.get(index).others.info.account_name)
            bundle.putString("cardnumber", mParam.get(index).others.info.card_number)
            bundle.putString("note", mParam.get(index).others.info.note)
            DepositeNoticeDialog(View.OnClickListener {
                val intent = Intent(
                    requireContext(),
                    PopWebViewActivity::class.java
                )
                intent.putExtra("url", BaseApp.instance?.URL?.transaction)
                intent.putExtra("title", getString(R.string.toolbar_main_wallet_center))
                mActivity.startActivityForResult(intent, 6)
            }, requireContext(),
                mParam.get(index).others.info.bank_name,
                mParam.get(index).others.info.account_name,
                mParam.get(index).others.info.card_number,
                mParam.get(index).others.info.note,
                viewBinding.depositEditAmount.text.toString(),
                mParam.get(index).others.info.qr_code_url,
                mParam.get(index).others.info.use_qr_code
            ).show()
        })

        // A non-null data opens bean.content as a URI through ACTION_VIEW with request code 4. A
        // null data shows the server's msg in a notice dialog instead.
        viewModel.depositPaymentResponse.observe(viewLifecycleOwner, Observer {
            stopLoading()
            val bean = it.data
            if (bean != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(bean.content)
                mActivity.startActivityForResult(intent, 4)
            } else {
                OneBtnTitleContentDialog(
                    requireContext(),
                    getString(R.string.text_notice),
                    it.msg,
                    object : OnItemClickListener {
                        override fun onItemClick() {

                        }
                    }).show()
            }
        })


    }

    /**
     * Builds the form with the brand code, the token (an empty string when there is none) and the
     * event id.
     */
    private fun getEventDetail(eventID: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart(
                "token",
                BaseApp.userToken ?: ""
            )
            .addFormDataPart("event_id", eventID)
            .build()
        viewModel.getEventDetail(body)
    }

    /**
     * Dispatches on the method code: "manual" goes to artificialDeposit, "depositBank" shows its
     * show_message in a dialog whose callback is DepositTypeClickListener, and any other code goes
     * to normalDeposit. stopLoading comes first because this call ends the load chain.
     */
    fun handleClickPayment(
        t: DepositTypeResult.Data
    ) {
        stopLoading()
        if (t.code == "manual") {
            artificialDeposit(t)
        } else if (t.code == "depositBank") {
            OneBtnCallbackDialog(
                requireContext(),
                t.show_message,
                DepositTypeClickListener(t, this)
            ).show()
        } else {
            normalDeposit(t)
        }
    }

    /**
     * Rebuilds the gateway layout for a method. It resets the amount, the presets and the
     * selection, then wires the amount field and fills three lists from payment normalindex: the
     * payment options, the presets with their bonus, and the extra required fields.
     */
    fun normalDeposit(item: DepositTypeResult.Data) {
        viewBinding.normalLayout.visibility = View.VISIBLE
        viewBinding.artificialLayout.visibility = View.GONE
        viewBinding.depositEditAmountNormal.setText("")
        price.clear()
        normalindex = 0
        priceIndex = -1
        // payments!! throws for a method without payments. toMutableList keeps a separate list
        // from the response.
        mNormalParam = item.payments!!.toMutableList()
        viewBinding.btnSureNormal.setOnClickListener(this)
        //另外必填
        if (mNormalParam.get(normalindex).others.another_field.isNullOrEmpty()) {
            viewBinding.layoutOther.visibility = View.GONE
        } else {
            viewBinding.layoutOther.visibility = View.VISIBLE
        }
        viewBinding.depositLimitedNormal.setText(
            getString(
                R.string.withdrawal_limit_text,
                mNormalParam.get(normalindex).amount_limit.min,
                mNormalParam.get(normalindex).amount_limit.max
            )
        )

        // Any focus change, whether gained or lost, resets priceIndex to 0 and redraws the
        // presets.
        viewBinding.depositEditAmountNormal.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
        // The watcher checks the limits and recomputes the bonus on each change to the text.
        viewBinding.depositEditAmountNormal.addTextChangedListener(textWatcher)
        if (viewBinding.depositEditAmountNormal.keyListener != null) {
            mnormalKeyListener = viewBinding.depositEditAmountNormal.keyListener
        }


        // The adapter receives this fragment along with the payments.
        normaladapter = NormalPaymentAdapter(this, requireContext(), mNormalParam)
        viewBinding.normalDepositRecyclerView.adapter = normaladapter


        // For each preset, the tier whose inclusive min..max range holds it gives the prize, cut
        // to a whole number, and its upper_limit; presets without a tier get "0" and 0.0. For
        // example, with presets 100.0 and 500.0 and a tier of min 100, max 499, prize "5" and
        // upper_limit 20, the entries are ("100","5",20.0) and ("500","0",0.0).
        for (i in mNormalParam.get(normalindex).price_list.indices) {
            //算出每筆的確切優惠及打碼量
            var findData = mEventDetailResult?.data?.setting?.find {
                it.min_deposit_amount <= mNormalParam.get(normalindex).price_list.get(i)
                    .toInt()
                        &&
                        it.max_deposit_amount >= mNormalParam.get(normalindex).price_list.get(i)
                    .toInt()
            }
            Log.d("DepositLog", "findData=" + findData)
            if (findData != null) {
                price.add(
                    BonusPriceResult(
                        mNormalParam.get(normalindex).price_list.get(i).toInt().toString(),
                        findData.prize.toDouble().toInt().toString(),
                        findData.upper_limit
                    )
                )
            } else {
                price.add(
                    BonusPriceResult(
                        mNormalParam.get(normalindex).price_list.get(i).toInt().toString(),
                        "0",
                        0.0
                    )
                )
            }
        }

        // The adapter receives this fragment and the shared price list.
        priceAdapter = NormalPriceAdapter(this, requireContext(), price)
        viewBinding.priceRecyclerViewNormal.adapter = priceAdapter

        //其他欄位
        viewBinding.anotherfieldRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        viewBinding.anotherfieldRecyclerView.isNestedScrollingEnabled = false
        // The adapter is given payment normalindex's another_field list; its values are read back
        // by position in depositNormalPayment.
        anotherFieldadapter = AnotherFieldAdapter(
            requireContext(),
            mNormalParam.get(normalindex).others.another_field
        )
        viewBinding.anotherfieldRecyclerView.adapter = anotherFieldadapter

    }

    /**
     * Putting t.price into the amount field fires textWatcher, which then picks priceIndex and
     * recomputes the bonus.
     */
    fun handleEvent(
        t: BonusPriceResult,
        position: Int
    ) {
        viewBinding.depositEditAmountNormal.setText(t.price)
    }

    /**
     * Recomputes the gateway bonus and total from the typed amount, with empty text counting as
     * "0".
     */
    fun updateNormalPrice(inputString: String) {
        var depositsum: String

        depositsum = if (inputString.isEmpty()) "0" else inputString
        // depositsum is compared as a Double, so amounts beyond the Int range still find their
        // setting. find keeps the first setting whose inclusive min..max range holds the amount,
        // so when ranges overlap the earlier entry wins.
        var findData = mEventDetailResult?.data?.setting?.find {
            it.min_deposit_amount <= depositsum.toDouble() && it.max_deposit_amount >= depositsum.toDouble()
        }
        if (findData != null && (mJoinBonus == "true")) {
            Log.d("DepositLog", "origin=" + findData.prize.toDouble().toInt())
            // The bonus is amount × prize / 100, capped at upper_limit. For example, 1000 with
            // prize "10" and upper_limit 50 gives 100, capped to 50, so the total is 1050.
            var origin = depositsum.toDouble() * (findData.prize.toDouble() / 100)
            var bonus = if (origin > findData.upper_limit) findData.upper_limit else origin
            viewBinding.textBonus.setText(
                getString(
                    R.string.text_deposit_bonus,
                    Utils.formatString(bonus)
                )
            )
            viewBinding.textTotalBonus.setText(
                getString(
                    R.string.text_deposit_totalbonus,
                    Utils.formatString(depositsum.toDouble() + bonus)
                )
            )
        } else {
            viewBinding.textBonus.setText(
                getString(
                    R.string.text_deposit_bonus,
                    "0"
                )
            )
            viewBinding.textTotalBonus.setText(
                getString(
                    R.string.text_deposit_totalbonus,
                    Utils.formatString(depositsum.toDouble())
                )
            )
        }

    }

    /**
     * Sends a gateway deposit. Without extra fields, the form is sent at once. With extra fields,
     * each one must be filled, and their values are added as extra form parts named by each
     * field's name.
     */
    fun depositNormalPayment() {
        if (mNormalParam.get(normalindex).others.another_field.isNullOrEmpty()) {
            startLoading()
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "code",
                    BaseApp.brandCode
                )
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart(
                    "payment_id",
                    mNormalParam.get(normalindex).payment_id.toString()
                )
                .addFormDataPart(
                    "amount",
                    viewBinding.depositEditAmountNormal.text.toString()
                )
                .addFormDataPart(
                    "device_code",
                    BaseApp.deviceID!!
                ).
                addFormDataPart(
                    "language",
                    BaseApp.language!!
                )
                .addFormDataPart("other", mJoinBonus)
                .addFormDataPart("event_type", "deposit_v2")
                .addFormDataPart("event_join", mJoinBonus)
                .build()
            // The gateway result arrives in depositPaymentResponse.
            viewModel.depositNormalPayment(body)
        } else {
            // Values are read by adapter position, so value i must match another_field[i]. The
            // first empty field shows a dialog naming its label and stops the request.
            for (i in mNormalParam.get(normalindex).others.another_field.indices) {
                var et = anotherFieldadapter.values[i]
                if (et.isEmpty()) {
                    OneBtnTitleContentDialog(
                        requireContext(),
                        getString(R.string.text_notice),
                        (mNormalParam.get(normalindex).others.another_field.get(i).label.toString() + getString(
                            R.string.error_msg_has_to_be
                        )),
                        DepositFragmentNormalPaymentDialogListener()
                    ).show()
                    return
                }

            }

            // The builder is kept unbuilt so that each extra field can be appended before build().
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply {
                    addFormDataPart("code", BaseApp.brandCode)
                    addFormDataPart("token", BaseApp.userToken ?: "")
                    addFormDataPart(
                        "payment_id",
                        mNormalParam.get(normalindex).payment_id.toString()
                    )
                    addFormDataPart(
                        "amount",
                        viewBinding.depositEditAmountNormal.text.toString()
                    )
                    addFormDataPart("device_code", BaseApp.deviceID!!)
                    addFormDataPart("language", BaseApp.language!!)
                    addFormDataPart("other", mJoinBonus)
                    addFormDataPart("event_type", "deposit_v2")
                    addFormDataPart("event_join", mJoinBonus)
                }

            mNormalParam.get(normalindex).others.another_field.forEachIndexed { i, item ->
                body.addFormDataPart(item.name, anotherFieldadapter.values[i])
            }
            // The loader starts only after every field has passed, so a rejected form does not
            // leave it running.
            startLoading()
            viewModel.depositNormalPayment(body.build())
        }

    }

    /**
     * Rebuilds the manual layout for a method. It fills the spinner with account names, selects
     * account 0, and builds the presets with their bonus the same way normalDeposit does.
     */
    fun artificialDeposit(item: DepositTypeResult.Data) {
        viewBinding.normalLayout.visibility = View.GONE
        viewBinding.artificialLayout.visibility = View.VISIBLE
        mParam = item.payments!!.toMutableList()

        price.clear()
        priceIndex = -1
        // Account 0 is the default, and it also supplies mSelectBankName until the spinner
        // changes.
        index = 0
        mSelectBankName = mParam.get(index).others.info.bank_name
        viewBinding.btnSure.setOnClickListener(this)
        viewBinding.depositBankCopy.setOnClickListener(this)
        // As in the gateway layout, any focus change resets priceIndex to 0 and redraws the manual
        // presets.
        viewBinding.depositEditAmount.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                priceIndex = 0
                artificialpriceAdapter.notifyDataSetChanged()
            }
        viewBinding.depositEditAmount.addTextChangedListener(artificialtextWatcher)

        // Spinner rows follow mParam's order, so the spinner position doubles as an index into
        // mParam. name!! throws for an account without a name.
        var datalist = mutableListOf<String>()
        mParam.forEach {
            datalist.add(it.name!!)
        }
        viewBinding.spinner.setItems(datalist)
        viewBinding.spinner.setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<String> { view, position, id, item ->
            index = position
            // The presets are redrawn on each pick. The limit line is filled with the picked
            // account's min and max and made visible.
            artificialpriceAdapter.notifyDataSetChanged()
            // The copy button copies mSelectBankName, the chosen account's bank name.
            mSelectBankName = mParam.get(index).others.info.bank_name
            viewBinding.depositLimited.text = getString(
                R.string.withdrawal_limit_text,
                mParam.get(index).amount_limit.min,
                mParam.get(index).amount_limit.max
            )
            viewBinding.depositLimited.visibility = View.VISIBLE
        })
        // The preset amounts are built here once, from the account at index 0, using the same tier
        // lookup and example as in normalDeposit.
        for (i in mParam.get(index).price_list.indices) {
            //算出每筆的確切優惠及打碼量
            var findData = mEventDetailResult?.data?.setting?.find {
                it.min_deposit_amount <= mParam.get(index).price_list.get(i)
                    .toInt() && it.max_deposit_amount >= mParam.get(index).price_list.get(i)
                    .toInt()
            }

            if (findData != null) {
                price.add(
                    BonusPriceResult(
                        mParam.get(index).price_list.get(i).toInt().toString(),
                        findData.prize.toDouble().toInt().toString(),
                        findData.upper_limit
                    )
                )
            } else {
                price.add(
                    BonusPriceResult(
                        mParam.get(index).price_list.get(i).toInt().toString(),
                        "0",
                        0.0
                    )
                )
            }
        }

        artificialpriceAdapter = ArtificialPriceAdapter(this, requireContext(), price)
        viewBinding.priceRecyclerView.adapter = artificialpriceAdapter

    }

    /**
     * Sends a manual deposit only when the depositor name, the check number and mSelectBankName
     * are all non-empty; otherwise it shows the fill-in notice. The payment_id of account index is
     * sent as bank_account_id.
     */
    fun depositArtificialPayment() {
        if (viewBinding.depositEdittextName.editText.text.isNotEmpty() && viewBinding.depositBanknumber.editText.text.isNotEmpty() && mSelectBankName.isNotEmpty()) {
            startLoading()
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart(
                    "token",
                    BaseApp.userToken ?: ""
                )
                .addFormDataPart("bank_account_id", mParam.get(index).payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString())
                .addFormDataPart(
                    "deposit_name",
                    viewBinding.depositEdittextName.editText.text.toString()
                )
                .addFormDataPart(
                    "check_number",
                    viewBinding.depositBanknumber.editText.text.toString()
                )
                .addFormDataPart(
                    "language",
                    BaseApp.language!!
                ).
                addFormDataPart(
                    "device_code",
                    BaseApp.deviceID!!
                )
                .build()
            // The result arrives in depositManualResponse, which shows the transfer details.
            viewModel.depositManual(body)

        } else {
            showDialog(getString(R.string.dialog_notice_fill_data))
        }
    }


    fun handleArtificialEvent(
        t: BonusPriceResult,
        position: Int,
    ) {
        // As with handleEvent, setting the text fires artificialtextWatcher, which updates
        // priceIndex and the manual bonus.
        viewBinding.depositEditAmount.setText(t.price)
    }

    /**
     * Same calculation as updateNormalPrice, but the tier range is compared after toLong and the
     * results go to the af views. For example, "2000" with a tier of 1000..5000, prize "5" and
     * upper_limit 200 gives 100, so the total is 2100.
     */
    fun updateArtificialPrice(inputString: String) {
        var depositsum: String

        depositsum = if (inputString.isEmpty()) "0" else inputString
        var findData = mEventDetailResult?.data?.setting?.find {
            it.min_deposit_amount <= depositsum.toLong() && it.max_deposit_amount >= depositsum.toLong()
        }
        if (findData != null && (mJoinBonus == "true")) {
            var origin = depositsum.toDouble() * (findData.prize.toDouble() / 100)
            var bonus = if (origin > findData.upper_limit) findData.upper_limit else origin
            viewBinding.aftextBonus.setText(
                getString(
                    R.string.text_deposit_bonus,
                    Utils.formatString(bonus)
                )
            )
            viewBinding.aftextTotalBonus.setText(
                getString(
                    R.string.text_deposit_totalbonus,
                    Utils.formatString(depositsum.toDouble() + bonus)
                )
            )
        } else {
            viewBinding.aftextBonus.setText(
                getString(
                    R.string.text_deposit_bonus,
                    "0"
                )
            )
            viewBinding.aftextTotalBonus.setText(
                getString(
                    R.string.text_deposit_totalbonus,
                    Utils.formatString(depositsum.toDouble())
                )
            )
        }

    }

    /**
     * Runs on each change to the gateway amount. It toggles the limit line, marks the matching
     * preset and refreshes the bonus texts.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val amountText = viewBinding.depositEditAmountNormal.text.toString().trim()
            // The range check runs only for non-empty text: an amount inside min..max hides the
            // limit line, and one outside shows it. Empty text leaves the line as it was.
            if (amountText.length > 0) {
                if (s.toString()
                        .toLong() >= mNormalParam.get(normalindex).amount_limit.min && s.toString()
                        .toLong() <= mNormalParam.get(normalindex).amount_limit.max
                ) {
                    viewBinding.depositLimitedNormal.visibility = View.GONE
                } else {
                    viewBinding.depositLimitedNormal.visibility = View.VISIBLE
                }
            }

            var isMatch = false
            // A preset matches only when its string equals the trimmed text exactly. For example,
            // with presets "100" and "500", typing 500 sets priceIndex to 1, while typing 250
            // falls back to 0.
            price.forEachIndexed { i, item ->
                if (item.price.equals(amountText)) {
                    priceIndex = i
                    priceAdapter.notifyDataSetChanged()
                    isMatch = true
                }
            }
            if (!isMatch) {
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
            // An empty field writes 0 into both texts directly instead of calling
            // updateNormalPrice.
            if (amountText.isEmpty()) {
                viewBinding.textBonus.setText(
                    getString(
                        R.string.text_deposit_bonus,
                        "0"
                    )
                )
                viewBinding.textTotalBonus.setText(
                    getString(
                        R.string.text_deposit_totalbonus,
                        "0"
                    )
                )
            } else {
                updateNormalPrice(amountText)
            }

        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * The same flow as textWatcher, for the manual amount field and its af views.
     */
    private val artificialtextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val amountText = viewBinding.depositEditAmount.text.toString().trim()
            // Here the limit line stays visible, and only its text colour changes: Word_B inside
            // the picked account's min..max and Word_G outside it.
            if (amountText.length > 0) {
                if (s.toString()
                        .toLong() >= mParam.get(index).amount_limit.min && s.toString()
                        .toLong() <= mParam.get(index).amount_limit.max
                ) {
                    viewBinding.depositLimited.setTextColor(getColorResCompat(requireContext(),R.attr.Word_B))
                } else {
                    viewBinding.depositLimited.setTextColor(getColorResCompat(requireContext(),R.attr.Word_G))
                }
            }

            var isMatch = false
            // Matches against the same shared price list, which artificialDeposit last filled.
            price.forEachIndexed { i, item ->
                if (item.price.equals(amountText)) {
                    priceIndex = i
                    artificialpriceAdapter.notifyDataSetChanged()
                    isMatch = true
                }
            }
            if (!isMatch) {
                priceIndex = 0
                artificialpriceAdapter.notifyDataSetChanged()
            }
            if (amountText.isEmpty()) {
                viewBinding.aftextBonus.setText(
                    getString(
                        R.string.text_deposit_bonus,
                        "0"
                    )
                )
                viewBinding.aftextTotalBonus.setText(
                    getString(
                        R.string.text_deposit_totalbonus,
                        "0"
                    )
                )
            } else {
                updateArtificialPrice(amountText)
            }

        }

        override fun afterTextChanged(s: Editable) {}
    }

}
