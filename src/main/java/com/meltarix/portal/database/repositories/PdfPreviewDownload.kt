package com.meltarix.portal.database.repositories

import java.io.File

class PdfPreviewDownload(
    private val repository: AttachmentRepository,
    private val attachmentId: Long,
    private val accountId: Long
) {

    suspend operator fun invoke(): String? {
        // One cache file per attachment id, e.g. id 42 gives attachment_preview_42.temp. An
        // existing file is reused as is, with no download.
        val cache = File(repository.context.cacheDir, "attachment_preview_$attachmentId.temp")
        return if (cache.exists()) {
            cache.path
        } else {
            repository.downloadPreviewFile(accountId, attachmentId, cache)
        }
    }

}
