package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.DepositPaymentResult
import com.kotlin.sbapp.repository.result.ErrorResult

import kotlinx.coroutines.launch

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Backs DepositeNormalActivity: the single gateway payment request.
 */
class DepositNormalViewModel : BaseViewModel() {
    val depositPaymentResponse = MutableLiveData<DepositPaymentResult>()

    fun depositPayment(param: RequestBody) {
        ioScope.launch {
            try {
                depositPaymentResponse.postValue(MainRepository.depositPayment(param))
            } catch (e: Throwable) {
                // Same shape as DepositViewModel: [status, msg], STATUS_OTHER when no HTTP answer.
                if (e is HttpException) {
                    val result = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java)
                    errorResponse.postValue(listOf(result.status.toString(), result.msg))
                } else {
                    errorResponse.postValue(listOf(BaseApp.STATUS_OTHER.toString(), e.message ?: ""))
                }
            }
        }
    }
}
