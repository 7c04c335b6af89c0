package com.kotlin.sbapp.ui.goldbox

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.EventDetailResult
import com.kotlin.sbapp.repository.result.GetEventResults

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Backs the gold box and the daily attendance: the event list, one event's day settings, and
 * joining a day.
 */
class GoldboxViewModel : BaseViewModel() {
    val getEventResponse = MutableLiveData<GetEventResults>()
    val getEventDetailResponse = MutableLiveData<EventDetailResult>()
    val joinEventV2Response = MutableLiveData<BaseResult>()

    fun getEvent(param: RequestBody) {
        request(getEventResponse) { MainRepository.getEvent(param) }
    }

    fun getEventDetail(param: RequestBody) {
        request(getEventDetailResponse) { MainRepository.getEventDetail(param) }
    }

    /**
     * A refusal comes back as HTTP 400; its body is posted here like an answer, because the screen
     * tells the refusals apart by their msg.
     */
    fun getJoinEventV2(param: RequestBody) {
        request(joinEventV2Response, { e ->
            if (e is HttpException && e.code() == 400) {
                joinEventV2Response.postValue(Gson().fromJson(e.response()?.errorBody()?.string(), BaseResult::class.java))
            } else {
                postError(e)
            }
        }) { MainRepository.getJoinEventV2(param) }
    }

}
