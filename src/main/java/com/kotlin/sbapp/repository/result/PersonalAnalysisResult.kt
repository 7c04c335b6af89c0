/*
 * Bet statistics for sport and game share one Analysis shape; percentage is text, and data may be
 * null.
 */
package com.kotlin.sbapp.repository.result

data class PersonalAnalysisResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        val sport: Analysis,
        val game: Analysis
    ) {
        data class Analysis(
            val total_count: Int,
            val total_win_count: Int,
            val percentage: String
        )
    }
}
