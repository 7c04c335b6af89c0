/*
 * Sends a forgotten-password request for a phone number and shows the outcome. The region
 * spinner's choice is kept in mChooseCountry. The send button joins that code to the typed digits
 * and posts a form through LoginViewModel.forgetPassword. Any of three LiveData then stops the
 * loading: errorResponse for general failures, loginErrorResponse for field errors shown under the
 * phone input, and forgetPasswordResponse, which toasts and closes the screen on success.
 */
package com.kotlin.sbapp.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityForgetPasswordBinding
import com.kotlin.sbapp.utils.ApiInfo
import okhttp3.MultipartBody

/**
 * Asks user/forget-password to send a temporary password to the member's phone. Logging in with it
 * leads to ResetPasswordActivity, where the member chooses a new one.
 */
class ForgetPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityForgetPasswordBinding
    /**
     * Created lazily on first access and scoped to this activity, so the observers attached in
     * onCreate and the send button share one instance.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /** 選擇國碼 */
    private var mChooseCountry = ApiInfo.CURRENCY_COUNTRY_NUMBER
    /**
     * Filled in initView from the same array resource the phone view's spinner lists, so a spinner
     * position indexes this list directly.
     */
    private var mRegionArray: List<String> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        initView()
        observeViewModel()
    }

    fun initView() {
        // This must stay the array that PhoneEditTextCustomView gives its spinner. Otherwise a
        // selected position would map to the wrong region code.
        mRegionArray = resources.getStringArray(R.array.country_region).toList()
        // Only the position is used; it looks up the region string in mRegionArray.
        binding.customEditPhonenumber.setRegionListener { _, position, _, _ ->
            mChooseCountry = mRegionArray[position]
        }

        binding.backArrow.setOnClickListener { finish() }

        binding.btnSend.setOnClickListener {
            val phone = binding.customEditPhonenumber.editText.text.toString()
            // An empty number sends nothing and shows no message.
            if (phone.isEmpty()) return@setOnClickListener

            // Clears the previous request's error before the new one starts; the observers stop
            // the loading started next.
            binding.customEditPhonenumber.errorTextView.text = ""
            startLoading()
            // The phone part is the chosen region code immediately followed by the digits as
            // typed, with no separator. language is force-unwrapped, so a null BaseApp.language
            // throws here.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("phone", mChooseCountry + phone)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.forgetPassword(requestBody)
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this) {
            stopLoading()
            // errorResponse carries [status, msg], with the status as a string that is parsed back
            // to an Int.
            handleErrorResponse(it[0].toInt(), it[1])
        }

        viewModel.loginErrorResponse.observe(this) {
            stopLoading()
            // Shows the server's first message for the phone field, or the response's general msg
            // when no phone error is given.
            binding.customEditPhonenumber.errorTextView.text = it.data?.phone?.firstOrNull() ?: it.msg
        }

        viewModel.forgetPasswordResponse.observe(this) {
            stopLoading()
            // A non-success status only stops the loading; the screen stays open and shows
            // nothing.
            if (it.status == BaseApp.STATUS_SUCCESS) {
                showToast(getString(R.string.forget_password_sent))
                finish()
            }
        }
    }
}
