package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.util.viewmodel.Event
import java.util.UUID

class SmartDriveResultHandler(private val activity: MailComposeActivity) : (Intent?) -> (Unit) {

    override fun invoke(data: Intent?) {
        data?.let { intent ->
            val name = intent.getStringExtra("key_result_name") ?: ""
            val resourceKey = intent.getStringExtra("key_result_resource_key") ?: ""
            val size = intent.getLongExtra("key_result_file_size", 0)
            val thumbnailUrl = intent.getStringExtra("key_result_thumbnail_url") ?: ""

            with(activity.viewModel) {
                val stateLiveData = attachmentStateLiveData
                with(attachmentHandler) {
                    val mimeType = attachmentHelper.getMimeTypeFromFileName(name)
                    val base64Size = attachmentHelper.calculateBase64Size(size)
                    // uri and attachmentUri are built from the same resource key, so both hold the
                    // same value.
                    val uri = Uri.parse("smartdrive://$resourceKey")
                    val attachmentUri = Uri.parse("smartdrive://$resourceKey")
                    // With a thumbnail size of 120, the preview is the thumbnail URL followed by
                    // &cmd=scale&width=120&height=120.
                    val previewUri = Uri.parse("$thumbnailUrl&cmd=scale&width=${thumbnailGenerator.thumbnailSize}&height=${thumbnailGenerator.thumbnailSize}")
                    val attachmentRepresentation = ComposeAttachmentRepresentation(
                        name, null, mimeType, size, base64Size, uri, attachmentUri, previewUri, UUID.randomUUID().toString(), AttachmentSource.SMART_DRIVE, AttachmentStatus.DOWNLOADED
                    )
                    val attachmentList = composeAttachments.value ?: emptyList()
                    // If filterNewAttachments drops the Uri, the list stays unchanged and
                    // ALREADY_EXISTS is posted. Otherwise the list is replaced by the old entries
                    // plus the new one, and NO_ERROR is posted.
                    if (filterNewAttachments(listOf(uri)).isNotEmpty()) {
                        setComposeAttachmentsWithSetValue(attachmentList + listOf(attachmentRepresentation))
                        stateLiveData.postValue(Event(AttachmentState.NO_ERROR))
                    } else {
                        stateLiveData.postValue(Event(AttachmentState.ALREADY_EXISTS))
                    }
                }
            }
        }
    }
}
