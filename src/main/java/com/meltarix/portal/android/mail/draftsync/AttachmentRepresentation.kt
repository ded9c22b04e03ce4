/*
 * Holds one draft attachment's id, name, URIs, size, content type and source; every field may be
 * null, and only attachmentUri can be reassigned.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

data class AttachmentRepresentation(
    val id: Long?,
    val name: String?,
    var attachmentUri: String?,
    val thumbnailUri: String?,
    val size: Long?,
    val contentType: String?,
    val draftSourceType: DraftAttachmentSourceType?,
)
