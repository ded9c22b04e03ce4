package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem

object DraftItemConverter {

    fun convertDraftWithRevisionsToMailItem(accountId: Long, draftItems: List<DraftRepresentation>): List<MailListMailItem> {
        // Fields a draft does not have become empty strings, null or fixed values. isDraft stores
        // the DraftSyncState ordinal, so reordering that enum changes the stored number.
        val convertedDrafts = draftItems.map { draft ->
            MailListMailItem(
                folderId = draft.draftId,
                messageUid = draft.uid,
                accountId = accountId,
                accountEmail = draft.accountId,
                subject = draft.subject,
                senderMail = draft.sender,
                sender = draft.from,
                recipients = "",
                to = draft.to,
                cc = draft.cc,
                bcc = draft.bcc,
                internalDate = draft.creationTime,
                messagePriority = draft.priority.priorityInt,
                contentPreview = draft.previewText,
                hasAttachments = draft.hasAttachments,
                messageUnread = !draft.isRead,
                messageHasFlagChecked = false,
                messageHasFlagReplied = false,
                messageHasFlagFlagged = draft.isFlagged,
                markedAsJunkString = "",
                isDraft = draft.draftSyncState.ordinal,
                threadParticipants = "",
                favorite = "",
                groupId = "email",
                email = "",
                trustedSender = TrustedConfiguration(),
                date = null,
                dateFormatted = "",
                uniUid = null,
                contactDetailsUid = "",
                threadCount = Int.MIN_VALUE
            )
        }
        // Newest first. The sort is stable, so drafts with the same creation time keep their input
        // order.
        return convertedDrafts.sortedByDescending { mailItem -> mailItem.internalDate }
    }
}
