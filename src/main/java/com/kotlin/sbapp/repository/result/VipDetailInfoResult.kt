package com.kotlin.sbapp.repository.result

data class VipDetailInfoResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
