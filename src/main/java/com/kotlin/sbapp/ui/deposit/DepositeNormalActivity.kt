/*
 * Runs the deposit screen for one payment method. It reads the payment list from BaseApp and the
 * code and title from the intent, then shows the amount limits, a grid of preset amounts and any
 * extra input fields. On submit it checks the amount and extra fields, builds a multipart form and
 * sends it through the view model. The response either opens a web view with the returned content
 * or shows a notice dialog. initView must run after mParam is set, because every lookup indexes
 * mParam with index, and priceIndex is the selected preset cell that the listeners update.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.databinding.ActivityDepositeNormalBinding
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.zhy.adapter.recyclerview.CommonAdapter
import okhttp3.MultipartBody

/**
 * 存款頁面
 */
class DepositeNormalActivity : BaseActivity(), View.OnClickListener {
    private val viewModel: DepositNormalViewModel by viewModels()
    lateinit var viewBinding: ActivityDepositeNormalBinding
    /**
     * Payment methods taken from BaseApp in onCreate; every read goes through mParam[index].
     */
    lateinit var mParam: List<DepositTypeResult.Data.Payment>

    /**
     * Holds the amount field's original key listener, captured in initView before it may be
     * cleared.
     */
    private var mKeyListener: KeyListener? = null
    private var mCode = ""
    private var mTitle = ""
    /**
     * Picks the payment in mParam; nothing in this class changes it, so every lookup uses the
     * first payment.
     */
    var index = 0
    /**
     * Selected preset cell: -1 means none, and 0 is the first cell, which is the custom entry when
     * show_custom_amount is not 0.
     */
    var priceIndex = -1
    lateinit var adapter: CommonAdapter<DepositTypeResult.Data.Payment>
    lateinit var anotherFieldadapter: AnotherFieldAdapter
    lateinit var priceAdapter: CommonAdapter<String>
    /**
     * Preset amount labels, optionally led by the custom label, then each price_list value cut to
     * a whole number.
     */
    var price = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityDepositeNormalBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The !! calls throw if the payment list or either intent extra is missing, so the screen
        // cannot open without them.
        mParam = BaseApp.instance?.depositeDatalist!!
        mCode = intent.getStringExtra("code")!!
        mTitle = intent.getStringExtra("title")!!
        initView()
        observeViewModel()
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.cancelBtn -> finish()

            //送出按鈕
            viewBinding.btnSure -> {
                //檢查金額
                val money = viewBinding.depositEditAmount.text.toString()

                // Only emptiness blocks submission; an amount outside the limits only turns the
                // limit text red in the text watcher.
                if (money.isEmpty()) {

                    viewBinding.depositLimited.setTextColor(getColor(R.color.red_bf2844))
                    viewBinding.depositLimited.text =getString(R.string.deposite_please_enter_price)
                } else {

                    viewBinding.depositLimited.setTextColor(getColor(R.color.grey_758cab))
                    // Resets the limit text to grey before sending, in case an earlier empty
                    // submit turned it red.
                    viewBinding.depositLimited.text =getString(R.string.withdrawal_limit_text, mParam[index].amount_limit.min, mParam[index].amount_limit.max)

                    depositPayment()
                }
            }


            /**
             * 清除按鈕
             */
            viewBinding.depositClear -> {
                viewBinding.depositEditAmount.setText("")
                // -1 clears the preset selection, and notifyDataSetChanged redraws the grid.
                priceIndex = -1
                priceAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化
     */
    fun initView() {
        //標題
        viewBinding.titleName.text = mTitle
        //監聽
        viewBinding.cancelBtn.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)
        viewBinding.depositClear.setOnClickListener(this)
        //額外欄位
        val anotherField = mParam[index].others.another_field
        //如果為空
        if (anotherField.isNullOrEmpty()) {
            viewBinding.layoutOther.visibility = View.GONE

        } else {
            viewBinding.layoutOther.visibility = View.VISIBLE

        }
        //金額上下限
        viewBinding.depositLimited.text =getString(R.string.withdrawal_limit_text, mParam[index].amount_limit.min, mParam[index].amount_limit.max)

        // Any focus change, gained or lost, selects cell 0.
        viewBinding.depositEditAmount.setOnFocusChangeListener { _, _ ->
            priceIndex = 0
            priceAdapter.notifyDataSetChanged()

        }
        viewBinding.depositEditAmount.addTextChangedListener(textWatcher)
        // Captured here because the key listener may be set to null further down when custom
        // amounts are off.
        viewBinding.depositEditAmount.keyListener?.let {
            mKeyListener = it
        }

        viewBinding.depositRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Replaces the linear manager set just above with a 4-column grid.
        viewBinding.depositRecyclerView.layoutManager = GridLayoutManager(viewBinding.depositRecyclerView.context, 4)
        viewBinding.depositRecyclerView.addItemDecoration(GridItemDecoration(4, resources.getDimension(R.dimen.margin_8).toInt(), resources.getDimension(R.dimen.margin_8).toInt(), resources.getDimension(R.dimen.margin_8).toInt()))

        viewBinding.depositRecyclerView.setNestedScrollingEnabled(false)
        adapter = DepositAdapter(this, mParam)
        viewBinding.depositRecyclerView.adapter = adapter


        viewBinding.priceRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        viewBinding.priceRecyclerView.layoutManager = GridLayoutManager(viewBinding.priceRecyclerView.context, 4)
        viewBinding.priceRecyclerView.addItemDecoration(GridItemDecoration(4, resources.getDimension(R.dimen.margin_8).toInt(), resources.getDimension(R.dimen.margin_8).toInt(), resources.getDimension(R.dimen.margin_8).toInt()))

        viewBinding.priceRecyclerView.setNestedScrollingEnabled(false)

        // Example: show_custom_amount 1 and price_list [100.0, 500.5] give price = [custom label,
        // "100", "500"].
        mParam[index].also {
            //有自訂，就在第一個塞自訂；沒有則不能手動輸入金額
            if (it.show_custom_amount != 0) {
                price.add(getString(R.string.text_customize))
            }else{
                // With no key listener the field cannot be typed into, so the amount can only come
                // from handleEvent.
                viewBinding.depositEditAmount.setKeyListener(null)
            }
            //後面就新增price_list裡面的金額到price裡面
            for (x in 0 until it.price_list.size) {
                price.add(it.price_list[x].toInt().toString())
            }
        }
        priceAdapter = PriceAdapter(this, price)
        viewBinding.priceRecyclerView.adapter = priceAdapter

        viewBinding.anotherfieldRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.anotherfieldRecyclerView.setNestedScrollingEnabled(false)
        // The adapter gets the extra field list; depositPayment reads its values by the same
        // positions.
        anotherFieldadapter = AnotherFieldAdapter(this, mParam[index].others.another_field)
        viewBinding.anotherfieldRecyclerView.adapter = anotherFieldadapter
    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }
        // Turns the limit text red when the typed amount is outside min..max. For example, with
        // min 100 and max 5000, "50" shows red and "200" shows grey.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val amountText = viewBinding.depositEditAmount.text.toString().trim()

