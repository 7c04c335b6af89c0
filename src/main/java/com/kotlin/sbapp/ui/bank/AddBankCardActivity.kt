/*
 * Builds the form from ActivityAddBankCardBinding, wires the shared toolbar and the confirm
 * button, and observes BankCardViewModel. A confirm tap shows loading and submits the four field
 * texts; the view model answers on one of two observed streams, one with the server's reply shown
 * in a notice dialog, the other with an error code and message.
 */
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

/**
 * The add-bank-card form: bank, branch, account holder and card number go to bank/create. The
 * server checks the fields; its notice of success closes the screen (AddBankCardDialogListener).
 */
class AddBankCardActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate before any use; earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityAddBankCardBinding
    /**
     * viewModels() scopes the instance to this activity, so it outlives configuration changes.
     */
    private val viewModel: BankCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar color is read from the theme attribute, so it follows the active theme.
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
            // The texts go unvalidated and in this order: bank name, branch, account name, card
            // number; an empty field is sent as an empty string.
            viewModel.addBankCard(
                viewBinding.customBankName.editText.text.toString(),
                viewBinding.customBranch.editText.text.toString(),
                viewBinding.customAccountName.editText.text.toString(),
                viewBinding.customCardNumber.editText.text.toString()
            )
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            // The first element is a numeric code in text form, e.g. "401" becomes 401;
            // non-numeric text would throw NumberFormatException.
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
