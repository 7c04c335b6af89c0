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

import kotlinx.coroutines.launch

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
        ioScope.launch {
            try {
                meResponse.postValue(MainRepository.getMe(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getGoldInfo(param: RequestBody) {
        ioScope.launch {
            try {
                goldinfoResponse.postValue(MainRepository.getGoldInfo(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getGold(param: RequestBody) {
        ioScope.launch {
            try {
                goldResponse.postValue(MainRepository.getGold(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getURL(param: RequestBody) {
        ioScope.launch {
            try {
                urlResponse.postValue(MainRepository.getURL(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getRoll(param: RequestBody) {
        ioScope.launch {
            try {
                rollResponse.postValue(MainRepository.getRoll(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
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
        ioScope.launch {
            try {
                personalSummaryResponse.postValue(MainRepository.getPersonalSummary(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getPersonalAnalysis(param: RequestBody) {
        ioScope.launch {
            try {
                personalAnalysisResponse.postValue(MainRepository.getPersonalAnalysis(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getPromotionAnalysis(param: RequestBody) {
        ioScope.launch {
            try {
                promotionAnalysisResponse.postValue(MainRepository.getPromotionAnalysis(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun updateUser(param: RequestBody) {
        ioScope.launch {
            try {
                updateUserResponse.postValue(MainRepository.updateUser(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getPhoneCode(param: RequestBody) {
        ioScope.launch {
            try {
                phoneCodeResponse.postValue(MainRepository.getPhoneCode(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getPromotionInfo(param: RequestBody) {
        ioScope.launch {
            try {
                promotioninfoResponse.postValue(MainRepository.getPromotionInfo(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    fun getPromoteReward(param: RequestBody) {
        ioScope.launch {
            try {
                promoteRewardResponse.postValue(MainRepository.getPromoteReward(param))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    /**
     * The short-link service is outside the backend, so its failure does not go to errorResponse:
     * the screen falls back to the full promotion link instead.
     */
    fun getShortUrl(signature: String, action: String, format: String, url: String) {
        ioScope.launch {
            try {
                shortUrlResponse.postValue(MainRepository.getShortUrl(signature, action, format, url))
            } catch (e: Throwable) {
                shortUrlErrorResponse.postValue(e.message ?: "")
            }
        }
    }

}
