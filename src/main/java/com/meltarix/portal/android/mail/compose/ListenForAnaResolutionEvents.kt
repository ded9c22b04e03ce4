/*
 * Collects Ana resolution events only while the activity is at least started, using a fresh
 * collector each time it starts again.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MailComposeActivity.listenForAnaResolutionEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        AnaResolutionEventsCollector(this@listenForAnaResolutionEvents).collectAnaResolutionEvents()
    }
}
