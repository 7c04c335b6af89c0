package com.kotlin.sbapp.repository.result

/**
 * data is the balance held in one game provider's wallet, as text.
 */
data class OneGameBalance_R(
    val data: String?,
    val msg: String,
    val status: Int
)
