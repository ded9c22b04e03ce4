package com.meltarix.portal.database.repositories

class AttachmentContentTypeQuery(
    private val repository: AttachmentRepository,
    private val id: Long
) {
    suspend operator fun invoke(): String? {
        // Null both when the row is missing and when it has no content type.
        return repository.attachmentDao.getAttachment(id)?.contentType
    }
}
