package com.kotlin.sbapp.repository.result

/**
 * Answer of game/launch and game/roll-launch: the page to open for the game.
 */
data class GameLaunchResult(
    val data: Data?,
    val status: Int
) {
    data class Data(
        val url: String,
        val game_id: Int
    )
}
