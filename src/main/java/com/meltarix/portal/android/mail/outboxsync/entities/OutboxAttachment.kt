package com.meltarix.portal.android.mail.outboxsync.entities

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * Outbox Attachment for external source outbox
 */
data class OutboxAttachment(

        /**
         * Outbox attachment ID
         */
        val id: Long?,

        /**
         * Outbox Mail ID reference
         */
        val mailId: Long,

        /**
         * The display name of attachment
         */
        val name: String?,

        /**
         * Attachment document URI
         */
        val attachmentUri: String?,

        /**
         * Attachment source URI
         */
        val sourceUri: String?,

        /**
         * Attachment Thumbnail URI
         */
        val thumbnailUri: String?,

        /**
         * Attachment Size
         */
        val size: Long?,

        /**
         * Attachment Content type
         */
        val contentType: String?,

        /**
         * Attachment Source Type
         */
        val attachmentSourceType: OutboxAttachmentSourceType
)
