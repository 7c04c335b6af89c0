package com.kotlin.sbapp.ui.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.databinding.ActivityAddBankCardBinding
import com.kotlin.sbapp.utils.getColorFromAttrId
import okhttp3.MultipartBody

/**
 * The add-bank-card form: bank, branch, account holder and card number go to bank/create. The
 * server checks the fields; its notice of success closes the screen (AddBankCardDialogListener).
 */
class AddBankCardActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewBinding: ActivityAddBankCardBinding
    private val viewModel: BankCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityAddBankCardBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        settingToolBar(getString(R.string.bank_card_add_bank_title))
        viewBinding.btnSure.setOnClickListener(this)
        observeViewModel()
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.btnSure) {
            startLoading()
            val body =
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    addFormDataPart("code", BaseApp.brandCode)
                    addFormDataPart("token", BaseApp.userToken ?: "")
                    addFormDataPart("bank_name", viewBinding.customBankName.editText.text.toString())
                    addFormDataPart("branch", viewBinding.customBranch.editText.text.toString())
                    addFormDataPart("account_name", viewBinding.customAccountName.editText.text.toString())
                    addFormDataPart("card_number", viewBinding.customCardNumber.editText.text.toString())
                    addFormDataPart("language", BaseApp.language)
                }.build()
            viewModel.addBankCard(body)
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it[0].toInt(), it[1])
        }
        viewModel.addBankCardResponse.observe(this) {
            stopLoading()
            OneBtnTitleContentDialog(this, getString(R.string.text_notice), it.msg, AddBankCardDialogListener(this)).show()
        }
    }

    private fun settingToolBar(title: String) {
        viewBinding.includeToolbar.toolbarTitle.text = title
        viewBinding.includeToolbar.backArrow.setOnClickListener {
            finish()
        }
        viewBinding.includeToolbar.customerIcon.setOnClickListener {
            // Without a customer-service link the tap does nothing.
            val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(csUrl)))
        }
    }
}
