package com.kotlin.sbapp.repository.result

/**
 * Answer of the short-link service (YOURLS, format json).
 */
data class ShortUrlResult(
    val shorturl: String
)
