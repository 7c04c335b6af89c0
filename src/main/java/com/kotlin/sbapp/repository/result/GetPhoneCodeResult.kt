package com.kotlin.sbapp.repository.result

data class GetPhoneCodeResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
