/*
 * Collects a new password and its confirmation, masks both, and posts them with the brand code,
 * the stored login token and the language to LoginViewModel.resetPassword. Failures come back on
 * two streams: general ones go to handleErrorResponse, and field errors are placed under the
 * matching input. A successful reset toasts, opens LoginActivity and closes this screen. Every
 * path that ends the request also stops the loading started by the confirm button.
 */
package com.kotlin.sbapp.activity

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.ViewModelProvider
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityResetPasswordBinding
import okhttp3.MultipartBody

/**
 * Opened after a login whose password is marked invalid (password_valid 0). With the token of that
 * login it sets a new password through user/reset-password, then sends the member back to log in.
 */
class ResetPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityResetPasswordBinding
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        initView()
        observeViewModel()
    }

    fun initView() {
        // Shows both inputs as masked characters.
        binding.customEditNewPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.customEditConfirmPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.btnConfirm.setOnClickListener {
            val newPassword = binding.customEditNewPassword.editText.text.toString()
            val confirmPassword = binding.customEditConfirmPassword.editText.text.toString()
            // If either field is empty, nothing is sent. The two values are not compared here;
            // both go to the server as typed.
            if (newPassword.isEmpty() || confirmPassword.isEmpty()) return@setOnClickListener

            // Clears both error lines so that only the errors of the coming answer remain.
            binding.customEditNewPassword.errorTextView.text = ""
            binding.customEditConfirmPassword.errorTextView.text = ""
            startLoading()
            // The token comes from BaseApp.userToken, and a null token is sent as an empty string.
            // language is force-unwrapped and throws when null.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("newPassword", newPassword)
                .addFormDataPart("confirmPassword", confirmPassword)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.resetPassword(requestBody)
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            stopLoading()
            handleErrorResponse(it[0].toInt(), it[1])
        }

        // The server names the field at fault; a refusal without one goes under the confirmation.
        viewModel.loginErrorResponse.observe(this) {
            stopLoading()
            // A newPassword error takes precedence. For example, if data names both newPassword
            // and confirmPassword, only the first newPassword message is shown and the
            // confirmation line stays empty.
            if (!it.data?.newPassword.isNullOrEmpty()) {
                binding.customEditNewPassword.errorTextView.text = it.data?.newPassword!![0]
            } else {
                // Falls back to the response's msg when data or its confirmPassword list is
                // missing or empty.
                binding.customEditConfirmPassword.errorTextView.text =
                    it.data?.confirmPassword?.firstOrNull() ?: it.msg
            }
        }

        viewModel.resetPasswordResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS) {
                showToast(getString(R.string.reset_password_success))
                // The member logs in again with the new password. Finishing removes this screen so
                // Back does not return to it.
                intentTo(this, LoginActivity::class.java)
                finish()
            }
        }
    }
}
