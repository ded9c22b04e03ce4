package com.meltarix.portal.database.repositories

import android.net.Uri

class AttachmentLocalPathUriQuery(
    private val repository: AttachmentRepository,
    private val id: Long
) {
    suspend operator fun invoke(): Uri? {
        val localPath = repository.attachmentDao.getAttachmentLocalPathUri(id)
        // Wraps the stored path string as a Uri without checking that the file exists.
        return Uri.parse(localPath)
    }
}
