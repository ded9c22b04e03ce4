package com.meltarix.portal.android.mail.draftsync.conversion

import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision

/**
 * Converters and factories for representation domain objects.
 */
class RepresentationConverter {

    /**
     * Convert a list of [AttachmentRepresentation] to a list of [DraftAttachment]
     */
    fun convertAttachmentRepresentations(attachmentRepresentations: List<AttachmentRepresentation>):
        List<DraftAttachment> = attachmentRepresentations.map { attachmentRepresentation ->
        DraftAttachment(
            revisionId = 0,
            name = attachmentRepresentation.name,
            attachmentUri = attachmentRepresentation.attachmentUri,
            thumbnailUri = attachmentRepresentation.thumbnailUri,
            size = attachmentRepresentation.size,
            contentType = attachmentRepresentation.contentType,
            draftSourceType = attachmentRepresentation.draftSourceType
        )
    }.toList()

    /**
     * Convert a list of [DraftAttachment] to a list of [AttachmentRepresentation]
     */
    fun convertToAttachmentRepresentations(draftAttachments: List<DraftAttachment>):
        List<AttachmentRepresentation> = draftAttachments.map { draftAttachment ->
        AttachmentRepresentation(
            draftAttachment.id,
            draftAttachment.name,
            draftAttachment.attachmentUri,
            draftAttachment.thumbnailUri,
            draftAttachment.size,
            draftAttachment.contentType,
            draftAttachment.draftSourceType
        )
    }.toList()

    /**
     * Convert a [Draft] and [Revision] to a [DraftRepresentation]
     *
     * @param draft base ground draft
     * @param revision current active draft revision
     * @return draft representation of a draft and revision
     */
    fun convertToDraftRepresentation(draft: Draft, revision: Revision, hasAttachments: Boolean):
        DraftRepresentation =
        DraftRepresentation(
            draft.id!!,
            draft.accountId,
            revision.creationDate,
            revision.draftSyncState,
            revision.bodyUri,
            revision.localQuoteUri,
            revision.subject ?: "",
            revision.sender,
            revision.from ?: "",
            revision.previewText ?: "",
            draft.uid,
            revision.to ?: "",
            revision.cc ?: "",
            revision.bcc ?: "",
            revision.priority,
            revision.dispositionNotificationRequested,
            isRead = draft.isRead,
            isFlagged = draft.isFlagged,
            creationTime = revision.creationDate.time,
            hasAttachments = hasAttachments
        )
}
