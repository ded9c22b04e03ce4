/*
 * Passes an unhandled Event's content on as Unit, so other content types throw; null or
 * already-handled events do nothing.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.util.viewmodel.Event

class OnboardingEventHandler4(private val onEventUnhandledContent:(Unit) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Event<*>?)?.contentIfNotHandled?.let {
            onEventUnhandledContent(it as Unit)
        }
    }
}
