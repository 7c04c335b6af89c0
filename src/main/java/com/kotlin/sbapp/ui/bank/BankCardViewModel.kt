package com.kotlin.sbapp.ui.bank

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.ErrorResult

import kotlinx.coroutines.launch

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Backs the bank card screens: the member's cards, deleting one, and adding a bank card or an
 * e-wallet (both through bank/create).
 */
class BankCardViewModel : BaseViewModel() {
    val bankCardResponse = MutableLiveData<BankCardResult>()
    val deleteCardResponse = MutableLiveData<BaseResult>()
    val addBankCardResponse = MutableLiveData<BaseResult>()

    fun getBank(param: RequestBody) {
        ioScope.launch {
            try {
                bankCardResponse.postValue(MainRepository.getBank(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun deleteBankCard(param: RequestBody) {
        ioScope.launch {
            try {
                deleteCardResponse.postValue(MainRepository.deleteBankCard(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun addBankCard(param: RequestBody) {
        ioScope.launch {
            try {
                addBankCardResponse.postValue(MainRepository.addBankCard(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    /**
     * An HTTP error posts the status and message of its body; any other failure (no answer, time
     * out) posts STATUS_OTHER, which the screens show as a time-out notice.
     */
    private fun postError(e: Throwable) {
        if (e is HttpException) {
            val result = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java)
            errorResponse.postValue(listOf(result.status.toString(), result.msg))
        } else {
            errorResponse.postValue(listOf(BaseApp.STATUS_OTHER.toString(), e.message ?: ""))
        }
    }
}
