/*
 * Builds a fresh recipient text watcher for the activity's to field, keyed by that field's view
 * id, on each call.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher

internal class ToRecipientWatcherFactory(
    private val activity: MailComposeActivity
) : () -> ComposeRecipientEditTextTextWatcher {
    override operator fun invoke() = ComposeRecipientEditTextTextWatcher(activity, activity.toEditText.id)
}
