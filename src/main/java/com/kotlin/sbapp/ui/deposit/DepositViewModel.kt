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

import kotlinx.coroutines.launch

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
    val depositPaymentResponse = MutableLiveData<DepositPaymentResult>()

    fun getDepositType(param: RequestBody) {
        ioScope.launch {
            try {
                depositTypeResponse.postValue(MainRepository.getDepositType(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getMe(param: RequestBody) {
        ioScope.launch {
            try {
                meResponse.postValue(MainRepository.getMe(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getDepositBank(param: RequestBody) {
        ioScope.launch {
            try {
                depositBankResponse.postValue(MainRepository.depositBankcard(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getEvent(param: RequestBody) {
        ioScope.launch {
            try {
                getEventResponse.postValue(MainRepository.getEvent(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    /**
     * The event detail is read in its deposit shape (bonus tiers).
     */
    fun getEventDetail(param: RequestBody) {
        ioScope.launch {
            try {
                getEventDetailResponse.postValue(MainRepository.getEventDetailDeposit(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun depositManual(param: RequestBody) {
        ioScope.launch {
            try {
                depositManualResponse.postValue(MainRepository.depositManual(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun depositNormalPayment(param: RequestBody) {
        ioScope.launch {
            try {
                depositPaymentResponse.postValue(MainRepository.depositPayment(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

}
