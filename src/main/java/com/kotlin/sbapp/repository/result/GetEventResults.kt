/*
 * Parsed from a data object wrapping a list; is_show_in_withdrawal is an Int flag, not a Boolean.
 */
package com.kotlin.sbapp.repository.result

data class GetEventResults(
    val data: Data
) {
    data class Data(
        val list: List<DataInside>
    ) {
        data class DataInside(
            val id: Int,
            val type: String,
            val image_mobile: String,
            val is_show_in_withdrawal: Int
        )
    }
}
