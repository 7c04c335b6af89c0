/*
 * Quick-bar entries; image is nullable, so an entry may lack one.
 */
package com.kotlin.sbapp.repository.result

data class QuickBarResult(
    val data: List<Data>
) {
    data class Data(
        val type: String,
        val image: String?,
        val url: String,
        val open_type: String
    )
}
