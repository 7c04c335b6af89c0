/*
 * Each public method wraps one MainRepository call in BaseViewModel.request on ioScope and posts
 * the answer to its own LiveData. Only register passes a field-error target. So a 422 from
 * getPhoneCode, getMe or getURL still arrives on errorResponse as [status, msg].
 */
package com.kotlin.sbapp.activity.viewmodel

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.URLResult

import okhttp3.RequestBody


/**
 * Serves the register screen. A refused registration (422) goes to registerErrorResponse, whose
 * data names the fields at fault; every other failure goes to errorResponse as [status, msg].
 */
class RegisterViewModel : BaseViewModel() {
    val registerResponse = MutableLiveData<LoginResult>()
    val registerErrorResponse = MutableLiveData<ErrorResult>()
    val phoneCodeResponse = MutableLiveData<GetPhoneCodeResult>()
    val meResponse = MutableLiveData<MeResult>()
    val urlResponse = MutableLiveData<URLResult>()

    fun getPhoneCode(param: RequestBody) {
        // Failures here, including a 422, reach errorResponse rather than registerErrorResponse.
        request(phoneCodeResponse) { MainRepository.getPhoneCode(param) }
    }

    fun register(param: RequestBody) {
        // A 422 posts the whole ErrorResult to registerErrorResponse. Every other failure goes to
        // errorResponse.
        request(registerResponse, { postError(it, registerErrorResponse) }) { MainRepository.getRegister(param) }
    }

    fun getMe(param: RequestBody) {
        request(meResponse) { MainRepository.getMe(param) }
    }

    fun getURL(param: RequestBody) {
        request(urlResponse) { MainRepository.getURL(param) }
    }

}
