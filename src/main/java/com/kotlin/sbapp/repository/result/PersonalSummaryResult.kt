package com.kotlin.sbapp.repository.result

/**
 * Totals of the chosen period, as text.
 */
data class PersonalSummaryResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        val deposit: String,
        val withdrawal: String,
        val valid_bet: String,
        val bonus: String,
        val rebate: String,
        val commission: String
    )
}
