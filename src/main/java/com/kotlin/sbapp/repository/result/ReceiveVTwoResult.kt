package com.kotlin.sbapp.repository.result

data class ReceiveVTwoResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
