/*
 * After three-way spam removal, updates the account's spam setting, then either switches to the
 * default folder or refreshes the current Folder.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

internal suspend fun MailListFragmentViewModel.onThreeWaySpamRemoved(accountUuid: String) {
    mailListModuleAdapter.updateSpamSetting(accountUuid)
    // Switches only for an unknown IMAP folder of this same account; a null default folder changes
    // nothing.
    if (folderType is FolderType.ImapFolder.Unknown && mailListModuleAdapter.getAccountUuid(accountId) == accountUuid) {
        mailListModuleAdapter.getDefaultFolder(accountId)?.let { selectedStateRepository.updateMailList(it) }
    } else {
        (mailList as? Folder)?.also {
            refreshFolder(it, false)
        }
    }
}
