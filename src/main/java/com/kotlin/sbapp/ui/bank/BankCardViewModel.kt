package com.kotlin.sbapp.ui.bank

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult

import okhttp3.MultipartBody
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
        request(bankCardResponse) { MainRepository.getBank(param) }
    }

    fun deleteBankCard(param: RequestBody) {
        request(deleteCardResponse) { MainRepository.deleteBankCard(param) }
    }

    /**
     * Posts bank/create with the fields of an add-card form; an e-wallet has no branch.
     */
    fun addBankCard(bankName: String, branch: String?, accountName: String, cardNumber: String) {
        val body =
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                addFormDataPart("code", BaseApp.brandCode)
                addFormDataPart("token", BaseApp.userToken ?: "")
                addFormDataPart("bank_name", bankName)
                if (branch != null) addFormDataPart("branch", branch)
                addFormDataPart("account_name", accountName)
                addFormDataPart("card_number", cardNumber)
                addFormDataPart("language", BaseApp.language)
            }.build()
        request(addBankCardResponse) { MainRepository.addBankCard(body) }
    }

}
