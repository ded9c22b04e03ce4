/*
 * Pairs one draft's representation with the representations of its attachments.
 */
package com.meltarix.portal.android.mail.draftsync

data class DraftWithAttachments(
    val draftRepresentation: DraftRepresentation,
    val attachmentRepresentation: List<AttachmentRepresentation>,
)
