package com.kotlin.sbapp.repository.result

/**
 * data is the main wallet balance as text, e.g. "1234.5".
 */
data class GoldResult(
    val data: String
)
