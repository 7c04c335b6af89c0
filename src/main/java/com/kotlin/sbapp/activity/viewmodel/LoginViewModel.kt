/*
 * Each public method wraps one MainRepository call in BaseViewModel.request and posts the answer
 * to its own LiveData. The call is launched on ioScope and nothing waits for it, so overlapping
 * calls each post their own result. login, forgetPassword and resetPassword route failures through
 * postError with loginErrorResponse, so those three share one field-error stream. Every other
 * method uses the default route to errorResponse.
 */
package com.kotlin.sbapp.activity.viewmodel

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.GoldResult
import com.kotlin.sbapp.repository.result.LeaveResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.ResetPasswordResult
import com.kotlin.sbapp.repository.result.URLResult

import okhttp3.RequestBody


/**
 * Serves the launch, login and password screens and the main shell. Each endpoint has its own
 * LiveData; failures go to errorResponse as [status, msg], except the field errors (422) of the
 * login and password forms, which go to loginErrorResponse with the server's ErrorResult.
 */
class LoginViewModel : BaseViewModel() {
    val brandResponse = MutableLiveData<BrandResult>()
    val urlResponse = MutableLiveData<URLResult>()
    val loginResponse = MutableLiveData<LoginResult>()
    /**
     * Receives the parsed body of a 422 from login, forgetPassword or resetPassword. A screen that
     * triggers two of them sees both on this one stream.
     */
    val loginErrorResponse = MutableLiveData<ErrorResult>()
    val meResponse = MutableLiveData<MeResult>()
    val depositTypeResponse = MutableLiveData<DepositTypeResult>()
    val leaveResponse = MutableLiveData<LeaveResult>()
    val goldResponse = MutableLiveData<GoldResult>()
    /**
     * The forgotten-password answer is read as a GetPhoneCodeResult.
     */
    val forgetPasswordResponse = MutableLiveData<GetPhoneCodeResult>()
    val resetPasswordResponse = MutableLiveData<ResetPasswordResult>()

    fun getBrand(param: RequestBody) {
        request(brandResponse) { MainRepository.getBrand(param) }
    }

    fun getURL(param: RequestBody) {
        request(urlResponse) { MainRepository.getURL(param) }
    }

    fun login(param: RequestBody) {
        // A 422 goes to loginErrorResponse as the whole ErrorResult. Other HTTP errors and
        // non-HTTP failures go to errorResponse as [status, msg].
        request(loginResponse, { postError(it, loginErrorResponse) }) { MainRepository.getLogin(param) }
    }

    fun getMe(param: RequestBody) {
        request(meResponse) { MainRepository.getMe(param) }
    }

    fun getDepositType(param: RequestBody) {
        request(depositTypeResponse) { MainRepository.getDepositType(param) }
    }

    fun leave(param: RequestBody) {
        request(leaveResponse) { MainRepository.leave(param) }
    }

    fun getGold(param: RequestBody) {
        request(goldResponse) { MainRepository.getGold(param) }
    }

    fun forgetPassword(param: RequestBody) {
        // Uses the same error routing as login, so ForgetPasswordActivity reads field errors from
        // loginErrorResponse.
        request(forgetPasswordResponse, { postError(it, loginErrorResponse) }) { MainRepository.forgetPassword(param) }
    }

    fun resetPassword(param: RequestBody) {
        // Uses the same error routing as login; ResetPasswordActivity picks the field to show from
        // the ErrorResult's data.
        request(resetPasswordResponse, { postError(it, loginErrorResponse) }) { MainRepository.resetPassword(param) }
    }

}
