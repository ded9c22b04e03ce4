package com.meltarix.portal.android.mail.outboxsync.conversion

import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

/**
 * Maps outbox entities to their representation types. It keeps the input order and does no I/O.
 */
class RepresentationConverter {

    /**
     * Converts OutboxAttachments to OutboxAttachmentRepresentations
     *
     * @param attachmentEntities list of OutboxAttachment objects
     * @return list of AttachmentRepresentation representing the passed attachment entities.
     */
    fun convertOutboxAttachmentsToAttachmentRepresentations(
        attachmentEntities: List<OutboxAttachment>
    ): ArrayList<OutboxAttachmentRepresentation> {
        // Presized to the input count, because exactly one entry is added per entity. An empty
        // input gives an empty list.
        val attachmentList: ArrayList<OutboxAttachmentRepresentation> = ArrayList(

            attachmentEntities.size
        )
        val attachments = attachmentEntities
        for (attachment in attachments) {
            // The entity's id, mailId and sourceUri are not carried over into the representation.
            attachmentList.add(
                OutboxAttachmentRepresentation(
                    attachment.name,
                    attachment.attachmentUri,
                    attachment.thumbnailUri,
                    attachment.size,
                    attachment.contentType,
                    attachment.attachmentSourceType
                )
            )
        }
        return attachmentList
    }

    /**
     * Convert an OutboxMail to an OutboxMailRepresentation.
     *
     * @return an OutboxMailRepresentation, a struct to hold of OutboxMail
     */
    fun convertOutboxMailToOutboxMailRepresentation(
        mail: OutboxMail,
        hasAttachments: Boolean
    ): OutboxMailRepresentation {
        // Null subject, previewText, to, cc, bcc and forwardedQuotedMailId become empty strings.
        // Sender, from and replayedQuotedMailId pass through unchanged and may stay null.
        // hasAttachments comes from the caller, not from the entity.
        return OutboxMailRepresentation(
            id = mail.id,
            accountId = mail.accountId,
            date = mail.creationDate,
            outboxSyncState = mail.outboxSyncState,
            bodyUri = mail.bodyUri,
            subject = mail.subject.orEmpty(),
            sender = mail.sender,
            from = mail.from,
            previewText = mail.previewText.orEmpty(),
            to = mail.to.orEmpty(),
            cc = mail.cc.orEmpty(),
            bcc = mail.bcc.orEmpty(),
            priority = mail.priority,
            dispositionNotificationRequested = mail.dispositionNotificationRequested,
            hasAttachments = hasAttachments,
            forwardedQuotedMailId = mail.forwardedQuotedMailId.orEmpty(),
            replayedQuotedMailId = mail.replayedQuotedMailId,
            isHtmlContent = mail.isHtml,
            uuid = mail.uuid
        )
    }
}
