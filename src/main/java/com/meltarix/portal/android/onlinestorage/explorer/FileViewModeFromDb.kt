/*
 * Reads a folder's stored display mode for the selected account; with no account, no client or any
 * other stored value, the default mode is used.
 */
package com.meltarix.portal.android.onlinestorage.explorer

// Stored display modes: 1 = grid, 0 = list.
internal fun ExplorerRepository.getFileViewModeFromDB(folderId: String): FileViewMode =
    when (accountManager.selectedAccount?.restFsClient?.getDisplayMode(folderId)) {
        1 -> FileViewMode.GRID
        0 -> FileViewMode.LIST
        else -> FileViewMode.DEFAULT_VIEW_MODE
    }
