/*
 * Suspends until the condition returns true or the timeout passes, without reporting which of the
 * two happened.
 */
package com.meltarix.portal.android.mail.tracking.util

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

suspend fun waitFor(timeoutMillis: Long, intervalMillis: Long, condition: () -> Boolean) {
    try {
        withTimeout(timeoutMillis) {
            // The condition is checked before the first delay, so a condition that is already true
            // returns at once.
            while (!condition()) {
                delay(intervalMillis)
            }
        }
    } catch (_: TimeoutCancellationException) {
        // timeout reached, stop waiting
    }
}
