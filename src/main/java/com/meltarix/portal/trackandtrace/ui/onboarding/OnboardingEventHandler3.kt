/*
 * Passes the content of each new Event on as a Boolean; null input and events already consumed
 * produce no call.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.util.viewmodel.Event

class OnboardingEventHandler3(private val onEventUnhandledContent:(Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Event<*>?)?.contentIfNotHandled?.let {
            onEventUnhandledContent(it as Boolean)
        }
    }
}
