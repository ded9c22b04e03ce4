package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter

class UndoSendUseCase(
    val outboxRepo: OutboxRepo,
    private val draftRepo: DraftRepo,
    private val draftItemConverter: DraftItemConverter,
    private val outboxItemConverter: OutboxItemConverter,
    private val mailListModuleAdapter: MailListModuleAdapter,
) {

    /**
     * Converts the [DraftRepresentation] to the [MailListMailItem] for display in the mail list.
     * The [DraftRepresentation] usually represents a mail from the Outbox ([OutboxItemConverter.convertToDraftRepresentation])
     */
    suspend fun convertToMailItem(draftRepresentation: DraftRepresentation): MailListMailItem {
        // The folder id is the Drafts folder of the draft's own account, so the item is listed as
        // a draft. One representation goes in, and first() throws if the converter returns an
        // empty list.
        return draftItemConverter.convertDraftWithRevisionsToMailItem(
            mailListModuleAdapter.getFolderId(
                draftRepresentation.accountId,
                FolderType.ImapFolder.Drafts,
            )!!,
            listOf(draftRepresentation),
        ).first()
    }

    /**
     * Stops sending and prepare the outbox mail for editing.
     * This happens in 3 steps:
     * 1. Create a new [DraftRepresentation] from the outbox mail
     * 2. Persist the new [DraftRepresentation] in the database and set the [DraftSyncState] to TEMPORARY_DRAFT
     * 3. Cancel the outbox worker and delete the outbox mail
     *
     * @param mailId the id of the outbox mail
     * @return the new [MailListMailItem] which will be displayed in the mail list
     */
    suspend operator fun invoke(mailId: Long): MailListMailItem {
        // Loads the outbox mail and its attachments together, so the draft copy below is built
        // from one consistent read.
        val (outboxMail, outboxAttachments) = outboxRepo.getMailWithAttachments(mailId)

        val draftRepresentation = outboxItemConverter.convertToDraftRepresentation(outboxMail)

        val attachmentRepresentations = outboxAttachments.map {
            OutboxItemConverter.convertToAttachmentRepresentation(it)
        }

        // The draft is persisted before the outbox mail is cancelled and deleted. If persisting
        // throws, the outbox mail is left untouched and the content is not lost.
        val persistedRepresentation = persistDraftWithSyncState(draftRepresentation, ArrayList(attachmentRepresentations))

        // Delete the outbox mail:
        // Cancel the worker first, this ensures that even if the outbox mail is already beeing sent it will be canceled
        outboxRepo.outboxSyncWorkerEnqueuer.workManager.cancelAllWorkByTag(mailId.toString())
        // Delete outbox mail:
        outboxRepo.outboxDao.deleteMailById(mailId)

        // Convert the new DraftRepresentation to a MailItem to be displayed in the mail list
        return convertToMailItem(persistedRepresentation)
    }

    /**
     * Returns the persisted representation rather than the input, because only the persisted one
     * carries the draftId used afterwards.
     */
    private suspend fun persistDraftWithSyncState(draftRepresentation: DraftRepresentation, attachmentRepresentations: ArrayList<AttachmentRepresentation>): DraftRepresentation {
        val persistedRepresentation = draftRepo.persistDraft(draftRepresentation, attachmentRepresentations)

        // This has to run after persistDraft, since the draftId only exists once the draft is
        // stored.
        draftRepo.setDraftSyncState(persistedRepresentation.draftId, DraftSyncState.TEMPORARY_DRAFT)

        return persistedRepresentation
    }
}
