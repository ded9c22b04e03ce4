/*
 * Narrows status to a Byte with toByte, keeping its low eight bits (300 becomes 44), then updates
 * through the repository's DAO.
 */
package com.meltarix.portal.database.repositories

class AttachmentStatusUpdate(
    private val repository: AttachmentRepository,
    private val id: Long,
    status: Int
) {
    private val status: Byte = status.toByte()

    suspend operator fun invoke(): Int {
        return repository.attachmentDao.updateAttachmentStatusById(id, status)
    }
}
