/*
 * Runs the deposit screen: it loads the deposit types, an optional bank-card entry, the member
 * profile and an optional "deposit_v2" bonus event through DepositViewModel, then shows one of two
 * panels. Server replies are chained in observeViewModel (type list, then bank entry, then event,
 * then event detail), and only then is the first type opened through handleClickPayment, so bonus
 * tiers are known before any price tile is built. The "normal" panel picks a payment channel, an
 * amount and optional extra fields and opens the returned URL. The manual panel picks a receiving
 * account, takes the depositor name and a check number, and shows the transfer details. Both
 * panels share the price list, priceIndex and the mJoinBonus flag, and each recomputes its bonus
 * labels through a TextWatcher whenever the amount text changes.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priletor.imf88.BaseActivity
import com.jaredrummler.materialspinner.MaterialSpinner
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.DepositeNoticeDialog
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentLeftDialog
import com.kotlin.sbapp.databinding.ActivityDepositeBinding
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.BonusPriceResult
import com.kotlin.sbapp.repository.result.DepositBankCardIntResult
import com.kotlin.sbapp.repository.result.DepositPaymentResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.EventDetailDepositResult
import com.kotlin.sbapp.repository.result.GetEventResults
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.Utils
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.zhy.adapter.recyclerview.CommonAdapter
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DepositeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated in onCreate before any other view access; every method here reaches views only
     * through this binding.
     */
    lateinit var viewBinding: ActivityDepositeBinding
    lateinit var adapter: CommonAdapter<DepositTypeResult.Data>
    /**
     * Adapter over mNormalParam; it is rebuilt each time normalDeposit runs.
     */
    lateinit var normaladapter: CommonAdapter<DepositTypeResult.Data.Payment>
    /**
     * Holds one value per entry of the selected channel's another_field, read by index in
     * depositNormalPayment; built in normalDeposit, so that must run before a normal submit.
     */
    lateinit var anotherFieldadapter: AnotherFieldAdapter
    /**
     * Price-tile adapter for the manual panel, created at the end of artificialDeposit; the focus
     * listener, the spinner listener and artificialtextWatcher all refresh it, so they must not
     * fire before it exists.
     */
    lateinit var artificialpriceAdapter: CommonAdapter<BonusPriceResult>
    /**
     * Price-tile adapter for the normal panel, created at the end of normalDeposit and refreshed
     * by textWatcher and the amount field's focus listener.
     */
    lateinit var priceAdapter: CommonAdapter<BonusPriceResult>
    /**
     * Set only from the stored profile in the meResponse observer; reading it before that reply
     * arrives throws for an uninitialised lateinit.
     */
    lateinit var mMeData: MeResult.Data
    /**
     * Channels of the normal deposit type now shown, copied from its payments list; normalindex
     * points into it.
     */
    lateinit var mNormalParam: MutableList<DepositTypeResult.Data.Payment>
    /**
     * Receiving accounts of the manual type now shown; index points into it and follows the
     * spinner.
     */
    private lateinit var mParam: MutableList<DepositTypeResult.Data.Payment>
    /**
     * Bonus tiers of the "deposit_v2" event. While null every tier lookup finds nothing, so each
     * price tile and bonus label shows 0.
     */
    var mEventDetailResult: EventDetailDepositResult? = null
    /**
     * Deposit types from the server, with a "depositBank" entry appended when the bank card is
     * enabled; element 0 is the type opened first.
     */
    var mDataList: MutableList<DepositTypeResult.Data> = mutableListOf()
    private val viewModel: DepositViewModel by viewModels()
    /**
     * Bank name of the selected manual account; the copy button copies it, and an empty value
     * blocks a manual submit.
     */
    private var mSelectBankName = ""
    /**
     * Position of the selected manual account in mParam, reset to 0 by artificialDeposit and set
     * by the spinner.
     */
    private var index = 0
    /**
     * Price tiles of whichever panel was opened last; both normalDeposit and artificialDeposit
     * clear and refill this one list.
     */
    var price: MutableList<BonusPriceResult> = mutableListOf()
    /**
     * Key listener captured from the normal amount field and put back on it in normalDeposit.
     */
    private lateinit var mnormalKeyListener: KeyListener
    /**
     * No code in this class changes it from 0, so both event observers open mDataList[0] once the
     * event data is settled.
     */
    var paymethodIndex = 0
    /**
     * Position of the price tile whose amount equals the typed text. It starts at -1 after a panel
     * opens and becomes 0 when the field gains focus or the text matches no tile.
     */
    var priceIndex = -1
    /**
     * Selected channel in mNormalParam; normalDeposit resets it to 0 and every normal-panel lookup
     * indexes with it.
     */
    var normalindex = 0
    /**
     * Set to true when the profile shows no first deposit; nothing in this class sets it back to
     * false.
     */
    var notDepositYet = false
    /**
     * Bonus opt-in as the strings "true" or "false". It is sent as both "other" and "event_join"
     * in the normal payment form, and the two panels' check icons toggle this one shared value.
     */
    var mJoinBonus = "true"


    /**
     * Observers are registered before initData issues the first requests, so each reply finds its
     * handler in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityDepositeBinding.inflate(layoutInflater)
        setContentView(viewBinding.getRoot())

        val title = getString(R.string.toolbar_title_deposit)
        settingToolBar(title)
        observeViewModel()
        initData()
        initView()
    }

    /**
     * Dispatches by comparing v with each bound view; only views this activity registered as
     * listeners reach here.
     */
    override fun onClick(v: View) {
        // With an empty amount only a prompt is shown. Otherwise the label is restored to the
        // selected channel's limit text and the payment is sent; the amount is not checked against
        // the limits here.
        if (v == viewBinding.btnSureNormal) {
            if (viewBinding.depositEditAmountNormal.text.toString().isEmpty()) {
                viewBinding.depositLimitedNormal.setText(getString(R.string.deposite_please_enter_price))
            } else {
                viewBinding.depositLimitedNormal.setText(
                    getString(
                        R.string.withdrawal_limit_text,
                        mNormalParam[normalindex].amount_limit.min,
                        mNormalParam[normalindex].amount_limit.max
                    )
                )
                depositNormalPayment()
            }
        } else if (v == viewBinding.depositBankCopy) {
            // Copies the selected manual account's bank name and confirms with a toast.
            Utils.copy2Clipboard(this,"",mSelectBankName)
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
        } else if (v == viewBinding.btnSure) {
            depositArtificialPayment()
        } else if (v == viewBinding.iconCheck) {
            // Opting out greys the icon and panel, sets the bonus to 0 and shows the total as the
            // typed amount alone; an empty field counts as 0.00.
            if (mJoinBonus == "true") {
                viewBinding.iconCheck.setBackground(
                    getDrawable(R.drawable.check_grey)
                )
                viewBinding.bonusBg.setBackground(
                    getDrawable(R.drawable.bg_bonus_grey)
                )
                viewBinding.bonusLayout.setBackground(
                    getDrawable(R.drawable.bg_white_inside_greyborder_5dp)
                )
                mJoinBonus = "false"
                viewBinding.textBonus.setText(
                    getString(
                        R.string.text_deposit_bonus,
                        "0"
                    )
                )
                var amount = 0.00
                if (viewBinding.depositEditAmountNormal.text.toString().isEmpty()) {
                    amount = 0.00
                } else {
                    amount = viewBinding.depositEditAmountNormal.text.toString().toDouble()
                }
                viewBinding.textTotalBonus.setText(
                    getString(
                        R.string.text_deposit_totalbonus,
                        Utils.formatString(amount)
                    )
                )
            } else {
                viewBinding.iconCheck.setBackground(
                    getDrawable(R.drawable.check_green)
                )
                viewBinding.bonusBg.setBackground(
                    getDrawable(R.drawable.bg_bonus_blue)
                )
                viewBinding.bonusLayout.setBackground(
                    getDrawable(R.drawable.bg_white_inside_blueborder_5dp)
                )
                // Opting back in recomputes the bonus from the current text through
                // updateNormalPrice.
                mJoinBonus = "true"
                updateNormalPrice(viewBinding.depositEditAmountNormal.text.toString())
            }
        }else if(v == viewBinding.aficonCheck){
            // Same toggle for the manual panel's views. mJoinBonus is shared, so it also flips the
            // state the normal panel reads.
            if (mJoinBonus == "true") {
                viewBinding.aficonCheck.setBackground(
                    getDrawable(R.drawable.check_grey)
                )
                viewBinding.afbonusBg.setBackground(
                    getDrawable(R.drawable.bg_bonus_grey)
                )
                viewBinding.afbonusLayout.setBackground(
                    getDrawable(R.drawable.bg_white_inside_greyborder_5dp)
                )
                mJoinBonus = "false"
                viewBinding.aftextBonus.setText(
                    getString(
                        R.string.text_deposit_bonus,
                        "0"
                    )
                )
                // Example: with "500" typed and the bonus turned off, the total reads the
                // formatted 500.0 and the bonus reads "0".
                var amount = 0.00
                if (viewBinding.depositEditAmount.text.toString().isEmpty()) {
                    amount = 0.00
                } else {
                    amount = viewBinding.depositEditAmount.text.toString().toDouble()
                }
                viewBinding.aftextTotalBonus.setText(
                    getString(
                        R.string.text_deposit_totalbonus,
                        Utils.formatString(amount)
                    )
                )
            } else {
                viewBinding.aficonCheck.setBackground(
                    getDrawable(R.drawable.check_green)
                )
                viewBinding.afbonusBg.setBackground(
                    getDrawable(R.drawable.bg_bonus_blue)
                )
                viewBinding.afbonusLayout.setBackground(
                    getDrawable(R.drawable.bg_white_inside_blueborder_5dp)
                )
                mJoinBonus = "true"
                // Recomputes the manual panel's bonus and total from the current amount text.
                updateArtificialPrice(viewBinding.depositEditAmount.text.toString())
            }
        }
    }

    /**
     * Sets the starting bonus labels and the layout of the four lists; the lists get their data
     * later, when a type is opened.
     */
    fun initView() {
        viewBinding.iconCheck.setOnClickListener(this)
        viewBinding.aficonCheck.setOnClickListener(this)
        viewBinding.textBonus.setText(getString(R.string.text_deposit_bonus, "0"))
        viewBinding.textTotalBonus.setText(getString(R.string.text_deposit_totalbonus, "0"))
        viewBinding.aftextBonus.setText(getString(R.string.text_deposit_bonus, "0"))
        viewBinding.aftextTotalBonus.setText(getString(R.string.text_deposit_totalbonus, "0"))

        // deposittype
        viewBinding.depositRecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Deposit types are laid out 4 per row with 8dp spacing; nested scrolling is off because
        // the lists scroll inside the page.
        viewBinding.depositRecyclerview.layoutManager = GridLayoutManager(viewBinding.depositRecyclerview.context, 4)
        viewBinding.depositRecyclerview.addItemDecoration(
            GridItemDecoration(
                4, getResources().getDimension(R.dimen.margin_8).toInt(), getResources().getDimension(
                    R.dimen.margin_8
                ).toInt(), getResources().getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.depositRecyclerview.setNestedScrollingEnabled(false);

        //normal
        viewBinding.normalDepositRecyclerView.layoutManager = GridLayoutManager(viewBinding.normalDepositRecyclerView.context, 3);
        // Normal channels are laid out 3 per row.
        viewBinding.normalDepositRecyclerView.addItemDecoration(
            GridItemDecoration(
                3, getResources().getDimension(R.dimen.margin_8).toInt(), getResources().getDimension(
                    R.dimen.margin_8
                ).toInt(), getResources().getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.normalDepositRecyclerView.setNestedScrollingEnabled(false);

        // Normal price tiles are laid out 3 per row.
        viewBinding.priceRecyclerViewNormal.layoutManager = GridLayoutManager(
            viewBinding.priceRecyclerViewNormal.context,
            3
        );
        viewBinding.priceRecyclerViewNormal.addItemDecoration(
            GridItemDecoration(
                3, getResources().getDimension(R.dimen.margin_8).toInt(), getResources().getDimension(
                    R.dimen.margin_8
                ).toInt(), getResources().getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.priceRecyclerViewNormal.setNestedScrollingEnabled(false);

        //artificial
        viewBinding.priceRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Manual price tiles are laid out 4 per row.
        viewBinding.priceRecyclerView.layoutManager = GridLayoutManager(
            viewBinding.priceRecyclerView.context,
            4
        );
        viewBinding.priceRecyclerView.addItemDecoration(
            GridItemDecoration(
                4, getResources().getDimension(R.dimen.margin_8).toInt(), getResources().getDimension(
                    R.dimen.margin_8
                ).toInt(), getResources().getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.priceRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Shows loading and sends the first two requests; the rest of the chain starts from
     * depositTypeResponse.
     */
    fun initData() {
        startLoading()
        viewModel.getDepositType(getBasicRequestBody())
        viewModel.getMe(getBasicRequestBody())
    }

    private fun observeViewModel() {
        // The error list holds the status code at 0 and the message at 1. Code 403 also closes the
        // screen after the error is handled.
        viewModel.errorResponse.observe(
            this,
            Observer<List<String>> {
                handleErrorResponse(it[0].toInt(), it[1])
                if (it[0].toInt() == 403) {
                    finish()
                }
            }
        )
        viewModel.meResponse.observe(this, Observer<MeResult> {
            // Stores the profile app-wide and reads it back; the !! throws if BaseApp.instance is
            // null.
            BaseApp.instance?.saveMe(it.data)
            mMeData = BaseApp.instance?.me!!

            // A null first_deposit_amount counts as 0.0, so either null or zero marks the member
            // as never having deposited.
            if ((mMeData.member_info.first_deposit_amount ?: 0.0) == 0.0) {
                notDepositYet = true
            }

            // The notice appears only for a member who has never deposited while BaseApp.amount is
            // above zero; its button does nothing beyond closing.
            if (notDepositYet && BaseApp.amount.toDouble() > 0.0) {
                val dialog = OneBtnTitleContentLeftDialog(this, "", getString(R.string.deposite_firstclean_notice),
                    object :
                        OnItemClickListener {
                        override fun onItemClick() {

                        }
                    })
                dialog.show()
            }
        })
        // Third link of the load chain, reached after the deposit types and the bank entry are
        // both in.
        viewModel.getEventResponse.observe(this, Observer<GetEventResults> {
            // Only the first event of type "deposit_v2" drives the bonus tiers. Without one, or
            // with no events at all, no detail is fetched, mEventDetailResult stays null, every
            // bonus reads 0 and the bonus panel is hidden.
            val depositEvent = it.data.list.firstOrNull { it.type == "deposit_v2" }
            if (depositEvent != null) {
                getEventDetail(depositEvent.id.toString())
            } else {
                // No event detail will come, so the first deposit type is opened here and the
                // bonus panel is hidden.
                if (paymethodIndex == 0) {
                    handleClickPayment(mDataList[0])
                }
                viewBinding.bonusLayout.setVisibility(View.GONE)
            }
        })
        // Last link of the load chain: the tiers are stored before the first type is opened, so
        // its price tiles can carry their bonus.
        viewModel.getEventDetailResponse.observe(this, Observer<EventDetailDepositResult> {
            stopLoading()
            mEventDetailResult = it
            // mDataList[0] throws if the server returned no deposit types and no bank entry was
            // added.
            if (paymethodIndex == 0) {
                handleClickPayment(mDataList[0])
            }
        })
        // Replaces the list, then asks for the bank card; the adapter is not built until that
        // reply arrives.
        viewModel.depositTypeResponse.observe(this, Observer<DepositTypeResult> {
            mDataList = it.data
            viewModel.getDepositBank(getBasicRequestBody())
        })
        viewModel.depositBankResponse.observe(this, Observer<DepositBankCardIntResult> {
            // The bank card becomes a synthetic type with code "depositBank", no payments, and its
            // image, name, cs_url and show_message; handleClickPayment opens it as a dialog.
            if (it.data.enabled == 1) {
                mDataList.add(
                    DepositTypeResult.Data(
                        "depositBank", 0, it.data.image, it.data.name, null,
                        0, it.data.cs_url, it.data.show_message
                    )
                )
            }
            // The type adapter is created only here, after the optional bank entry has been added,
            // and the event request follows.
            adapter = DepositTypeAdapter(this, mDataList)
            viewBinding.depositRecyclerview.setAdapter(adapter)
            viewModel.getEvent(getBasicRequestBody())

        })
        // A manual deposit was accepted; the dialog shows the transfer details of the account
        // selected at the moment the reply arrives.
        viewModel.depositManualResponse.observe(this, Observer<BaseResult> {
            stopLoading()
            val bundle = Bundle()
            bundle.putString("param2", viewBinding.depositEditAmount.text.toString())
            bundle.putString("title", "")
            bundle.putString("bankname", mParam[index].others.info.bank_name)
            bundle.putString("accountname", mParam[index].others.info.account_name)
            bundle.putString("cardnumber", mParam[index].others.info.card_number)
            bundle.putString("note", mParam[index].others.info.note)
            // Closing the notice opens the transaction page in PopWebViewActivity and finishes
            // this screen.
            val listener = View.OnClickListener {
                val intent = Intent(this, PopWebViewActivity::class.java)
                intent.putExtra("url", BaseApp.instance?.getURL()?.transaction)
                intent.putExtra("title", getString(R.string.toolbar_main_wallet_center))
                startActivity(intent)
                finish()
            }

            DepositeNoticeDialog(
                listener, this, mParam[index].others.info.bank_name, mParam[index].others.info.account_name,
                mParam[index].others.info.card_number, mParam[index].others.info.note,
                viewBinding.depositEditAmount.text.toString(), mParam[index].others.info.qr_code_url,
                mParam[index].others.info.use_qr_code
            ).show()
        })

        // A reply carrying data gives a URL in content, opened with ACTION_VIEW under request code
        // 4, which onActivityResult checks. Without data, the server message is shown in a notice
        // dialog.
        viewModel.depositPaymentResponse.observe(this, Observer<DepositPaymentResult> {
            stopLoading()
            if (it.data != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(it.data!!.content)
                this.startActivityForResult(intent, 4)
            } else {
                val dialog = OneBtnTitleContentDialog(
                    this, getString(R.string.text_notice), it.msg,
                    object :
                        OnItemClickListener {
                        override fun onItemClick() {

                        }
                    }
                )
                dialog.show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_CANCELED is the result an ACTION_VIEW target gives back when the user
        // returns. On that result the user is taken to the transaction page and this screen
        // closes.
        if (requestCode == 4 && resultCode == RESULT_CANCELED) {
            val intent = Intent(this, PopWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.instance?.getURL()?.transaction)
            intent.putExtra("title", getString(R.string.toolbar_main_wallet_center))
            startActivity(intent)
            finish()
        }
    }

    /**
     * Builds a multipart form with code, token and event_id; a null token is sent as an empty
     * string.
     */
    private fun getEventDetail(eventID: String) {
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("event_id", eventID)
            .build()
        viewModel.getEventDetail(body)
    }

    /**
     * Routes a deposit type by its code: "manual" opens the manual panel, "depositBank" shows the
     * bank dialog, and every other code opens the normal panel. It also ends any loading spinner.
     */
    fun handleClickPayment(t: DepositTypeResult.Data) {
        stopLoading()
        if (t.code == "manual") {
            artificialDeposit(t)
        } else if (t.code == "depositBank") {
            // The callback gets both the type and this activity; the dialog text is the type's
            // show_message.
            val dialog = OneBtnCallbackDialog(this, t.show_message, DepositBankDialogCallback(t, this))
            dialog.show()
        } else {
            normalDeposit(t)
        }
    }

    /**
     * An empty title hides the whole toolbar, and no click listeners are attached in that case.
     */
    fun settingToolBar(title: String) {
        if (title.isEmpty()) {
            viewBinding.includeToolbar.root.setVisibility(View.GONE)
        } else {
            viewBinding.includeToolbar.root.setVisibility(View.VISIBLE)
            viewBinding.includeToolbar.toolbarTitle.setText(title)
            viewBinding.includeToolbar.backArrow.setOnClickListener {
                finish()
            }
            viewBinding.includeToolbar.customerIcon.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // When the brand has no customer-service URL, the lambda returns and nothing is
                // opened.
                intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener)
                startActivity(intent)
            }
        }
    }


    /**
     * Switches to the normal panel and rebuilds it for item, always selecting channel 0 and
     * clearing the amount, the price tiles and the tile selection.
     */
    fun normalDeposit(item: DepositTypeResult.Data) {
        //初始化
        viewBinding.normalLayout.setVisibility(View.VISIBLE)
        viewBinding.artificialLayout.setVisibility(View.GONE)
        // Clearing the text fires textWatcher if it was added in an earlier call.
        viewBinding.depositEditAmountNormal.setText("")
        price.clear()
        normalindex = 0
        priceIndex = -1
        // A type with null payments throws here; an empty list throws on the next index into it.
        mNormalParam = item.payments!!.toMutableList()
        viewBinding.btnSureNormal.setOnClickListener(this)

        // The extra-field section is shown only when the first channel has a non-empty
        // another_field list.
        if (mNormalParam[normalindex].others.another_field == null || mNormalParam[normalindex].others.another_field.isEmpty()) {
            viewBinding.layoutOther.setVisibility(View.GONE)
        } else {
            viewBinding.layoutOther.setVisibility(View.VISIBLE)
        }

        viewBinding.depositLimitedNormal.setText(
            getString(
                R.string.withdrawal_limit_text,
                mNormalParam[normalindex].amount_limit.min,
                mNormalParam[normalindex].amount_limit.max
            )
        )

        // Gaining or losing focus sets priceIndex to 0 and redraws the price tiles.
        viewBinding.depositEditAmountNormal.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
        viewBinding.depositEditAmountNormal.addTextChangedListener(textWatcher)
        // The listener is captured only when the field has one, and it is put back after the
        // adapter is set below.
        if (viewBinding.depositEditAmountNormal.keyListener != null) {
            mnormalKeyListener = viewBinding.depositEditAmountNormal.keyListener
        }

        normaladapter = NormalPaymentAdapter(this, mNormalParam)
        viewBinding.normalDepositRecyclerView.setAdapter(normaladapter)
        viewBinding.depositEditAmountNormal.setKeyListener(mnormalKeyListener)

        // Builds one tile per entry of the channel's price_list, each paired with the first tier
        // whose range covers it. Example: a tier 100..499 with prize "5.5" and limit 20 gives
        // price "100" a tile ("100", "5", 20.0), because the prize is cut to a whole number; price
        // "500" gets ("500", "0", 0.0). A price_list entry that is not a whole number throws in
        // toInt.
        for (i in 0 until mNormalParam[normalindex].price_list.size) {
            val price = mNormalParam[normalindex].price_list[i].toInt()
            val findData = mEventDetailResult?.data?.setting?.firstOrNull { it.min_deposit_amount <= price && it.max_deposit_amount >= price }
            Log.d("IRIS", "findData=" + findData)
            if (findData != null) {
                this.price.add(
                    BonusPriceResult(price.toString(), findData.prize.toDouble().toInt().toString(), findData.upper_limit)
                )
            } else {
                this.price.add(BonusPriceResult(price.toString(), "0", 0.0))
            }
        }

        priceAdapter = NormalPriceAdapter(this, this.price)
        viewBinding.priceRecyclerViewNormal.setAdapter(priceAdapter)

        viewBinding.anotherfieldRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        viewBinding.anotherfieldRecyclerView.setNestedScrollingEnabled(false)
        // Extra fields come from channel 0 only; the adapter gathers their values for
        // depositNormalPayment.
        anotherFieldadapter = AnotherFieldAdapter(this, mNormalParam[normalindex].others.another_field)
        viewBinding.anotherfieldRecyclerView.setAdapter(anotherFieldadapter)
    }

    /**
     * Writes the tile's price into the normal amount field; textWatcher then selects the tile and
     * recomputes the bonus.
     */
    fun handleEvent(t: BonusPriceResult, position: Int) {
        viewBinding.depositEditAmountNormal.setText(t.price)
    }

    /**
     * The bonus is the amount times prize percent, capped at the tier's upper_limit. Example:
     * amount 1000, prize "10", limit 50 gives 1000 × 0.10 = 100, capped to 50, so the total is
     * 1050. With no matching tier, or with the opt-out on, the bonus is 0 and the total is the
     * amount.
     */
    fun updateNormalPrice(inputString: String) {
        // An empty input is treated as "0". That still looks up a tier, but the bonus it yields is
        // 0.
        val price = inputString.ifEmpty { "0" }
        // Tier bounds are inclusive and the first match wins; the amount is parsed with toLong for
        // the comparison.
        val findData = mEventDetailResult?.data?.setting?.firstOrNull {
            it.min_deposit_amount <= price.toLong() && it.max_deposit_amount >= price.toLong()
        }
        if (findData != null && mJoinBonus == "true") {
            Log.d("IRIS", "origin=" + findData.prize.toDouble().toInt())
            var bonus = price.toDouble() * (findData.prize.toDouble() / 100)
            Log.d("IRIS", "updateNormalPrice bonus=" + bonus)
            if (bonus > findData.upper_limit) {
                bonus = findData.upper_limit
            }
            viewBinding.textBonus.setText(
                getString(
                    R.string.text_deposit_bonus,
                    Utils.formatString(bonus)
                )
            )
            viewBinding.textTotalBonus.setText(
                getString(
                    R.string.text_deposit_totalbonus,
                    Utils.formatString(price.toDouble() + bonus)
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
                    Utils.formatString(price.toDouble())
                )
            )
        }
    }

    /**
     * Sends the normal payment for the selected channel. The form always carries code, token,
     * payment_id, amount, device_code and the opt-in flag twice, with the fixed event_type
     * "deposit_v2".
     */
    fun depositNormalPayment() {
        // Without extra fields, language is also sent. The !! on deviceID and language throws when
        // either is null.
        if (mNormalParam[normalindex].others.another_field == null || mNormalParam[normalindex].others.another_field.isEmpty()) {
            startLoading()
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("payment_id", mNormalParam[normalindex].payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmountNormal.text.toString())
                .addFormDataPart("device_code", BaseApp.deviceID!!)
                .addFormDataPart("language", BaseApp.language!!)
                .addFormDataPart("other", mJoinBonus)
                .addFormDataPart("event_type", "deposit_v2")
                .addFormDataPart("event_join", mJoinBonus)
                .build()
            viewModel.depositNormalPayment(body)
        } else {
            // Every extra field must be filled before anything is sent. The first empty one raises
            // a dialog and the method returns before loading starts.
            for (i in mNormalParam[normalindex].others.another_field.indices) {
                // Values are read by position, so the adapter's values must line up with
                // another_field.
                val emptyData = anotherFieldadapter.values[i].isEmpty()
                if (emptyData) {
                    val dialog = OneBtnTitleContentDialog(
                        this, getString(R.string.text_notice),
                        mNormalParam[normalindex].others.another_field[i].label + getString(
                            R.string.error_msg_has_to_be
                        ), DepositeActivityNormalPaymentDialogListener()
                    )
                    dialog.show()
                    return
                }
            }

            // This branch omits language and adds one form part per extra field, named by the
            // field's name.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("payment_id", mNormalParam[normalindex].payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmountNormal.text.toString())
                .addFormDataPart("device_code", BaseApp.deviceID!!)
                .addFormDataPart("other", mJoinBonus)
                .addFormDataPart("event_type", "deposit_v2")
                .addFormDataPart("event_join", mJoinBonus)

            for (i in mNormalParam[normalindex].others.another_field.indices) {
                val key: String = mNormalParam[normalindex].others.another_field[i].name

                // A repeated field name adds a second part with the same key rather than replacing
                // the first.
                body.addFormDataPart(key, anotherFieldadapter.values[i])
            }
            startLoading()
            viewModel.depositNormalPayment(body.build())
        }
    }

    /**
     * Switches to the manual panel for item, resetting to account 0, clearing the price tiles and
     * attaching the button, copy and amount listeners.
     */
    fun artificialDeposit(item: DepositTypeResult.Data) {
        viewBinding.normalLayout.setVisibility(View.GONE)
        viewBinding.artificialLayout.setVisibility(View.VISIBLE)
        // Throws for a type without payments; an empty list throws at mParam[index] below.
        mParam = item.payments!!.toMutableList()
        price.clear()
        priceIndex = -1
        index = 0
        mSelectBankName = mParam[index].others.info.bank_name
        viewBinding.btnSure.setOnClickListener(this)
        viewBinding.depositBankCopy.setOnClickListener(this)

        // Focus changes set priceIndex to 0 and refresh the manual tiles, so
        // artificialpriceAdapter must exist before the field can gain focus.
        viewBinding.depositEditAmount.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                priceIndex = 0
                artificialpriceAdapter.notifyDataSetChanged()
            }
        viewBinding.depositEditAmount.addTextChangedListener(artificialtextWatcher)

        // 手动存款
        val dataSet: MutableList<String> = ArrayList()
        // The spinner shows each account's name; a null name throws on !!.
        for (t in mParam) {
            dataSet.add(t.name!!)
        }
        viewBinding.spinner.setItems(dataSet)
        // Selecting an account updates index, the bank name for copying, and the limit text. The
        // price tiles stay those of account 0, because they are built only once below.
        viewBinding.spinner.setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<String> { view, position, id, item ->
            index = position
            artificialpriceAdapter.notifyDataSetChanged()
            mSelectBankName = mParam[position].others.info.bank_name
            viewBinding.depositLimited.setText(
                getString(
                    R.string.withdrawal_limit_text,
                    mParam[position].amount_limit.min,
                    mParam[position].amount_limit.max
                )
            )
            viewBinding.depositLimited.setVisibility(View.VISIBLE)
        })
        // Same tile building as in normalDeposit, from the first account's price_list and the
        // event tiers.
        for (i in 0 until mParam[index].price_list.size) {
            val price = mParam[index].price_list[i].toInt()
            val findData = mEventDetailResult?.data?.setting?.firstOrNull {
                it.min_deposit_amount <= price && it.max_deposit_amount >= price
            }
            if (findData != null) {
                this.price.add(
                    BonusPriceResult(price.toString(), findData.prize.toDouble().toInt().toString(), findData.upper_limit)
                )
            } else {
                this.price.add(BonusPriceResult(price.toString(), "0", 0.0))
            }
        }

        artificialpriceAdapter = ArtificialPriceAdapter(this, this.price)
        viewBinding.priceRecyclerView.setAdapter(artificialpriceAdapter)
    }

    /**
     * Sends a manual deposit for the selected account. Depositor name, check number and a selected
     * bank name are all required, and the method stops with a notice before loading starts if any
     * is missing.
     */
    fun depositArtificialPayment() {

        val hasName = viewBinding.depositEdittextName.editText.text.isNotEmpty()

        val hasNumber = viewBinding.depositBanknumber.editText.text.isNotEmpty()
        if (!hasName || (!hasNumber || mSelectBankName.isEmpty())) {
            val msg = getString(R.string.dialog_notice_fill_data)
            showDialog(msg)
            return
        }

        startLoading()
        // The account's payment_id goes out as bank_account_id. The amount is sent as typed,
        // without checking for empty or against limits.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("bank_account_id", mParam[index].payment_id.toString())
            .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString()).addFormDataPart(
                "deposit_name",
                viewBinding.depositEdittextName.editText.text.toString()
            )
            .addFormDataPart(
                "check_number",
                viewBinding.depositBanknumber.editText.text.toString()
            )
            .addFormDataPart("language", BaseApp.language!!)
            .addFormDataPart("device_code", BaseApp.deviceID!!)
            .build()
        viewModel.depositManual(body)
    }

    /**
     * Writes the tile's price into the manual amount field; artificialtextWatcher then updates the
     * selection and bonus.
     */
    fun handleArtificialEvent(t: BonusPriceResult, position: Int) {
        viewBinding.depositEditAmount.setText(t.price)
    }

    /**
     * Same bonus rule as updateNormalPrice for the manual panel, except that amounts are compared
     * to tier bounds as doubles, so decimal input is accepted.
     */
    fun updateArtificialPrice(inputString: String) {
        val price = inputString.ifEmpty { "0" }
        val findData = mEventDetailResult?.data?.setting?.firstOrNull {
            it.min_deposit_amount <= price.toDouble() && it.max_deposit_amount >= price.toDouble()
        }
        if (findData != null && mJoinBonus == "true") {
            // Example: amount 200 with prize "5" gives 10; if upper_limit is 8 the bonus shows 8
            // and the total 208.
            var bonus = price.toDouble() * (findData.prize.toDouble() / 100)
            if (bonus > findData.upper_limit) {
                bonus = findData.upper_limit
            }
            viewBinding.aftextBonus.setText(
                getString(
                    R.string.text_deposit_bonus,
                    Utils.formatString(bonus)
                )
            )
            viewBinding.aftextTotalBonus.setText(
                getString(
                    R.string.text_deposit_totalbonus,
                    Utils.formatString(price.toDouble() + bonus)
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
                    Utils.formatString(price.toDouble())
                )
            )
        }
    }

    /**
     * Watches the normal amount field and, on each change, updates the limit warning, the selected
     * tile and the bonus labels, in that order.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Trims leading and trailing characters at or below a space before matching and
            // computing.
            val amountText = viewBinding.depositEditAmountNormal.text.toString().trim { it <= ' ' }
            if (amountText.isNotEmpty()) {
                // The limit warning shows only when the amount falls outside [min, max] of the
                // selected channel. The raw text is parsed with toLong, so a decimal or a value
                // with spaces throws.
                if ((s.toString().toLong() < mNormalParam[normalindex].amount_limit.min) ||
                    (s.toString().toLong() > mNormalParam[normalindex].amount_limit.max)
                ) {
                    viewBinding.depositLimitedNormal.setVisibility(View.VISIBLE)
                } else {
                    viewBinding.depositLimitedNormal.setVisibility(View.GONE)
                }
            }
            var isMatch = false
            // When several tiles share the typed price, the last one wins; when none matches,
            // priceIndex falls back to 0.
            for (i in price.indices) {
                if (price[i].price == amountText) {
                    priceIndex = i
                    priceAdapter.notifyDataSetChanged()
                    isMatch = true
                }
            }
            if (!isMatch) {
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
            // An empty field resets both labels to "0" without going through updateNormalPrice.
            if (amountText.isEmpty()) {
                viewBinding.textBonus.setText(getString(R.string.text_deposit_bonus, "0"))
                viewBinding.textTotalBonus.setText(getString(R.string.text_deposit_totalbonus, "0"))
            } else {
                updateNormalPrice(amountText)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Watches the manual amount field. It has no limit warning; it matches tiles against the
     * shared price list and recomputes the manual bonus labels.
     */
    private val artificialtextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Trimmed the same way as the normal watcher, so " 100 " matches a tile priced "100".
            val amountText = viewBinding.depositEditAmount.text.toString().trim { it <= ' ' }
            var isMatch = false
            for (i in price.indices) {
                if (price[i].price == amountText) {
                    priceIndex = i
                    artificialpriceAdapter.notifyDataSetChanged()
                    isMatch = true
                }
            }
            // With no tile matching the text, selection falls back to the first tile.
            if (!isMatch) {
                priceIndex = 0
                artificialpriceAdapter.notifyDataSetChanged()
            }
            // An empty field shows 0 for both bonus and total; otherwise the bonus is computed
            // from the trimmed text.
            if (amountText.isEmpty()) {
                viewBinding.aftextBonus.setText(getString(R.string.text_deposit_bonus, "0"))
                viewBinding.aftextTotalBonus.setText(getString(R.string.text_deposit_totalbonus, "0"))
            } else {
                updateArtificialPrice(amountText)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
