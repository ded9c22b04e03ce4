/*
 * Shows purchase launch errors only while started; collection is cancelled on stop and begins
 * again on the next start.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MailComposeActivity.listenForInAppPurchaseActivityLaunchErrors() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectInAppPurchaseActivityLaunchErrors()
    }
}
