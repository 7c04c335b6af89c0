package com.kotlin.sbapp.repository.result

data class ResetPasswordResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
