/*
 * Fetches a PDF preview of the attachment through the repository, loads it into pdfPagesRenderer
 * and publishes the renderer, or posts an error and the fallback icon when no path comes back.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.mail.R
import com.meltarix.portal.util.viewmodel.Event
import java.io.File

internal suspend fun AttachmentPreviewViewModel.startPdfPreviewDownload() {
    val filepath = attachmentRepository.downloadAttachmentPdfPreview(attachment.id, attachment.accountId)
    val path = filepath ?: run {
        errorMessageLiveData.postValue(Event(R.string.message_pdf_could_not_get_loaded))
        showFallbackIconLiveData.postValue(Event(Any()))
        // Returns from the whole function, so no file is loaded.
        return
    }
    val pdfFile = File(path)
    pdfPagesRenderer.loadPdfFile(pdfFile)
    pdfAttachmentDownloadedToCache.postValue(Event(pdfPagesRenderer))
}
