package com.kotlin.sbapp.repository.result

data class AllBankResult(
    val data: Any?,
    val msg: String,
    val status: Int
)
