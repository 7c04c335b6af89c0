package com.kotlin.sbapp.repository.result

/**
 * The games of one provider, read for their names.
 */
data class GameMapResult(
    val data: List<Data>?
) {
    data class Data(
        val game_provider_id: Int,
        val id: Int,
        val name: String
    )
}
