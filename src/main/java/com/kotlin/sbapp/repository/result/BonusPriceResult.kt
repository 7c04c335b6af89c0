package com.kotlin.sbapp.repository.result

/**
 * A preset deposit amount with the bonus percent and cap of the event tier it falls in; built on
 * the client.
 */
data class BonusPriceResult(
    val price: String,
    val prize: String,
    val upper_limit: Double
)
