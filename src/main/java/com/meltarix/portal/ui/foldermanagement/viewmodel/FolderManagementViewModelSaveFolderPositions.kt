/*
 * Hands the reordered system folders to the list persister, which stores their new positions.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.model.Folder

internal suspend fun FolderManagementViewModel.saveFolderPositions(
    newFolders: ArrayList<Folder.SystemFolder>
) {
    folderListPersister.saveFolderPositions(newFolders)
}
