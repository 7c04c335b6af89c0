package com.kotlin.sbapp.repository.result

data class GoldInfoResult(
    val data: Data?,
    val status: Int
) {
    /**
     * gold is the main wallet balance as text; withdrawal_limit is what may be withdrawn now.
     */
    data class Data(
        val gold: String,
        val withdrawal_limit: Double
    )
}
