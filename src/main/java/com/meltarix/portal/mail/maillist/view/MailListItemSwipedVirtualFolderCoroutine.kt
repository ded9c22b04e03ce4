/*
 * Asks the module adapter to clear the new flags of one virtual folder in the current account.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

internal suspend fun MailListFragmentViewModel.removeVirtualFolderNewFlags(mailEntry: MailListVirtualFolderItem) {
    mailListModuleAdapter.removeNewFlagsFor(accountId, Folder.VirtualFolder(mailEntry.folderId))
}
