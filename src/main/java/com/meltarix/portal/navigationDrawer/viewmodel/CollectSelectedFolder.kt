/*
 * Passes each selected folder, with a fixed folder, to handleSelectedFolder.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.collectLatest

private suspend fun NavigationDrawerViewModelImpl.collectSelectedFolder(folder: Folder) {
    // collectLatest cancels an unfinished handler once a newer selection arrives.
    navigationDrawerManager.selectedFolderFlow.collectLatest {
        handleSelectedFolder(it, folder)
    }
}
