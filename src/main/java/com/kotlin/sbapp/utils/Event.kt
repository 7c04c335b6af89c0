package com.kotlin.sbapp.utils

/**
 * Wraps a LiveData value that must be acted on once, e.g. opening a game: a second observer or a
 * re-delivered value gets null.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandledValue") get() = getContentIfNotHandled()

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
