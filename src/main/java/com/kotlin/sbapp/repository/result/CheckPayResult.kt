package com.kotlin.sbapp.repository.result

/**
 * The withdrawal preview: status "deny" refuses it with message, otherwise amount less
 * withdrawal_fee gives actual_amount.
 */
data class CheckPayResult(
    val data: Data
) {
    data class Data(
        val status: String,
        val amount: String,
        val withdrawal_fee: Double,
        val actual_amount: Double,
        val message: String
    )
}
