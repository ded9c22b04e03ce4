/*
 * Shows a short toast when attachments are still copying. The text comes from a plurals resource,
 * chosen by the count carried in the event, so counts of 1 and 3 can pick different plural forms.
 * A null event or null content shows nothing.
 */
package com.meltarix.portal.android.mail.compose

import android.widget.Toast
import com.meltarix.portal.util.viewmodel.Event

class ComposeAttachmentStillCopyingObserver(private val activity: MailComposeActivity) :
    (Event<Int>?) -> Unit {
    override fun invoke(event: Event<Int>?) {
        event?.getContentIfNotHandled()?.let { nbStillCopyingAttachments ->
            Toast.makeText(
                /* context = */ activity.applicationContext,
                /* text = */ activity.resources.getQuantityString(
                    R.plurals.compose_error_attachment_still_copying,
                    nbStillCopyingAttachments
                ),
                /* duration = */ Toast.LENGTH_SHORT
            ).show()
        }
    }
}
