package com.meltarix.portal.util.viewmodel

/**
 * Data handed out by a LiveData once: [getContentIfNotHandled] gives it to the first caller
 * only, [peekContent] and [content] give it without handling it.
 */
open class Event<out T>(private val data: T) {

    var hasBeenHandled = false
        private set

    val content: T
        get() = data

    val contentIfNotHandled: T?
        @JvmName("takeContentIfNotHandled")
        get() = getContentIfNotHandled()

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            data
        }

    fun peekContent(): T = data
}
