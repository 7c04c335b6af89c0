package com.kotlin.sbapp.repository.result

data class LeaveResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
