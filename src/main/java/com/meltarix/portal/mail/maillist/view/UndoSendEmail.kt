/*
 * Passes the outbox mail id to the undo-send use case, then opens the returned item as a Drafts
 * folder entry with an empty set.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.iap.IapLauncher

internal suspend fun MailListFragmentViewModel.undoSendEmail(outboxMailId: Long, mailActivity: FragmentActivity, iapLauncher: IapLauncher) {
    val draft = undoSendUseCase(outboxMailId)
    mailListModuleAdapter.onFolderListItemClick(draft, FolderType.ImapFolder.Drafts,
            mailActivity, emptySet(), iapLauncher)
}
