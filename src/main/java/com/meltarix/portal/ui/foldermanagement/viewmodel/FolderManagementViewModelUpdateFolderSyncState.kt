/*
 * Marks one folder as synced: it wraps the folder's id in an IMAP folder and passes true to the
 * view model's folder repository.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

internal suspend fun FolderManagementViewModel.runUpdateFolderSyncState(folder: FolderManagementFolderItem) {
    folderManagementRepo.folderRepository.updateFolderSyncState(Folder.ImapFolder(folder.id), true)
}
