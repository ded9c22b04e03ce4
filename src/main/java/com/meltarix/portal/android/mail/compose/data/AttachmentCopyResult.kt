/*
 * Reports the status of copying the attachment at a URI, with its compose representation when
 * there is one.
 */
package com.meltarix.portal.android.mail.compose.data

import android.net.Uri

import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

data class AttachmentCopyResult(
    val status: AttachmentCopyResultStatus,
    val uri: Uri,
    val composeAttachmentRepresentation: ComposeAttachmentRepresentation?
)
