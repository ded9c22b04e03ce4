/*
 * Turns attachment state events from the compose screen into user feedback. A null event, or one
 * whose getContentIfNotHandled yields null, does nothing. Otherwise the when picks one reaction
 * for each AttachmentState. NO_ERROR shows a long toast on the application context. The silent,
 * local-store and size-limit states produce nothing here. Each remaining error state calls
 * ColoredSnackbar.make on composeScrollView with its own message string and a short length.
 */
package com.meltarix.portal.android.mail.compose

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event

/**
 * Implementing the function type lets an instance be passed directly wherever a callback taking a
 * nullable attachment state event is expected.
 */
class AttachmentStateObserver(private val activity: MailComposeActivity) : (Event<AttachmentState?>?) -> Unit {
    override fun invoke(event: Event<AttachmentState?>?) {
        event?.getContentIfNotHandled()?.let {
            when (it) {
                // The toast uses the application context rather than the activity itself, so it
                // holds no reference to the activity.
                AttachmentState.NO_ERROR ->
                    Toast.makeText(
                        /* context = */ activity.applicationContext,
                        /* resId = */ R.string.compose_attachment_added,
                        /* duration = */ Toast.LENGTH_LONG
                    )
                        .show()
                // These branches must stay, even though empty, to keep the when exhaustive.
                AttachmentState.ADDED_SILENT, AttachmentState.LOCAL_STORE_ERROR,
                AttachmentState.ATTACHMENT_SIZE_LIMIT_EXCEEDED -> {
                    // Nothing is shown for this state here
                }
                // All error branches below follow one pattern: the same anchor view, a
                // state-specific string resource, and LENGTH_SHORT. Only the message differs
                // between them.
                AttachmentState.ERROR_DOWNLOAD -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_download_attachment_error,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
                AttachmentState.ERROR_DELETE -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_delete_attachment_error,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
                AttachmentState.ALREADY_EXISTS -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_attachment_already_exists,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
                AttachmentState.ALREADY_EXCEEDS_MAX_SPACE -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_attachment_not_enough_space,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
                AttachmentState.FILE_NOT_FOUND -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_attachment_file_not_found,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
                AttachmentState.SURREPTITIOUS_FILE_FORMAT -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_attachment_surrepticious_file,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
                AttachmentState.COPYING_ERROR -> ColoredSnackbar.make(
                    /* view = */ activity.composeScrollView,
                    /* textId = */ R.string.compose_attachment_copying_error,
                    /* length = */ Snackbar.LENGTH_SHORT
                )
            }
        }
    }
}
