package com.kotlin.sbapp.repository.result

/**
 * The deposit event's bonus tiers: a deposit between min and max gets prize percent, capped at
 * upper_limit.
 */
data class EventDetailDepositResult(
    val data: Data?
) {
    data class Data(
        val setting: List<Setting>?
    ) {
        data class Setting(
            val min_deposit_amount: Int,
            val max_deposit_amount: Int,
            val prize: String,
            val upper_limit: Double
        )
    }
}
