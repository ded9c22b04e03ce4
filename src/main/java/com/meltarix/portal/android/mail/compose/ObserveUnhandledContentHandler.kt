/*
 * Wraps a callback as an event observer, passing each non-null, unhandled piece of content to it
 * exactly once.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.util.viewmodel.Event

class ObserveUnhandledContentHandler(
    private val onEventUnhandledContent: (Any) -> Unit
) : (Event<Any>?) -> Unit {
    override operator fun invoke(event: Event<Any>?) {
        event?.contentIfNotHandled?.let(onEventUnhandledContent)
    }
}
