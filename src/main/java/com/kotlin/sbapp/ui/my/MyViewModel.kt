package com.kotlin.sbapp.ui.my

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.GameLaunchResult
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.GoldResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.PersonalAnalysisResult
import com.kotlin.sbapp.repository.result.PersonalSummaryResult
import com.kotlin.sbapp.repository.result.PromoteRewardResult
import com.kotlin.sbapp.repository.result.PromotionAnalysisResult
import com.kotlin.sbapp.repository.result.PromotionInfoResult
import com.kotlin.sbapp.repository.result.ShortUrlResult
import com.kotlin.sbapp.repository.result.URLResult

import okhttp3.RequestBody


/**
 * Backs the My tab, the data overview, recommend a friend and the personal data screens. Each
 * request posts its answer to its own LiveData; any failure goes to errorResponse as [status, msg].
 */
class MyViewModel : BaseViewModel() {
    val meResponse = MutableLiveData<MeResult>()
    val goldinfoResponse = MutableLiveData<GoldInfoResult>()
    val goldResponse = MutableLiveData<GoldResult>()
    val urlResponse = MutableLiveData<URLResult>()
    val brandResponse = MutableLiveData<BrandResult>()
    /**
     * Set back to null by resetRollValue once the roll room has been opened, so an observer added
     * later does not open it again.
     */
    val rollResponse = MutableLiveData<GameLaunchResult?>()
    val personalSummaryResponse = MutableLiveData<PersonalSummaryResult>()
    val personalAnalysisResponse = MutableLiveData<PersonalAnalysisResult>()
    val promotionAnalysisResponse = MutableLiveData<PromotionAnalysisResult>()
    val updateUserResponse = MutableLiveData<MeResult>()
    val phoneCodeResponse = MutableLiveData<GetPhoneCodeResult>()
    val promotioninfoResponse = MutableLiveData<PromotionInfoResult>()
    val promoteRewardResponse = MutableLiveData<PromoteRewardResult>()
    val shortUrlResponse = MutableLiveData<ShortUrlResult>()
    /**
     * Any post means the short link could not be made; the value is the failure's message.
     */
    val shortUrlErrorResponse = MutableLiveData<String>()

    fun getMe(param: RequestBody) {
        request(meResponse) { MainRepository.getMe(param) }
    }

    fun getGoldInfo(param: RequestBody) {
        request(goldinfoResponse) { MainRepository.getGoldInfo(param) }
    }

    fun getGold(param: RequestBody) {
        request(goldResponse) { MainRepository.getGold(param) }
    }

    fun getURL(param: RequestBody) {
        request(urlResponse) { MainRepository.getURL(param) }
    }

    fun getRoll(param: RequestBody) {
        request(rollResponse) { MainRepository.getRoll(param) }
    }

    /**
     * Called on the main thread from the roll observer. setValue clears the value at once, before
     * any other observer of rollResponse sees the launched room.
     */
    fun resetRollValue() {
        rollResponse.value = null
    }

    fun resetErrorValue() {
        errorResponse.value = listOf()
    }

    fun getPersonalSummary(param: RequestBody) {
        request(personalSummaryResponse) { MainRepository.getPersonalSummary(param) }
    }

    fun getPersonalAnalysis(param: RequestBody) {
        request(personalAnalysisResponse) { MainRepository.getPersonalAnalysis(param) }
    }

    fun getPromotionAnalysis(param: RequestBody) {
        request(promotionAnalysisResponse) { MainRepository.getPromotionAnalysis(param) }
    }

    fun updateUser(param: RequestBody) {
        request(updateUserResponse) { MainRepository.updateUser(param) }
    }

    fun getPhoneCode(param: RequestBody) {
        request(phoneCodeResponse) { MainRepository.getPhoneCode(param) }
    }

    fun getPromotionInfo(param: RequestBody) {
        request(promotioninfoResponse) { MainRepository.getPromotionInfo(param) }
    }

    fun getPromoteReward(param: RequestBody) {
        request(promoteRewardResponse) { MainRepository.getPromoteReward(param) }
    }

    /**
     * The short-link service is outside the backend, so its failure does not go to errorResponse:
     * the screen falls back to the full promotion link instead.
     */
    fun getShortUrl(signature: String, action: String, format: String, url: String) {
        request(shortUrlResponse, { shortUrlErrorResponse.postValue(it.message ?: "") }) {
            MainRepository.getShortUrl(signature, action, format, url)
        }
    }

}
