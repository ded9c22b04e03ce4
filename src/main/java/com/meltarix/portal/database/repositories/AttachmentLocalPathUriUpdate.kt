/*
 * Stores a local path string against one attachment id through the repository's DAO and returns
 * the DAO's Int result.
 */
package com.meltarix.portal.database.repositories

class AttachmentLocalPathUriUpdate(
    private val repository: AttachmentRepository,
    private val id: Long,
    private val attachmentPath: String
) {
    suspend operator fun invoke(): Int {
        return repository.attachmentDao.updateAttachmentLocalPathURI(id, attachmentPath)
    }
}
