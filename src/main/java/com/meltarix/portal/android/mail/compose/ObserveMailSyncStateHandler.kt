/*
 * Turns draft sync results, delivered as one-shot events, into snackbars on the compose scroll
 * view. Each state that is reported gets its own message. A handled or null event, REMOTE_SYNCED,
 * and any state not listed here show nothing.
 */
package com.meltarix.portal.android.mail.compose

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event

class ObserveMailSyncStateHandler(private val activity: MailComposeActivity) : (Event<MailSyncState>?) -> Unit {

    override operator fun invoke(event: Event<MailSyncState>?) {
        // contentIfNotHandled gives null for an event that was already consumed, so a reposted
        // value does not show a second snackbar.
        event?.contentIfNotHandled?.let {
            when (it) {
                // Every snackbar here uses LENGTH_INDEFINITE, so it stays on screen until the user
                // dismisses it or another snackbar replaces it.
                MailSyncState.QUOTA_EXCEEDED ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_draft_quota_exceeded,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                MailSyncState.ATTACHMENTS_LOST ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_draft_attachments_lost,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                MailSyncState.GENERIC_ERROR ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_draft_generic_error,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                MailSyncState.NETWORK_ERROR ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_draft_network_error,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                // REMOTE_SYNCED needs no message; NOT_SYNCED shows the "not synced yet" message.
                MailSyncState.REMOTE_SYNCED -> Unit
                MailSyncState.NOT_SYNCED ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_draft_not_synced_yet,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                // A message that is too big gets its own text rather than the generic error text.
                MailSyncState.TOO_BIG_MESSAGE ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_draft_message_too_big,
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                // Any other state shows no snackbar
                else -> Unit
            }
        }
    }
}
