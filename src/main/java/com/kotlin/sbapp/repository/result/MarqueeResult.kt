/*
 * The marquee lines arrive as a plain list of strings in data.
 */
package com.kotlin.sbapp.repository.result

data class MarqueeResult(
    val data: List<String>
)
