/*
 * Runs the debounced body collection only while the activity is STARTED. It is cancelled on stop,
 * and a fresh debounce collector starts on every restart.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ComposeBodyLifecycleCollector(
    private val activity: MailComposeActivity,
    private val model: MailComposeViewModel
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ComposeBodyDebounceCollector(activity, model).collect()
        }
    }
}
