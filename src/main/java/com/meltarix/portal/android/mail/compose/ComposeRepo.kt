/*
 * Fetches a thumbnail for a compose attachment through the network executor and wraps the outcome
 * in an AttachmentDownloadResult.
 */
package com.meltarix.portal.android.mail.compose

import android.net.Uri

import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor

class ComposeRepo(
    private val composeNetworkExecutor: ComposeNetworkExecutor,
) {
    internal suspend fun downloadThumbnailForAttachment(
        accountId: Long,
        mailUri: String?,
        attachmentRepresentation: ComposeAttachmentRepresentation,
        width: Int,
        height: Int,
    ): AttachmentDownloadResult {
        val attachmentRemoteId = attachmentRepresentation.uri.toString().substringAfterLast("/")
        val downloadedUri = composeNetworkExecutor.downloadAttachmentThumbnail(
            accountId,
            mailUri,
            attachmentRemoteId,
            attachmentRepresentation.uri.toString(),
            width,
            height,
        )
        // A null or empty uri gives the default result; otherwise the result carries true and a
        // copy of the attachment pointing at the downloaded uri.
        return when (downloadedUri) {
            null, Uri.EMPTY -> AttachmentDownloadResult()
            else -> AttachmentDownloadResult(
                true,
                attachmentRepresentation.copy(uri = downloadedUri),
            )
        }
    }
}
