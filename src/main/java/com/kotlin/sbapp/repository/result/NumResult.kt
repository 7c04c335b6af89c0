/*
 * Holds a count tied to a brand, with an untyped message field.
 */
package com.kotlin.sbapp.repository.result

data class NumResult(
    val brand_id: Int,
    val msg: Any,
    val num: Int
)
