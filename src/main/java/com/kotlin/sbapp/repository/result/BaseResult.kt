package com.kotlin.sbapp.repository.result

/**
 * data carries a text reply when there is one (e.g. the commission-to-main message, or the balance
 * of one game provider's wallet), else null.
 */
data class BaseResult(
    val data: String?,
    val msg: String,
    val status: Int
)
