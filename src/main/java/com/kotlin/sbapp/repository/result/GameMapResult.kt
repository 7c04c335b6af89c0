package com.kotlin.sbapp.repository.result

/**
 * The games of one provider, read for their names.
 */
data class GameMapResult(
    val data: List<Data>?,
    val msg: String,
    val status: Int
) {
    data class Data(
        val game_provider_id: Int,
        val id: Int,
        val name: String
    )
}
