package com.kotlin.sbapp.repository.result

/**
 * Body of the socket "point" event: the new main wallet balance as text.
 */
data class SocketGoldResult(
    val gold: String
)
