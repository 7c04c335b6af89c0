package com.kotlin.sbapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

/**
 * Requests run on ioScope, which is cancelled with the view model. Failures go out as
 * errorResponse [status, msg]; maintainResponse signals maintenance.
 */
open class BaseViewModel : ViewModel() {
    val ioScope = viewModelScope + Dispatchers.IO
    val errorResponse = MutableLiveData<List<String>>()
    val maintainResponse = MutableLiveData<String>()
}
