package com.kotlin.sbapp.ui.bank

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult

import kotlinx.coroutines.launch

import okhttp3.RequestBody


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

}
