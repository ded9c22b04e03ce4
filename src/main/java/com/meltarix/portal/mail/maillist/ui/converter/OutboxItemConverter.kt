package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.util.Date

/**
 * Every draft converted from the outbox starts with no retries.
 */
private const val DEFAULT_RETRY_COUNT = 0L

class OutboxItemConverter(
    private val timeRetriever: TimeRetriever
) {

    /**
     * The draft gets the conversion time as its creation time and starts as PENDING. A priority
     * number with no DraftPriority entry falls back to NORMAL.
     */
    fun convertToDraftRepresentation(outboxMailItem: OutboxMailRepresentation): DraftRepresentation {
        return DraftRepresentation(
            accountId = outboxMailItem.accountId,
            creationTime = Date(System.currentTimeMillis()),
            draftSyncState = DraftSyncState.PENDING,
            bodyUri = outboxMailItem.bodyUri,
            subject = outboxMailItem.subject,
            sender = outboxMailItem.sender,
            from = outboxMailItem.from,
            to = outboxMailItem.to,
            cc = outboxMailItem.cc,
            bcc = outboxMailItem.bcc,
            priority = DraftPriority.map[outboxMailItem.priority.priorityInt.toInt()] ?: DraftPriority.NORMAL,
            dispositionNotificationRequested = outboxMailItem.dispositionNotificationRequested,
            previewText = outboxMailItem.previewText,
            retryCount = DEFAULT_RETRY_COUNT
        )
    }

    companion object {
        /**
         * The file's URI goes into contentLocation and the thumbnail's into contentId, while
         * attachmentUri stays null. Unlike priority, sourceType has no fallback, so an unmapped
         * value yields null.
         */
        fun convertToAttachmentRepresentation(attachmentForOutbox: OutboxAttachmentRepresentation): AttachmentRepresentation {
            return AttachmentRepresentation(
                attachmentUri = null,
                name = attachmentForOutbox.name,
                contentLocation = attachmentForOutbox.attachmentUri.toString(),
                contentId = attachmentForOutbox.thumbnailUri.toString(),
                size = attachmentForOutbox.size,
                contentType = attachmentForOutbox.contentType,
                sourceType = DraftAttachmentSourceType.map[attachmentForOutbox.attachmentSourceType.value.toInt()]
            )
        }
    }
}
