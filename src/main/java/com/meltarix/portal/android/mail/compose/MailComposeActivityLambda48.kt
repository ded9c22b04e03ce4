/*
 * Runnable that re-enables a recipient text watcher, but does nothing once the activity is
 * finishing, so a closing screen gets no more watcher work.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher

class MailComposeActivityLambda48(
    val activity: MailComposeActivity,
    val `$watcher`: ComposeRecipientEditTextTextWatcher
) : Runnable {
    public override fun run() {
        if (!activity.isFinishing()) {
            `$watcher`.enabled = true
        }
    }
}
