package com.kotlin.sbapp.repository.result

/**
 * Body of the socket "letterSend" event: a new letter for the member.
 */
data class MessageSocketResult(
    val title: String,
    val content: String
)
