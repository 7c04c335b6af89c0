package com.kotlin.sbapp.ui.withdrawal

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.CheckPayResult
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GetEventResults
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancelChildren

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Backs WithdrawalActivity and WithdrawalFragment. The page's loads and the withdrawal check post
 * their failures to errorResponse, which the screens read as [status, msg, key]; the key (the
 * error's data.type, e.g. "info" or "bank_card") says what the member still lacks. The withdrawal
 * and the transfer to the main wallet post theirs, in the same shape, to withdrawalErrorResponse,
 * which only shows the message.
 */
class WithdrawalViewModel : BaseViewModel() {
    val goldinfoResponse = MutableLiveData<GoldInfoResult>()
    val withdrawalWalletResponse = MutableLiveData<WithdrawalWalletResult>()
    val bankCardResponse = MutableLiveData<BankCardResult>()
    val getEventResponse = MutableLiveData<GetEventResults>()
    val checkPaymentResponse = MutableLiveData<CheckPayResult>()
    val withdrawalPaymentResponse = MutableLiveData<BaseResult>()
    val commissiontoMainResponse = MutableLiveData<BaseResult>()
    val withdrawalErrorResponse = MutableLiveData<List<String>>()

    fun getGoldInfo(param: RequestBody) {
        request(goldinfoResponse, { postKeyedError(it, errorResponse) }) {
            MainRepository.getGoldInfo(param)
        }
    }

    fun getWithdrawalWallet(param: RequestBody) {
        request(withdrawalWalletResponse, { postKeyedError(it, errorResponse) }) {
            MainRepository.getWithdrawalWallet(param)
        }
    }

    fun getBank(param: RequestBody) {
        request(bankCardResponse, { postKeyedError(it, errorResponse) }) { MainRepository.getBank(param) }
    }

    fun getEvent(param: RequestBody) {
        request(getEventResponse, { postKeyedError(it, errorResponse) }) { MainRepository.getEvent(param) }
    }

    /**
     * The preview of a withdrawal (fee and actual amount, or "deny" with the reason).
     */
    fun checkPayment(param: RequestBody) {
        request(checkPaymentResponse, { postKeyedError(it, errorResponse) }) {
            MainRepository.checkPayment(param)
        }
    }

    fun withdrawalPayment(param: RequestBody) {
        request(withdrawalPaymentResponse, { postKeyedError(it, withdrawalErrorResponse) }) {
            MainRepository.withdrawalPayment(param)
        }
    }

    fun commissionToMain(param: RequestBody) {
        request(commissiontoMainResponse, { postKeyedError(it, withdrawalErrorResponse) }) {
            MainRepository.getCommissionToMain(param)
        }
    }

    /**
     * Drops the requests still running when the screen leaves the front; the screens ask again
     * when they come back.
     */
    fun clear() {
        ioScope.coroutineContext.cancelChildren()
    }

    /**
     * An HTTP error posts [status, msg, key] from its body; any other failure (no answer, time
     * out) posts STATUS_OTHER with an empty key. A request dropped by clear() posts nothing.
     */
    private fun postKeyedError(e: Throwable, target: MutableLiveData<List<String>>) {
        if (e is CancellationException) {
            return
        } else if (e is HttpException) {
            val result = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java)
            target.postValue(listOf(result.status.toString(), result.msg, result.data?.type ?: ""))
        } else {
            target.postValue(listOf(BaseApp.STATUS_OTHER.toString(), e.message ?: "", ""))
        }
    }
}