            if (amountText.isNotEmpty()) {
                if (s.toString().toDouble() < mParam[index].amount_limit.min || s.toString().toDouble() > mParam[index].amount_limit.max) {
                    viewBinding.depositLimited.setTextColor(getColor(R.color.red_bf2844))
                } else {
                    viewBinding.depositLimited.setTextColor(getColor(R.color.grey_758cab))
                }
            }

            //輸入的金額若符合選項就選取該選項，否則選取第一個
            var isMatch = false
            // If the typed text equals a preset label, that cell is selected. For example, "500"
            // selects the index of "500".
            price.forEachIndexed { index, s ->
                if (s == amountText) {
                    priceIndex = index
                    priceAdapter.notifyDataSetChanged()
                    isMatch = true
                }
            }

            // Text that matches no preset falls back to cell 0, the custom cell when custom
            // amounts are on.
            if (!isMatch) {
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
        }
        override fun afterTextChanged(s: Editable) {



        }
    }
    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            // The error payload is a list: element 0 is parsed as an Int code and element 1 is the
            // message.
            handleErrorResponse(it[0].toInt(), it[1])
        }

        viewModel.depositPaymentResponse.observe(this) { response ->
            stopLoading()
            if (response.data != null) {
                val intent = Intent(this, TitleWebViewActivity::class.java)
                intent.putExtra("url", response.data!!.content)
                intent.putExtra("title", " ")
                // The returned content is passed as the page URL, and request code 1 tags the
                // result.
                startActivityForResult(intent,1)
            } else {
                OneBtnTitleContentDialog(this, getString(R.string.text_notice), response.msg, object : OnItemClickListener {
                    override fun onItemClick() {
                    }
                }).show()
            }

        }
    }
    fun handleEvent(t: String, position: Int) {
        // Position 0 is the custom cell when custom amounts are on; tapping it clears and focuses
        // the field instead of filling it.
        if (position == 0) {
            if (mParam[index].show_custom_amount != 0) {
                viewBinding.depositEditAmount.setText("")
                viewBinding.depositEditAmount.requestFocus()
                return
            }
        }
        // Setting the text fires the text watcher, which selects the matching preset cell and
        // recolors the limit text.
        viewBinding.depositEditAmount.setText(t)

    }
    /**
     * 確認存款
     */
    fun depositPayment(){
        // Methods without extra fields send the base form right away; otherwise every extra field
        // must be filled first.
        val anotherField = mParam[index].others.another_field
        //如果為空
        if (anotherField.isNullOrEmpty()) {
            startLoading()
            val formBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("payment_id", mParam[index].payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString())
                .addFormDataPart("device_code", BaseApp.deviceID!!)
                .addFormDataPart("language", BaseApp.language!!)
                .build()

            viewModel.depositPayment(formBody)
        } else {


            // Here index is the field position, while this.index is the payment index used to read
            // the label.
            anotherField.forEachIndexed { index, s ->

                if (anotherFieldadapter.values[index].isEmpty()) {
                    OneBtnTitleContentDialog(this, getString(R.string.text_notice), mParam[this.index].others.another_field[index].label + getString(R.string.error_msg_has_to_be), object : OnItemClickListener {
                        override fun onItemClick() {
                        }
                    }).show()
                    // Stops at the first empty field after showing its label with the
                    // required-field message, so no request is sent.
                    return
                }
            }

            //有其他欄位需要填寫
            val otherFormBody= MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("payment_id", mParam[index].payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString())
                .addFormDataPart("device_code", BaseApp.deviceID!!)
                .addFormDataPart("language", BaseApp.language!!)
            // Each extra field's name becomes a form key, and its value is read from the adapter
            // at the same position, so values must line up with another_field.
            mParam[index].others.another_field.forEachIndexed { f_index, it ->
                val key = it.name

                otherFormBody.addFormDataPart(key, anotherFieldadapter.values[f_index])

            }
            // Loading starts only after validation passes, so an early return leaves no spinner
            // running.
            startLoading()
            viewModel.depositPayment(otherFormBody.build())
        }
    }
}
