/*
 * Wraps a list of ranking events, each with brand, status and display flags, allowed game types
 * and games, and start and end values.
 */
package com.kotlin.sbapp.repository.result

data class RankingTypeResult(
    val event: List<Event>
) {
    data class Event(
        val allow_game_types: String,
        val allow_games: String,
        val brand_id: Int,
        val end_at: Int,
        val id: Int,
        val is_show: Int,
        val is_sys_disabled: Int,
        val start_at: Int,
        val status: Int
    )
}
