/*
 * Mirrors the manager's selected folder into view model state, paired with the type the provider
 * reports for it.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.ui.SelectedFolder

import kotlinx.coroutines.flow.collectLatest

internal suspend fun NavigationDrawerViewModelImpl.initSelectedFolderFlow() {
    // A newer folder cancels any update still in progress.
    navigationDrawerManager.selectedFolderFlow.collectLatest {
        _selectedFolder.value = SelectedFolder(
            folder = it,
            folderType = folderManager.folderTypeProvider.getFolderType(it)
        )
    }
}
