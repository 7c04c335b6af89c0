package com.kotlin.sbapp.repository.result

data class BaseAnyResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
