package com.kotlin.sbapp.repository.result

/**
 * The internal bank-card deposit entry; it is listed only when enabled is 1.
 */
data class DepositBankCardIntResult(
    val data: Data
) {
    data class Data(
        val enabled: Int,
        val image: String,
        val name: String,
        val cs_url: String,
        val show_message: String
    )
}
