package com.meltarix.portal.android.onlinestorage.utils.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * <p>An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.</p>
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
fun <T> LiveData<Event<T>?>.observeEvent(owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit) {
    // Null events and content that was already handled are dropped, so redelivery to a new
    // observer does not fire the callback again.
    observe(owner) { event ->
        event?.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    }
}

/**
 * The same as [observeEvent], for events whose content may be null.
 *
 * Important: notice that the content of the Event is defined as Nullable<T>
 */
fun <T> LiveData<Event<T?>>.observeNullableEvent(owner: LifecycleOwner, onEventUnhandledContent: (T?) -> Unit) {
    // ?.let also skips null content, so despite the nullable type the callback never receives
    // null.
    observe(owner) { event ->
        event?.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    }
}

/**
 * This does the same as [observeForever] but returns the [Observer]
 * to be able to use with [removeObserver].
 *
 */
fun <T> LiveData<Event<T>>.observeForeverEvent(onEventUnhandledContent: (T) -> Unit): Observer<Event<T>> {
    val observer = Observer { it: Event<T> ->
        it.contentIfNotHandled?.let { value ->
            onEventUnhandledContent(value)
        }
    }
    // observeForever is not tied to a lifecycle. The caller must keep the returned observer and
    // pass it to removeObserver to stop it.
    observeForever(observer)
    return observer
}
