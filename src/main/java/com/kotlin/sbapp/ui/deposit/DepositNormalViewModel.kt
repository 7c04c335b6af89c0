/*
 * Holds a single LiveData, depositPaymentResponse, into which the base request helper posts
 * depositPayment's answer for the screen to observe.
 */
package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.DepositPaymentResult

import okhttp3.RequestBody


/**
 * Backs DepositeNormalActivity: the single gateway payment request.
 */
class DepositNormalViewModel : BaseViewModel() {
    val depositPaymentResponse = MutableLiveData<DepositPaymentResult>()

    fun depositPayment(param: RequestBody) {
        request(depositPaymentResponse) { MainRepository.depositPayment(param) }
    }
}
