package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

class OutboxItemConverter(
    private val timeRetriever: TimeRetriever
) {

    /**
     * The draft gets the conversion time as its creation time and starts as PENDING, read and not
     * flagged. A missing priority, or one with no DraftPriority entry, falls back to NORMAL.
     */
    fun convertToDraftRepresentation(outboxMailItem: OutboxMailRepresentation): DraftRepresentation {
        return DraftRepresentation(
            accountId = outboxMailItem.accountId,
            date = outboxMailItem.date,
            creationTime = System.currentTimeMillis(),
            draftSyncState = DraftSyncState.PENDING,
            bodyUri = outboxMailItem.bodyUri,
            localQuoteUri = null,
            subject = outboxMailItem.subject,
            sender = outboxMailItem.sender,
            from = outboxMailItem.from,
            to = outboxMailItem.to,
            cc = outboxMailItem.cc,
            bcc = outboxMailItem.bcc,
            priority = outboxMailItem.priority?.let { DraftPriority.map[it.priorityInt.toInt()] } ?: DraftPriority.NORMAL,
            dispositionNotificationRequested = outboxMailItem.dispositionNotificationRequested,
            previewText = outboxMailItem.previewText.orEmpty(),
            isRead = true,
            isFlagged = false,
            hasAttachments = outboxMailItem.hasAttachments,
        )
    }

    companion object {
        /**
         * The attachment keeps its file and thumbnail URIs. Unlike priority, sourceType has no
         * fallback, so a missing or unmapped value yields null.
         */
        fun convertToAttachmentRepresentation(attachmentForOutbox: OutboxAttachmentRepresentation): AttachmentRepresentation {
            return AttachmentRepresentation(
                id = null,
                name = attachmentForOutbox.name,
                attachmentUri = attachmentForOutbox.attachmentUri,
                thumbnailUri = attachmentForOutbox.thumbnailUri,
                size = attachmentForOutbox.size,
                contentType = attachmentForOutbox.contentType,
                draftSourceType = attachmentForOutbox.attachmentSourceType?.let { DraftAttachmentSourceType.map[it.value.toInt()] },
            )
        }
    }
}
