package com.kotlin.sbapp.repository.result

/**
 * The wallets a member may withdraw from, keyed "common" or "commission".
 */
data class WithdrawalWalletResult(
    val data: List<Data>,
    val status: Int
) {
    data class Data(
        val key: String,
        val name: String,
        val amount: String,
        val amount_limit: AmountLimit
    ) {
        data class AmountLimit(
            val min: Int,
            val max: Int
        )
    }
}
