/*
 * Saves a folder's view mode for the selected account as 0 for list and 1 for grid, the codes
 * getFileViewModeFromDB reads; without an account or client it does nothing.
 */
package com.meltarix.portal.android.onlinestorage.explorer

internal fun ExplorerRepository.storeFolderDisplayMode(viewMode: FileViewMode, folderId: String) =
    accountManager.selectedAccount?.restFsClient?.storeDisplayMode(
        when (viewMode) {
            FileViewMode.LIST -> 0
            FileViewMode.GRID -> 1
        },
        folderId
    )
