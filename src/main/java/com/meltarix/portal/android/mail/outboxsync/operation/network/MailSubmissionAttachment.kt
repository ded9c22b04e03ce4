/*
 * Describes one attachment of a submission request. The source type decides how attachmentRef is
 * sent: as a local file whose bytes are embedded, as a drive URI, or as a forwarded reference.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

class MailSubmissionAttachment(
    val contentType: String,
    val filename: String,
    val attachmentRef: String?,
    val attachmentSourceType: OutboxAttachmentSourceType
) {
    override fun toString(): String {
        return "MailSubmissionAttachment(" +
                "contentType='$contentType', " +
                "filename='$filename', " +
                "attachmentRef=$attachmentRef, " +
                "attachmentSourceType=$attachmentSourceType)"
    }
}
