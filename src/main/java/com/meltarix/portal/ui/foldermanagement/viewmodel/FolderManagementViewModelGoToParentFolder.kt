package com.meltarix.portal.ui.foldermanagement.viewmodel

/**
 * Handles request to go to the parent folder of the current folder.
 */
internal suspend fun FolderManagementViewModel.runGoToParentFolder() {
    val parentFolderId = currentFolder.parentFolderId

    // Reuses the shared loader with the current folder's parent id.
    loadParentAndObserveSubFoldersFlow(parentFolderId)
}
