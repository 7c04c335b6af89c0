/*
 * Models a status and message response whose data is a non-null flat list of game entries with no
 * paging counts.
 */
package com.kotlin.sbapp.repository.result

data class GameListResult(
    val data: List<Data>,
    val msg: String,
    val status: Int
) {
    /**
     * maintenance_info is typed Any, so its shape goes unchecked.
     */
    data class Data(
        val game_open_type: String,
        val game_provider_id: Int,
        val id: Int,
        val image: String,
        val maintenance_info: Any,
        val name: String,
        val status: Int,
        val type: Int,
        val game_provider_name: String,
        val brand_game_category_id: List<String>
    )
}
