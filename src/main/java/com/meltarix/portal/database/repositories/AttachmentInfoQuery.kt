package com.meltarix.portal.database.repositories

import com.meltarix.portal.core.AttachmentInfo

class AttachmentInfoQuery(
    private val repository: AttachmentRepository,
    private val id: Long
) {
    suspend operator fun invoke(): AttachmentInfo? {
        val attachmentEntity = repository.attachmentDao.getAttachment(id) ?: return null
        // An attachment without a name yields no info at all.
        val name = attachmentEntity.name ?: return null
        // Size is narrowed to Int.
        return AttachmentInfo(name, attachmentEntity.size.toInt())
    }
}
