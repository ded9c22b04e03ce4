/*
 * Maps synced drafts into mail-list items for one folder, newest first. Every item gets the
 * folderId passed in, not a folder taken from the draft.
 */
package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem

object DraftItemConverter {

    /**
     * Read state is inverted into isUnread, and flagged becomes starred. Priority is taken from
     * its priorityInt, and internalDate is the draft's creation time, not its date.
     */
    fun convertDraftWithRevisionsToMailItem(folderId: Long, draftItems: List<DraftRepresentation>): List<MailListMailItem> {
        // Fields a draft does not have become empty strings or fixed values. The sync status
        // stores the DraftSyncState ordinal, so reordering that enum changes the stored number.
        val convertedDrafts = draftItems.map { draft ->
            MailListMailItem(
                id = draft.draftId,
                uuid = draft.uid,
                folderId = folderId,
                accountId = draft.accountId,
                subject = draft.subject,
                sender = draft.sender,
                from = draft.from,
                replyTo = "",
                to = draft.to,
                cc = draft.cc,
                bcc = draft.bcc,
                internalDate = draft.creationTime,
                priority = draft.priority.priorityInt.toInt(),
                preview = draft.previewText,
                hasAttachments = draft.hasAttachments,
                isUnread = !draft.isRead,
                isForwarded = false,
                isAnswered = false,
                isStarred = draft.isFlagged,
                trustedLogoId = "",
                syncStatus = draft.draftSyncState.ordinal,
                sealUri = "",
                pgpType = "",
                mailType = "email",
                mailFolderName = "",
                configuration = TrustedConfiguration(),
                trustedCheckId = "",
                brandAvatarUri = ""
            )
        }
        // Sorts by creation time descending, so times 100, 300, 200 give 300, 200, 100. The sort
        // is stable, so drafts with equal times keep their input order. An empty list returns
        // empty.
        return convertedDrafts.sortedByDescending { mailItem -> mailItem.internalDate }
    }
}
