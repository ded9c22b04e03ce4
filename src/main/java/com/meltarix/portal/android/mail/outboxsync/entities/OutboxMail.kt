package com.meltarix.portal.android.mail.outboxsync.entities

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * Outbox Mail entity for external outbox source
 */
data class OutboxMail(

        /**
         * Outbox mail ID
         */
        val id: Long,

        /**
         * Mail Account ID
         */
        val accountId: Long,

        /**
         * Mail Subject
         */
        val subject: String?,

        /**
         * Mail sender
         */
        val sender: String,

        /**
         * From combo
         */
        val from: String,

        /**
         * Included body plain text preview
         */
        val previewText: String?,

        /**
         * Combo of TO addresses
         */
        val to: String?,

        /**
         * Combo of CC addresses
         */
        val cc: String?,

        /**
         * Combo of BCC addresses
         */
        val bcc: String?,

        /**
         * Priority of the mail
         */
        val priority: OutboxMailPriority,

        /**
         * Notification on mail delivery requested
         */
        val dispositionNotificationRequested: Boolean,

        /**
         * URI of the mail body
         */
        val bodyUri: String,

        /**
         * Sync state of the outbox mail
         */
        val outboxSyncState: OutboxSyncState,

        val creationDate: Date,

        /**
         * Optional status message
         */
        val enhancedStatusMessage: String?,

        /**
         * Id of the forwarded quoted mail
         */
        val forwardedQuotedMailId: String?,

        /**
         * Id of the replied quoted mail
         */
        val replayedQuotedMailId: String?,

        /**
         * Whether the outbox mail body is in html
         */
        val isHtml: Boolean,


    /**
     * The UUID value of the outbox mail
     */
    val uuid: String
)
