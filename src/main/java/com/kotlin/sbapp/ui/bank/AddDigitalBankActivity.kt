/*
 * Runs the e-wallet form as its own screen. The holder and number typed in go through
 * BankCardViewModel.addBankCard with the fixed bank name EWALLET_NAME and no branch. Loading
 * starts on the tap and stops when addBankCardResponse answers; the answer's message is shown in a
 * one-button notice. Failures from errorResponse go to the base activity's handler. The screen's
 * included toolbar has a back arrow that finishes the activity and a customer icon that opens the
 * brand's customer-service link.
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
import com.kotlin.sbapp.databinding.ActivityAddDigitalBankBinding
import com.kotlin.sbapp.utils.getColorFromAttrId

/**
 * The add-e-wallet form: a GCash account (holder and number) goes to bank/create as a card whose
 * bank is GCash, the e-wallet the home page looks for. Its notice of success closes the screen
 * (AddDigitalBankDialogListener).
 */
class AddDigitalBankActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewBinding: ActivityAddDigitalBankBinding
    private val viewModel: BankCardViewModel by viewModels()

    companion object {
        // Sent as bank_name for every account this screen adds.
        const val EWALLET_NAME = "GCash"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the colour of the theme's Top_top attribute, set before the layout
        // is inflated.
        this.window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityAddDigitalBankBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        settingToolBar(getString(R.string.bank_card_add_ewallet_title))
        viewBinding.btnSure.setOnClickListener(this)
        observeViewModel()
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.btnSure) {
            startLoading()
            // Passing null as the branch makes addBankCard leave the branch part out of the form
            // instead of sending it empty.
            viewModel.addBankCard(
                EWALLET_NAME,
                null,
                viewBinding.customAccountName.editText.text.toString(),
                viewBinding.customAccountNumber.editText.text.toString()
            )
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it[0].toInt(), it[1])
        }
        viewModel.addBankCardResponse.observe(this) {
            stopLoading()
            // The listener is given this activity so that its button can act on the screen.
            OneBtnTitleContentDialog(this, getString(R.string.text_notice), it.msg, AddDigitalBankDialogListener(this)).show()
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
            // The link is handed to the system as an ACTION_VIEW intent.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(csUrl)))
        }
    }
}
