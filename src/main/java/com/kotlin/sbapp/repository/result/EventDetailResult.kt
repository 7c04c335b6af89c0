package com.kotlin.sbapp.repository.result

/**
 * The daily sign-in event: one setting per day, with its prize and whether it was claimed
 * (status 1).
 */
data class EventDetailResult(
    val data: Data
) {
    data class Data(
        val setting: List<Setting>
    ) {
        data class Setting(
            val day_index: Int,
            val prize: String,
            val status: Int
        )
    }
}
