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

import kotlinx.coroutines.launch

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
    val loginErrorResponse = MutableLiveData<ErrorResult>()
    val meResponse = MutableLiveData<MeResult>()
    val depositTypeResponse = MutableLiveData<DepositTypeResult>()
    val leaveResponse = MutableLiveData<LeaveResult>()
    val goldResponse = MutableLiveData<GoldResult>()
    val forgetPasswordResponse = MutableLiveData<GetPhoneCodeResult>()
    val resetPasswordResponse = MutableLiveData<ResetPasswordResult>()

    fun getBrand(param: RequestBody) {
        ioScope.launch {
            try {
                brandResponse.postValue(MainRepository.getBrand(param))
            } catch (e: Throwable) {
                postError(e, null)
            }
        }
    }

    fun getURL(param: RequestBody) {
        ioScope.launch {
            try {
                urlResponse.postValue(MainRepository.getURL(param))
            } catch (e: Throwable) {
                postError(e, null)
            }
        }
    }

    fun login(param: RequestBody) {
        ioScope.launch {
            try {
                loginResponse.postValue(MainRepository.getLogin(param))
            } catch (e: Throwable) {
                postError(e, loginErrorResponse)
            }
        }
    }

    fun getMe(param: RequestBody) {
        ioScope.launch {
            try {
                meResponse.postValue(MainRepository.getMe(param))
            } catch (e: Throwable) {
                postError(e, null)
            }
        }
    }

    fun getDepositType(param: RequestBody) {
        ioScope.launch {
            try {
                depositTypeResponse.postValue(MainRepository.getDepositType(param))
            } catch (e: Throwable) {
                postError(e, null)
            }
        }
    }

    fun leave(param: RequestBody) {
        ioScope.launch {
            try {
                leaveResponse.postValue(MainRepository.leave(param))
            } catch (e: Throwable) {
                postError(e, null)
            }
        }
    }

    fun getGold(param: RequestBody) {
        ioScope.launch {
            try {
                goldResponse.postValue(MainRepository.getGold(param))
            } catch (e: Throwable) {
                postError(e, null)
            }
        }
    }

    fun forgetPassword(param: RequestBody) {
        ioScope.launch {
            try {
                forgetPasswordResponse.postValue(MainRepository.forgetPassword(param))
            } catch (e: Throwable) {
                postError(e, loginErrorResponse)
            }
        }
    }

    fun resetPassword(param: RequestBody) {
        ioScope.launch {
            try {
                resetPasswordResponse.postValue(MainRepository.resetPassword(param))
            } catch (e: Throwable) {
                postError(e, loginErrorResponse)
            }
        }
    }

}
