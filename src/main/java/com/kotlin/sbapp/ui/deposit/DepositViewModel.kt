/*
 * Exposes one MutableLiveData per deposit-flow request: the member's profile, the event list and
 * bonus detail, the deposit types, the bank deposit info, and the manual and gateway submissions.
 * Each method forwards its body to MainRepository through the base request helper, which posts the
 * answer to the matching field. The screens set the order of calls by observing these fields.
 */
package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.DepositBankCardIntResult
import com.kotlin.sbapp.repository.result.DepositPaymentResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.EventDetailDepositResult
import com.kotlin.sbapp.repository.result.GetEventResults
import com.kotlin.sbapp.repository.result.MeResult

import okhttp3.RequestBody


/**
 * Backs DepositFragment and DepositeActivity. Each request posts its answer to its own LiveData;
 * any failure goes to errorResponse as [status, msg].
 */
class DepositViewModel : BaseViewModel() {
    val meResponse = MutableLiveData<MeResult>()
    val getEventResponse = MutableLiveData<GetEventResults>()
    val getEventDetailResponse = MutableLiveData<EventDetailDepositResult>()
    val depositTypeResponse = MutableLiveData<DepositTypeResult>()
    val depositBankResponse = MutableLiveData<DepositBankCardIntResult>()
    val depositManualResponse = MutableLiveData<BaseResult>()
    /**
     * Filled by the same repository call as DepositNormalViewModel.depositPayment, kept here for
     * this model's two hosts.
     */
    val depositPaymentResponse = MutableLiveData<DepositPaymentResult>()

    fun getDepositType(param: RequestBody) {
        request(depositTypeResponse) { MainRepository.getDepositType(param) }
    }

    fun getMe(param: RequestBody) {
        request(meResponse) { MainRepository.getMe(param) }
    }

    fun getDepositBank(param: RequestBody) {
        request(depositBankResponse) { MainRepository.depositBankcard(param) }
    }

    fun getEvent(param: RequestBody) {
        request(getEventResponse) { MainRepository.getEvent(param) }
    }

    /**
     * The event detail is read in its deposit shape (bonus tiers).
     */
    fun getEventDetail(param: RequestBody) {
        // Uses getEventDetailDeposit, so this LiveData holds EventDetailDepositResult rather than
        // the EventDetailResult that GoldboxViewModel gets.
        request(getEventDetailResponse) { MainRepository.getEventDetailDeposit(param) }
    }

    fun depositManual(param: RequestBody) {
        request(depositManualResponse) { MainRepository.depositManual(param) }
    }

    fun depositNormalPayment(param: RequestBody) {
        request(depositPaymentResponse) { MainRepository.depositPayment(param) }
    }

}
