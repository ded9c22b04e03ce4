/*
 * Downloads the full attachment into a file, loads it into pdfPagesRenderer and publishes the
 * renderer. Without a connection, or on failure, it posts an error message, the fallback icon or
 * both instead.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.mail.R
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.BackpressureStrategy
import java.io.File
import java.util.Objects
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

internal suspend fun AttachmentPreviewViewModel.startPdfDownload() {
    if (connectivityManagerWrapper.isConnectedToInternet()) {
        attachment.action = 3
        // LATEST keeps only the newest status if collection lags behind the upstream.
        saveAttachmentToFile.saveToFile(attachment.attachmentId)
            .toFlowable(BackpressureStrategy.LATEST).asFlow()
            .catch { throwable ->
                Timber.w(throwable, "couldn't load attachment")
                errorMessageLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
                showFallbackIconLiveData.postValue(Event(Any()))
            }
            .collect {
                statusWrapper ->
                Timber.d("success %s", statusWrapper)
                // Needed because the catch above covers only upstream errors, not exceptions
                // thrown while collecting.
                try {
                    // A null filepath throws NullPointerException here, which lands in the generic
                    // Exception branch and posts only the error message.
                    val file = File(Objects.requireNonNull(statusWrapper.filepath))
                    pdfPagesRenderer.loadPdfFile(file)
                    pdfAttachmentDownloadedToCache.postValue(Event(pdfPagesRenderer))
                } catch (e: SecurityException) {
                    // the PDF could not be opened because it is password protected
                    showFallbackIconLiveData.postValue(Event(AttachmentPdfPasswordEvent(attachment.accountId)))
                } catch (t: Exception) {
                    Timber.w(t, "couldn't load attachment")
                    errorMessageLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
                }
            }
    } else {
        // Offline, both the fallback icon and the no-connection message are posted and nothing is
        // downloaded.
        showFallbackIconLiveData.postValue(Event(Any()))
        errorMessageLiveData.postValue(Event(com.meltarix.portal.mail.maillist.R.string.toast_no_connection))
    }
}
