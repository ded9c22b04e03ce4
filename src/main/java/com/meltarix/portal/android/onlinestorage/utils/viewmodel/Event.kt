package com.meltarix.portal.android.onlinestorage.utils.viewmodel

/**
 * A value posted through LiveData that is to be handled once: contentIfNotHandled gives it the
 * first time and null afterwards, so a new observer does not handle it again.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
