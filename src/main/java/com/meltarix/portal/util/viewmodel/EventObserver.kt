/*
 * Delivers one-shot Event content to LiveData observers. Both EventObserver and observeEvent call
 * the callback only when getContentIfNotHandled returns non-null, so content that was already
 * handled is skipped.
 */
package com.meltarix.portal.util.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: EventLambda<T>) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent.execute(it)
        }
    }

    fun interface EventLambda<T> {
        fun execute(value: T)
    }

}

/** Observes [Event]s, calling [onEventUnhandledContent] only with content not yet handled. */
fun <T> LiveData<out Event<T>?>.observeEvent(owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit) {
    // A null event emitted by the LiveData is ignored too, so the callback never receives null.
    observe(owner) { event ->
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
