/*
 * Edits a single member field chosen by the launching intent. onCreate reads the type, initView
 * adapts the title, input kind and verification-code row to it, and observeViewModel reacts to the
 * MyViewModel replies. The send-code button posts the entered phone to getPhoneCode, and the
 * confirm button builds the user/update form in callUpdateUser. Both buttons start the loading
 * indicator and each reply observer stops it, while failures go to handleErrorResponse.
 */
package com.kotlin.sbapp.ui.personal

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityPersonalPopBinding
import com.kotlin.sbapp.ui.my.MyViewModel
import com.kotlin.sbapp.utils.ApiInfo
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.kotlin.sbapp.utils.settingToolBar
import okhttp3.MultipartBody

/**
 * Edits one personal setting, chosen by the Int extra "type" (ApiInfo.TYPE_*), and saves it
 * through user/update. The phone number goes with a verification code sent to it first. The
 * screen closes once the update succeeds, and PersonalMsgActivity reloads the member on resume.
 */
class PersonalPopActivity : BaseActivity() {

    private val viewModel: MyViewModel by viewModels()
    private lateinit var viewBinding: ActivityPersonalPopBinding
    /**
     * Holds the intent's "type", or 0 when it is missing. 0 matches no ApiInfo.TYPE_* value, so
     * the screen keeps its layout title and input, and the update form carries only code, token
     * and language.
     */
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityPersonalPopBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        type = intent.getIntExtra("type", 0)
        initView()
        observeViewModel()
    }

    fun initView() {
        when (type) {
            ApiInfo.TYPE_PHONE_NUMBER_SETTING -> {
                settingToolBar(viewBinding.includeToolbar, getString(R.string.personal_item_phone))
                viewBinding.editContent.inputType = InputType.TYPE_CLASS_PHONE
                // Only the phone type makes the verification-code row visible here.
                viewBinding.layoutVerifyCode.visibility = View.VISIBLE
            }
            ApiInfo.TYPE_EMAIL_SETTING -> {
                settingToolBar(viewBinding.includeToolbar, getString(R.string.personal_item_email))
                viewBinding.editContent.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            ApiInfo.TYPE_LOGIN_PASSWORD_SETTING -> {
                settingToolBar(viewBinding.includeToolbar, getString(R.string.personal_item_login_password))
                viewBinding.editContent.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            ApiInfo.TYPE_WITHDRAW_PASSWORD_SETTING -> {
                settingToolBar(viewBinding.includeToolbar, getString(R.string.personal_item_withdraw_password))
                viewBinding.editContent.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            ApiInfo.TYPE_SHIPP_ADDRESS_SETTING -> {
                // The address keeps the input type set in the layout.
                settingToolBar(viewBinding.includeToolbar, getString(R.string.personal_item_address))
            }
        }

        viewBinding.btnSendCode.setOnClickListener {
            startLoading()
            // The phone gets the same dial prefix that callUpdateUser adds, so the code goes to
            // the number that is later saved.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("phone", ApiInfo.CURRENCY_COUNTRY_NUMBER + viewBinding.editContent.text.toString())
                .addFormDataPart("type", "0")
                .addFormDataPart("language", BaseApp.language)
                .build()
            viewModel.getPhoneCode(body)
        }
        viewBinding.btnConfirm.setOnClickListener {
            callUpdateUser(type, viewBinding.editContent.text.toString())
        }
    }

    private fun observeViewModel() {
        // Failures arrive as [status, msg], and the status string is parsed back to an Int for the
        // base activity's handler.
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it[0].toInt(), it[1])
        }

        viewModel.phoneCodeResponse.observe(this) {
            stopLoading()
            // A reply with any other status only stops the loading, and nothing else is shown for
            // it here.
            if (it.status == BaseApp.STATUS_SUCCESS) {
                showToast(getString(R.string.text_send_success))
            }
        }

        viewModel.updateUserResponse.observe(this) {
            stopLoading()
            // The screen closes only when the update succeeds and returns member data; otherwise
            // it stays open with the entered text.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                finish()
            }
        }
    }

    /**
     * Sends the one changed field with code, token and language. The phone number gets the
     * country prefix and the verification code; a password goes as both new and confirmed.
     */
    fun callUpdateUser(type: Int, content: String) {
        // Every update starts with the brand code and token; a missing token is sent as an empty
        // string.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
        when (type) {
            ApiInfo.TYPE_PHONE_NUMBER_SETTING -> builder
                .addFormDataPart("phone", ApiInfo.CURRENCY_COUNTRY_NUMBER + content)
                .addFormDataPart("validateCode", viewBinding.editVerifyCode.text.toString())
            ApiInfo.TYPE_EMAIL_SETTING -> builder.addFormDataPart("email", content)
            ApiInfo.TYPE_LOGIN_PASSWORD_SETTING -> builder
                .addFormDataPart("newPassword", content)
                .addFormDataPart("confirmPassword", content)
            ApiInfo.TYPE_WITHDRAW_PASSWORD_SETTING -> builder.addFormDataPart("withdrawal_pass", content)
            ApiInfo.TYPE_SHIPP_ADDRESS_SETTING -> builder.addFormDataPart("address", content)
        }
        // The language field is appended last, after the type-specific fields.
        startLoading()
        viewModel.updateUser(builder.addFormDataPart("language", BaseApp.language).build())
    }
}
