/*
 * Counts arrive as Int, while the deposit percentage and commission arrive as text.
 */
package com.kotlin.sbapp.repository.result

data class PromotionAnalysisResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        val children_count: Int,
        val children_deposit_count: Int,
        val deposite_percentage: String,
        val commission: String
    )
}
