package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.network.Attachment

fun convertToDraftAttachmentEntity(attachment: Attachment, revisionId: Long) = DraftAttachment(
    revisionId = revisionId,
    name = attachment.filename,
    attachmentUri = "trinity://${attachment.attachmentURI}",
    thumbnailUri = null,
    size = attachment.estimatedSize,
    contentType = attachment.contentType,
    draftSourceType = DraftAttachmentSourceType.FORWARDED,
)
