package com.kotlin.sbapp.repository.result

/**
 * data.content is the payment page to open; data is null when the payment is refused, and msg
 * says why.
 */
data class DepositPaymentResult(
    val data: Data?,
    val msg: String
) {
    data class Data(
        val content: String
    )
}
