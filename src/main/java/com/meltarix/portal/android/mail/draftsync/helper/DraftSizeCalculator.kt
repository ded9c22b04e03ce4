/*
 * Estimates a revision's outgoing size and maps it to a sync state. The estimate adds a fixed
 * overhead, the body file's length and each attachment's Base64 size, then compares it with the
 * account's free space and maximum mail size. Quota is checked first, so a draft over both limits
 * reports MAILBOX_QUOTA_EXCEEDED.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper
import com.meltarix.portal.entity.AttachmentHelper
import java.net.URI

/**
 * Calculates the expected [DraftSyncState] according to the storage information that
 * this class fetches via [moduleAdapter]
 */
class DraftSizeCalculator(
    private val fileWrapper: FileWrapper,
    private val moduleAdapter: DraftSyncModuleAdapter,
    private val attachmentHelper: AttachmentHelper
) {

    fun getExpectedDraftSyncState(accountId: Long, revision: Revision, attachments: List<DraftAttachment>) : DraftSyncState{
        // Running byte total, seeded with the 300-byte overhead.
        var message = DRAFT_OVERHEAD.toLong()

        // Get body size.
        val bodyUri = revision.bodyUri
        bodyUri?.let { uri ->
            if (uri.isNotEmpty()) {
                // A null or empty bodyUri adds nothing; any other value must parse, or URI.create
                // throws.
                val bodyFileSize = fileWrapper
                    .getFile(URI.create(uri)).length()
                message += bodyFileSize
            }
        }

        // Get attachment size.
        for (attachment in attachments) {
            // An attachment with unknown size counts as zero.
            message += attachmentHelper.calculateBase64Size(attachment.size ?: 0L)
        }

        // Check free space.
        val freeSpaceForAccount = moduleAdapter.getFreeSpaceForAccount(accountId)
        // E.g. 300 overhead + 1,000 body = 1,300 against 1,200 free returns
        // MAILBOX_QUOTA_EXCEEDED.
        if (message > freeSpaceForAccount) {
            return DraftSyncState.MAILBOX_QUOTA_EXCEEDED
        }

        // Check max draft size.
        if (message > moduleAdapter.getMaxMailSize(accountId)) {
            return DraftSyncState.DRAFT_TOO_BIG
        }

        // Reached when the total is at most both limits, since the checks use strict greater-than.
        return DraftSyncState.PENDING
    }

    companion object {
        private const val DRAFT_OVERHEAD = 300
    }
}
