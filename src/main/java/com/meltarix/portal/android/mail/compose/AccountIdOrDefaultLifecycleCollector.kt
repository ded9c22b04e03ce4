/*
 * Collects account IDs only while the activity is STARTED. Collection is cancelled on stop and
 * restarts with a new collector each time.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class AccountIdOrDefaultLifecycleCollector(
    private val activity: MailComposeActivity
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AccountIdOrDefaultCollector(activity).collect()
        }
    }
}
