/*
 * Lets the user withdraw money from a wallet to a saved bank card, or move commission-wallet money
 * to the main wallet. Observers are registered once in onCreate. Every onResume resets the
 * selection and posts one form body to four view-model calls: gold info, wallets, bank cards and
 * events. Each observer fills its part of the screen as its reply arrives. The confirm button
 * first sends a check request; the TradeSuccessDialog shown on a passing check has this activity
 * as its listener, and its onItemClick sends the real withdrawal through pay(). The fields
 * walletIndex, bankIndex, wallet and walletType are shared by the click handlers, the observers
 * and the request builders, so each request carries whatever the last of these set.
 */
package com.kotlin.sbapp.ui.withdrawal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.customview.dialog.SelectBankDialog
import com.kotlin.sbapp.customview.dialog.TradeSuccessDialog
import com.kotlin.sbapp.databinding.ActivityWithdrawalBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.GetEventResults
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import okhttp3.MultipartBody

/**
 * Serves as the click listener for the form's buttons and as the listener the success dialog calls
 * back to start the final submit.
 */
class WithdrawalActivity : BaseActivity(), View.OnClickListener,
    OnItemClickListener {

    private lateinit var viewBinding: ActivityWithdrawalBinding
    private val viewModel: WithdrawalViewModel by viewModels()

    lateinit var walletAdapter: CommonAdapter<WithdrawalWalletResult.Data>
    lateinit var eventAdapter: CommonAdapter<GetEventResults.Data.DataInside>

    /**
     * Backs eventAdapter and is refilled in place, so the adapter built over this same list shows
     * the new items.
     */
    var mHandleEventList = mutableListOf<GetEventResults.Data.DataInside>()

    /**
     * Set only by the wallet observer; onClick and textWatcher check isInitialized first because
     * the reply may not have arrived yet.
     */
    lateinit var walletResult: WithdrawalWalletResult

    /**
     * Index into walletResult.data for the limit label, the withdraw-all button and the amount
     * colour check; reset to 0 on every resume.
     */
    var walletIndex = 0
    /**
     * Position in data of the chosen card; -1 means the transfer-to-main row is picked instead of
     * a card.
     */
    private var bankIndex = -1
    /**
     * Sent as the wallet form field; handleWalletEvent switches it between common and commission.
     */
    private var wallet = "common"
    /**
     * Sent as the type field; "ub" sends the confirm button to commissionToMain, while "bank" uses
     * the check-then-pay path.
     */
    private var walletType: String = "bank"
    private var mWithdrawalLimit = 0.0
    /**
     * Copied from the last wallet passed to handleWalletEvent and used by the range check in
     * onClick.
     */
    private var mSelectMax: Int = 0
    private var mSelectMin: Int = 0

    data class Withdrawal(
        val name: String,
        val type: String,
        val addition: String,
    )

    /**
     * The binding must be inflated before settingToolBar and initView, because both use
     * viewBinding. Data is loaded in onResume, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityWithdrawalBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        settingToolBar(getString(R.string.text_withdraw))
        initView()
        observeViewModel()
    }

    /**
     * Reloading on each resume makes cards added in BankCardActivity appear when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        walletIndex = 0
        bankIndex = 0
        initData()
    }

    fun initView() {
        // Numeric password keyboard with masked digits.
        viewBinding.withdrawalEdittextPassword.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        viewBinding.withdrawalEditAmount.addTextChangedListener(textWatcher)
        viewBinding.walletRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.walletRecyclerView.isNestedScrollingEnabled = false
        // The two-column grid set here replaces the linear manager from two lines above; the
        // decoration adds margin_8 spacing on all three sides.
        viewBinding.walletRecyclerView.layoutManager = GridLayoutManager(viewBinding.walletRecyclerView.context, 2)
        viewBinding.walletRecyclerView.addItemDecoration(GridItemDecoration(2, this.resources.getDimension(R.dimen.margin_8).toInt(), this.resources.getDimension(R.dimen.margin_8).toInt(), this.resources.getDimension(R.dimen.margin_8).toInt()))
        viewBinding.withdrawalRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.withdrawalRecyclerview.isNestedScrollingEnabled = false
        viewBinding.withdrawalAll.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)
        viewBinding.eventRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.eventRecyclerView.isNestedScrollingEnabled = false
        viewBinding.selectBankCard.root.setOnClickListener(this)
        viewBinding.manageBankCard.root.setOnClickListener(this)
        viewBinding.withdrawalToMain.root.setOnClickListener(this)
        // Shows the row here only while wallet is "commission"; otherwise its visibility stays as
        // the layout sets it until handleWalletEvent changes it.
        viewBinding.withdrawalToMain.apply {
            if (wallet == "commission") {
                this.root.visibility = View.VISIBLE
            }
            this.withdrawalBank.text = getString(R.string.withdrawal_take_to_main)
        }
    }

    fun initData() {
        startLoading()
        // One body object is built and passed to all four calls below; it carries only brand code,
        // token and language.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("language", BaseApp.language!!)
            .build()
        viewModel.getGoldInfo(body)
        viewModel.getWithdrawalWallet(body)
        viewModel.getBank(body)
        viewModel.getEvent(body)
    }

    fun observeViewModel() {

        // The error list holds a code at index 0, a message at 1 and a key at 2. A null or empty
        // list just closes the screen. Keys containing "info" or "bank_card" show the message, and
        // tapping the dialog opens the matching page and closes this one. Any other error has its
        // code parsed as an Int, goes to handleErrorResponse, and then closes the screen.
        viewModel.errorResponse.observe(this) {
            stopLoading()
            if (it.isNullOrEmpty()) {
                finish()
                return@observe
            } else if (it[2].contains("info")) { //個人訊息
                OneBtnTitleContentDialog(this, getString(R.string.text_notice), it[1], object : OnItemClickListener {
                    override fun onItemClick() {
                        super.onItemClick()
                        this@WithdrawalActivity.intentTo(this@WithdrawalActivity, PersonalMsgActivity::class.java)
                        this@WithdrawalActivity.finish()
                    }
                }).show()
            } else if (it[2].contains("bank_card")) { //銀行卡
                OneBtnTitleContentDialog(this, getString(R.string.text_notice), it[1], object : OnItemClickListener {
                    override fun onItemClick() {
                        super.onItemClick()
                        this@WithdrawalActivity.intentTo(this@WithdrawalActivity, BankCardActivity::class.java)
                        this@WithdrawalActivity.finish()
                    }
                }).show()
            } else {
                handleErrorResponse(it[0].toInt(), it[1])
                finish()
            }

        }
        // Stores withdrawal_limit only when the status is success and data is present; this
        // observer does not stop the loading indicator.
        viewModel.goldinfoResponse.observe(this) {
            if (it!!.status != BaseApp.STATUS_SUCCESS || it.data == null) {
                return@observe
            }
            mWithdrawalLimit = it.data?.withdrawal_limit!!
        }

        // The common wallet's limits are applied through handleWalletEvent before the adapter is
        // built. The label is then rewritten from the walletIndex entry, so with walletIndex 0 it
        // shows data[0]'s min and max.
        viewModel.withdrawalWalletResponse.observe(this) {
            stopLoading()
            if (it!!.status != BaseApp.STATUS_SUCCESS) {
                return@observe
            }

            walletResult = it
            it.data.find { it.key == "common"}?.let { it1 -> handleWalletEvent(it1) }

            walletAdapter = WalletAdapter(this, it.data)
            viewBinding.walletRecyclerView.adapter = walletAdapter
            viewBinding.withdrawalLimited.text = getString(R.string.withdrawal_limit_text, it.data[walletIndex].amount_limit.min, it.data[walletIndex].amount_limit.max)
        }
        // Replaces the card list and hides the selector when it is empty. Otherwise the label
        // shows the bank name and the last three digits, so card 6222001234 shows "(234)".
        viewModel.bankCardResponse.observe(this) { it ->
            stopLoading()

            data.clear()
            data.addAll(it.data)
            viewBinding.apply {
                if (data.isEmpty()) {
                    selectBankCard.root.visibility = View.GONE
                } else {
                    selectBankCard.root.visibility = View.VISIBLE

                    selectBankCard.withdrawalBank.text =
                        data[bankIndex].bank_name + " (" + data[bankIndex].card_number.takeLast(3) + ")"
                }
            }
        }
        // A submitted withdrawal shows the reply message; tapping the dialog opens the withdraw
        // URL in a web view with an empty title.
        viewModel.withdrawalPaymentResponse.observe(this) {
            stopLoading()
            OneBtnTitleContentDialog(this, getString(R.string.text_notice), it.msg, object : OnItemClickListener {
                override fun onItemClick() {
                    val intent = Intent(this@WithdrawalActivity, TitleWebViewActivity::class.java)
                    intent.putExtra("url", BaseApp.instance?.URL?.withdraw)
                    intent.putExtra("title", "")
                    startActivity(intent)
                }
            }).show()
        }
        // Any status other than "deny" shows the success dialog with the selected card, the
        // amount, the fee and the actual amount. Confirming that dialog calls back into this
        // activity's onItemClick, which runs pay(). A denial shows only the reply message.
        viewModel.checkPaymentResponse.observe(this) {
            stopLoading()
            if (it.data.status != "deny") {
                TradeSuccessDialog(this, data[bankIndex].card_number, it.data.amount, it.data.withdrawal_fee.toString(), it.data.actual_amount.toString(), this).show()
            } else {
                OneBtnTitleContentDialog(this, getString(R.string.text_notice), it.data.message, object : OnItemClickListener {
                    override fun onItemClick() {
                        return
                    }
                }).show()
            }
        }
        // Unlike errorResponse, withdrawal errors only show message index 1 and leave the screen
        // open.
        viewModel.withdrawalErrorResponse.observe(this) {
            stopLoading()
            OneBtnTitleContentDialog(this, getString(R.string.text_notice), it[1], object : OnItemClickListener {
                override fun onItemClick() {
                    return
                }
            }).show()
        }
        // The transfer reply is shown only when its data text is non-empty.
        viewModel.commissiontoMainResponse.observe(this) {
            stopLoading()

            if (it == null || it.data.isNullOrEmpty()) {
                return@observe
            }
            OneBtnTitleContentDialog(this, getString(R.string.text_notice), it.data, object : OnItemClickListener {
                override fun onItemClick() {
                    return
                }
            }).show()
        }
        // Keeps only events with is_show_in_withdrawal equal to 1, then rebuilds the event
        // adapter.
        viewModel.getEventResponse.observe(this) {
            mHandleEventList.clear()

            mHandleEventList.addAll(
                it!!.data.list.filter {
                    it.is_show_in_withdrawal == 1
                }
            )

            handleEventData()
        }
    }

    //event
    fun handleEventData() {
        // Each row loads image_mobile with Coil. A tap opens hostUrl + "/web/event/" + id +
        // "?token=" + the user token in the web view.
        eventAdapter = object : CommonAdapter<GetEventResults.Data.DataInside>(this, R.layout.item_event, mHandleEventList) {
            override fun convert(holder: ViewHolder, t: GetEventResults.Data.DataInside, position: Int) {
                with(holder.getView<ImageView>(R.id.ivEventImg)) {
                    load(t.image_mobile)

                    holder.itemView.setOnClickListener {
                        val intent = Intent(this@WithdrawalActivity, TitleWebViewActivity::class.java)
                        intent.putExtra("url", BaseApp.instance?.hostUrl + "/web/event/" + t.id + "?token=" + BaseApp.userToken)
                        intent.putExtra("title", "")
                        startActivity(intent)
                    }

                }
            }

        }

        viewBinding.eventRecyclerView.adapter = eventAdapter
    }

    /**
     * The user's bank cards; the same list instance is handed to SelectBankDialog, and pay() and
     * the check dialog index it with bankIndex.
     */
    val data = mutableListOf<BankCardResult.Data>()
    /**
     * Maps the placeholder ids: bank_id -1 opens card management, -2 selects the transfer-to-main
     * type ("ub"), and any other id selects "bank".
     */
    fun handleEvent(t: BankCardResult.Data) {
        if (t.bank_id == -1) {
            intentTo(this, BankCardActivity::class.java)
        } else if (t.bank_id == -2) {
            walletType = "ub"
        } else {
            walletType = "bank"
        }
    }

    /**
     * Applies a wallet's min and max to the label and to mSelectMin/mSelectMax, then switches
     * between the commission and common layouts.
     */
    fun handleWalletEvent(t: WithdrawalWalletResult.Data) {
        viewBinding.withdrawalLimited.text = getString(R.string.withdrawal_limit_text, t.amount_limit.min, t.amount_limit.max)
        mSelectMax = t.amount_limit.max
        mSelectMin = t.amount_limit.min

        // The commission wallet shows the transfer-to-main row and sends "commission" as the
        // wallet.
        if (t.key == "commission") {
            if (viewBinding.withdrawalToMain.root.visibility != View.VISIBLE) {
                viewBinding.withdrawalToMain.root.visibility = View.VISIBLE
            }

            wallet = "commission"
        } else {
            // Only when bankIndex is 0 or -1 and cards exist, the first card is selected,
            // highlighted, and the transfer row is deselected.
            if (bankIndex <= 0) {
                if (data.isNotEmpty()) {
                    walletType = "bank"
                    bankIndex = 0

                    viewBinding.apply {
                        selectBankCard.withdrawalBank.text =
                            data[bankIndex].bank_name + " (" + data[bankIndex].card_number.takeLast(3) + ")"

                        selectBankCard.root.background = getDrawable(R.drawable.orange_border_f79feb_5dp)

                        withdrawalToMain.root.isSelected = false
                    }
                }
            }

            // The common wallet always hides the transfer row.
            viewBinding.withdrawalToMain.root.visibility = View.GONE
            wallet = "common"
        }

    }

    override fun onClick(v: View?) {
        if (v == viewBinding.withdrawalAll) {
            // Fills the field with the current wallet's max; does nothing before wallets load or
            // when the max is 0.
            if (!this::walletResult.isInitialized || walletResult.data[walletIndex].amount_limit.max == 0 ) return
            viewBinding.withdrawalEditAmount.setText(walletResult.data[walletIndex].amount_limit.max.toString())
        } else if (v == viewBinding.btnSure) {
            if (viewBinding.withdrawalEditAmount.text.toString().isEmpty()) return
            // Reloads instead of submitting when wallet data is missing.
            if (!this::walletResult.isInitialized) {
                initData()
                return
            }
            // Blocks submit when a nonzero withdrawal_limit was reported or the amount is outside
            // mSelectMin..mSelectMax. For example, with min 100 and max 5000, an amount of 50
            // shows the notice.
            if (wallet == "main") {
                if (mWithdrawalLimit != 0.0 || viewBinding.withdrawalEditAmount.text.toString().toDouble() < mSelectMin || viewBinding.withdrawalEditAmount.text.toString().toDouble() > mSelectMax) {
                    OneBtnTitleContentDialog(this, getString(R.string.text_notice), getString(R.string.sort_by_zero), object : OnItemClickListener {
                        override fun onItemClick() {

                        }
                    }).show()
                    return
                }
            }
            // The transfer to main sends only the amount, with no password or card id, and skips
            // the check step.
            if (walletType == "ub") {
                startLoading()
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.userToken ?: "")
                    .addFormDataPart("amount", viewBinding.withdrawalEditAmount.text.toString())
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()

                viewModel.commissionToMain(body)
                return
            }
            // Every other path checks first; pay() runs only after the success dialog is
            // confirmed.
            checkPay()

        } else if (v == viewBinding.selectBankCard.root) {
            // The picked position becomes bankIndex, and the card label, its border and the
            // deselected transfer row are all updated.
            SelectBankDialog(this, data, object : SelectBankDialog.clickDialog() {
                override fun onItemCallback(bankposition: Int) {
                    walletType = "bank"
                    bankIndex = bankposition

                    viewBinding.apply {
                        selectBankCard.withdrawalBank.text =
                            data[bankIndex].bank_name + " (" + data[bankIndex].card_number.takeLast(3) + ")"

                        selectBankCard.root.background = getDrawable(R.drawable.orange_border_f79feb_5dp)

                        withdrawalToMain.root.isSelected = false
                    }
                }
            }).show()
        } else if (v == viewBinding.manageBankCard.root) {
            // Closes this screen so that the reloaded state comes from a fresh start.
            intentTo(this, BankCardActivity::class.java)
            finish()
        } else if (v == viewBinding.withdrawalToMain.root) {
            // Choosing transfer-to-main clears the card selection to -1 and swaps the card border
            // to a plain shadow.
            walletType = "ub"
            bankIndex = -1

            viewBinding.withdrawalToMain.root.isSelected = true
            viewBinding.selectBankCard.root.background = getDrawable(R.drawable.bg_shadow_white)
        }
    }

    /**
     * Called by TradeSuccessDialog when the user confirms the checked withdrawal.
     */
    override fun onItemClick() {
        super.onItemClick()
        pay()
    }


    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Skips before wallets load or while the text is blank.
            if (!this@WithdrawalActivity::walletResult.isInitialized || viewBinding.withdrawalEditAmount.text.toString().isEmpty() || viewBinding.withdrawalEditAmount.text.toString().trim().isEmpty()) return
            //提取額度檢查
            val limit = walletResult.data[walletIndex].amount_limit
            // Parses the text as a Long and colours the limit label Word_G when outside the range,
            // Word_B inside. With min 100 and max 5000, "50" gets Word_G and "300" gets Word_B.
            if (s.toString().toLong() < limit.min || s.toString().toLong() > limit.max) {
                viewBinding.withdrawalLimited.setTextColor(getColorResCompat(this@WithdrawalActivity, R.attr.Word_G))
            } else {
                viewBinding.withdrawalLimited.setTextColor(getColorResCompat(this@WithdrawalActivity, R.attr.Word_B))
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    // submit withdrawal
    fun pay() {
        startLoading()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("wallet", wallet)
            .addFormDataPart("amount", viewBinding.withdrawalEditAmount.text.toString())
            .addFormDataPart("withdrawal_pass", viewBinding.withdrawalEdittextPassword.editText.text.toString())
            .addFormDataPart("type", walletType)
            .addFormDataPart("member_bank_id", data[bankIndex].id.toString())
            .addFormDataPart("device_code", BaseApp.deviceID!!)
            .addFormDataPart("language", BaseApp.language!!)
            .build()

        viewModel.withdrawalPayment(body)
    }

    //check
    fun checkPay() {
        // An empty password sets the error text and stops before any loading starts.
        if (viewBinding.withdrawalEdittextPassword.editText.text.toString().isEmpty()) {
            viewBinding.withdrawalEdittextPassword.errorTextView.text = getString(R.string.withdrawal_password)
            return
        }
        startLoading()
        // The check request carries only the wallet and the amount; the card and password are sent
        // later by pay().
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("wallet", wallet)
            .addFormDataPart("amount", viewBinding.withdrawalEditAmount.text.toString())
            .addFormDataPart("language", BaseApp.language!!)
            .build()

        viewModel.checkPayment(body)
    }

    /**
     * Builds a placeholder card with bank_id -1 and the add-card title, the id that handleEvent
     * treats as opening card management.
     */
    fun addBankCardObject(): BankCardResult.Data {
        return BankCardResult.Data(-1, "", -1, "", -1, "", "", -1, -1, -1, -1, -1, getString(R.string.bank_crad_title), false)
    }

    /**
     * Builds a placeholder with bank_id -2 and the transfer-to-main title, the id that handleEvent
     * treats as the "ub" type.
     */
    fun addDigitalBankObject(): BankCardResult.Data {
        return BankCardResult.Data(-2, "", -1, "", -1, "", "", -1, -1, -1, -1, -1, getString(R.string.withdrawal_take_to_main), false)
    }

    override fun onPause() {
        super.onPause()
        // The view model is cleared on pause; onResume then requests everything again.
        viewModel.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    fun settingToolBar(title: String) {
        // An empty title hides the whole toolbar.
        if (title.isEmpty()) {
            viewBinding.includeToolbar.root.visibility = View.GONE
        } else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbarTitle.text = title
            viewBinding.includeToolbar.backArrow.setOnClickListener {
                finish()
            }

            viewBinding.includeToolbar.customerIcon.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)

                // Does nothing when no customer-service URL is set; otherwise the URL opens
                // through an ACTION_VIEW intent.
                BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener

                intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: "")
                startActivity(intent)
            }
        }
    }

}
