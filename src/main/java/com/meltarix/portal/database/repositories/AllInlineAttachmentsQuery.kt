package com.meltarix.portal.database.repositories

import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentConverter

class AllInlineAttachmentsQuery(
    private val repository: AttachmentRepository,
    private val mailInternalId: Long
) {
    suspend operator fun invoke(): List<Attachment> {
        // Throws IllegalStateException when the mail row is missing, before any attachment is
        // read.
        val accountId = repository.getAccountIdByMailId(mailInternalId)!!
        return repository
                .attachmentDao
                .getAllInlineAttachments(mailInternalId)
                .map {
                    // Every entry gets the same account id, taken from the owning mail.
                    AttachmentConverter.fromAttachmentEntity(it, accountId)
                }
    }
}
