package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.model.Folder

// Refreshes the mails of the current folder
internal suspend fun FolderManagementViewModel.runRefreshFolder() {
    // Refreshes whichever folder is current at call time, through a newly obtained refresher.
    mailRefresherProvider.getRefresher(accountId, Folder.ImapFolder(currentFolder.id), currentFolder.folderType, false, false).refresh()
}
