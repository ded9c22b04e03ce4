/*
 * Flips the current folder's view mode between list and grid, stores it for that folder, then
 * reloads the folder from the database; a SmartDriveException is logged, not rethrown.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import timber.log.Timber

/**
 * Switch the view mode between [FileViewMode.LIST] and [FileViewMode.GRID]
 */
internal suspend fun toggleViewMode(model: ExplorerViewModel) {
    val folderId = model.currentResourceId
    val state = model.folderContentLiveData.value
    // Before any folder state is loaded, the default mode is stored instead of a toggled one.
    val folderViewDisplayMode = when (state?.viewMode) {
        null -> FileViewMode.DEFAULT_VIEW_MODE
        FileViewMode.LIST -> FileViewMode.GRID
        FileViewMode.GRID -> FileViewMode.LIST
    }

    try {
        model.explorerRepository.storeFolderDisplayMode(folderViewDisplayMode, folderId)
        // Runs only after the store call returns without throwing.
        model.loadFolderContentFromDb(folderId)
    } catch (smartDriveException: SmartDriveException) {
        Timber.e(smartDriveException, "Unable to update for folder with id $folderId")
    }
}
