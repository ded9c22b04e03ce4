/*
 * Connects the compose screen to the draft repository. Compose-side mail and attachment
 * representations are converted into draft representations, then stored or queried through
 * DraftRepo. Attachments are converted back on the way out. Saving writes locally first and only
 * then optionally syncs, and local database failures surface as DraftPersistenceException.
 * Deleting updates an existing draft's hidden state and purges the account's hidden drafts. On
 * discard it also removes device-stored attachment files through AttachmentHandler.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.database.sqlite.SQLiteException

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo

class DraftHandler(
    private val attachmentHandler: AttachmentHandler,
    draftEntityConverter: DraftEntityConverter,
    private val draftRepo: DraftRepo,
    val draftRepresentationConverter: DraftRepresentationConverter
) {

    @Throws(DraftPersistenceException::class)
    suspend fun saveDraft(
        composeMailRepresentation: ComposeMailRepresentation,
        composeAttachmentRepresentations: ArrayList<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail?,
        syncDraft: Boolean
    ): Long {
        // The quoted mail goes into the draft representation here, so reply or forward context is
        // stored with the draft.
        val draftRepresentation = draftRepresentationConverter.convertToDraftRepresentation(
            composeMailRepresentation,
            quotedMail
        )

        val domainAttachments = composeAttachmentRepresentations.map {
            // Attachments are converted through a call on the converter type, not on the injected
            // instance.
            DraftRepresentationConverter.convertToAttachmentRepresentation(
                it
            )
        }

        try {
            val result = draftRepo.persistDraft(
                draftRepresentation,
                domainAttachments
            )

            // Sync runs only after the local write succeeds and reuses its result, so a failed
            // persist never reaches sync.
            if (syncDraft) {
                draftRepo.syncDraft(result, domainAttachments)
            }

            return result.draftId
        } catch (sqLiteException: SQLiteException) {
            // Only SQLiteException is translated. Any other exception from persisting or syncing
            // propagates unchanged.
            throw DraftPersistenceException("Something went wrong with inserting / updating the draft in the local database", null)
        }
    }

    suspend fun getUpdatedAttachments(
        composeMailRepresentation: ComposeMailRepresentation,
        composeAttachmentRepresentations: List<ComposeAttachmentRepresentation>?
    ): List<ComposeAttachmentRepresentation> {
        // A null attachment list becomes empty, so the repository always receives a list.
        val domainAttachments = composeAttachmentRepresentations
            ?.map {
                DraftRepresentationConverter.convertToAttachmentRepresentation(it)
            }.orEmpty()

        val draftRepresentation = draftRepresentationConverter.convertToDraftRepresentation(
            composeMailRepresentation,
            null
        )

        val updatedDraftAttachments =
            draftRepo.getUpdatedDraftAttachments(draftRepresentation, domainAttachments)

        return updatedDraftAttachments.map { draftAttachmentRepresentation ->
            draftRepresentationConverter.convertFromAttachmentRepresentation(
                draftAttachmentRepresentation
            )
        }
    }

    suspend fun deleteDraft(
        composeMailRepresentation: ComposeMailRepresentation,
        composeAttachmentRepresentations: List<ComposeAttachmentRepresentation>?,
        discardDraft: Boolean
    ) {
        val data = composeMailRepresentation.composeMailData
        if (!data.isNewDraft) {
            // The hidden state of this draft is updated before deleteHiddenDrafts runs for the
            // account, so the purge sees the new state. A new draft has no stored row and skips
            // both steps.
            draftRepo.draftDao.updateDraftHiddenState(
                mailIds = listOf(data.draftMailId),
                maskHidden = 0,
                accountId = data.accountId
            )
            draftRepo.deleteHiddenDrafts(data.accountId)
        }
        if (discardDraft) {
            // Files are removed only on discard, and a null attachment list removes nothing.
            composeAttachmentRepresentations?.forEach { attachment ->
                // only attachments stored on the device are removed
                if (attachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM) {
                    attachmentHandler.removeLocalAttachment(attachment)
                }
            }
        }
    }
}
