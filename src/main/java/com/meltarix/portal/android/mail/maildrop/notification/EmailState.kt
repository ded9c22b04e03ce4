/*
 * Holds the fixed states shown in the MailDrop live notification, each pairing a text, a progress
 * value and a title.
 */
package com.meltarix.portal.android.mail.maildrop.notification

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.maildrop.R

/**
 * progress is read against a maximum of 100, so 48 draws the bar about half full; contentTitle
 * defaults to the normal title.
 */
data class EmailState(
    val contentText: StringValue,
    val progress: Int,
    val contentTitle: StringValue = StringValue.of(R.string.maildrop_live_notification_title)
) {

    companion object {

        /**
         * Starts at 1 rather than 0, so the first upload step already shows some progress.
         */
        val UPLOADING_ATTACHMENTS = EmailState(
            StringValue.of(R.string.maildrop_live_notification_text_uploading_attachments),
            1
        )

        val PREPARING_SHARE_LINK = EmailState(
            StringValue.of(R.string.maildrop_live_notification_text_preparing_share_link),
            48
        )

        /**
         * Stays at 99 rather than 100.
         */
        val COMPLETE = EmailState(
            StringValue.of(R.string.maildrop_live_notification_text_complete),
            99
        )

        /**
         * Only ERROR overrides the title, and its 0 progress empties the bar.
         */
        val ERROR = EmailState(
            StringValue.of(R.string.maildrop_live_notification_text_error),
            0,
            StringValue.of(R.string.maildrop_live_notification_title_error)
        )

        /**
         * Lists all four states in flow order, ending with the error state.
         */
        val entries = listOf(
            UPLOADING_ATTACHMENTS, PREPARING_SHARE_LINK, COMPLETE, ERROR
        )
    }
}
