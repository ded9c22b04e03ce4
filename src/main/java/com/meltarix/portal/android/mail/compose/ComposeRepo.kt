package com.meltarix.portal.android.mail.compose

import android.net.Uri

import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor

internal class ComposeRepo(
    private val composeNetworkExecutor: ComposeNetworkExecutor,
) {
    internal suspend fun downloadThumbnailForAttachment(
        folderId: Long,
        subject: String?,
        attachment: ComposeAttachmentRepresentation,
        width: Int,
        height: Int,
    ): AttachmentDownloadResult {
        val attachmentRemoteId = attachment.uri.toString().substringAfterLast("/")
        val downloadedUri = composeNetworkExecutor.downloadAttachmentThumbnail(
            folderId,
            subject,
            attachmentRemoteId,
            attachment.uri.toString(),
            width,
            height,
        )
        return when (downloadedUri) {
            // Null or an empty Uri both yield the no-arg result.
            null, Uri.EMPTY -> AttachmentDownloadResult()
            else -> AttachmentDownloadResult(
                true,
                attachment.copy(uri = downloadedUri),
            )
        }
    }
}
