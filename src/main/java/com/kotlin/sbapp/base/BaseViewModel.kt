package com.kotlin.sbapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.kotlin.sbapp.repository.result.ErrorResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import retrofit2.HttpException

/**
 * Requests run on ioScope, which is cancelled with the view model. Failures go out as
 * errorResponse [status, msg]; maintainResponse signals maintenance.
 */
open class BaseViewModel : ViewModel() {
    val ioScope = viewModelScope + Dispatchers.IO
    val errorResponse = MutableLiveData<List<String>>()
    val maintainResponse = MutableLiveData<String>()

    /**
     * Runs [call] on ioScope; its answer goes to [response], a failure to [onError].
     */
    fun <T> request(
        response: MutableLiveData<T>,
        onError: (Throwable) -> Unit = { postError(it) },
        call: suspend () -> T
    ) {
        ioScope.launch { postAnswer(response, onError, call) }
    }

    suspend fun <T> postAnswer(
        response: MutableLiveData<T>,
        onError: (Throwable) -> Unit = { postError(it) },
        call: suspend () -> T
    ) {
        try {
            response.postValue(call())
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /**
     * An HTTP error posts the status and message of its body, or for a 422 the whole body to
     * [fieldErrorResponse] when the form has one; any other failure (no answer, time out) posts
     * STATUS_OTHER, which the screens show as a time-out notice.
     */
    fun postError(e: Throwable, fieldErrorResponse: MutableLiveData<ErrorResult>? = null) {
        if (e is HttpException) {
            val result = runCatching { Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java) }.getOrNull()
                ?: ErrorResult(null, e.message(), e.code())
            if (e.code() == 422 && fieldErrorResponse != null) {
                fieldErrorResponse.postValue(result)
            } else {
                errorResponse.postValue(listOf(result.status.toString(), result.msg))
            }
        } else {
            errorResponse.postValue(listOf(BaseApp.STATUS_OTHER.toString(), e.message ?: ""))
        }
    }
}
