/*
 * Invoked with the fetched folder list, which it ignores, and refreshes the folder that a
 * categories mode change asked to select, on the view model's background dispatcher; a null folder
 * does nothing.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.viewModelScope

import com.meltarix.portal.model.Folder

import kotlinx.coroutines.launch

class CategoriesFoldersCallback(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val selectedFolderAfterRefresh: Folder?
) : (List<*>) -> Unit {
    override fun invoke(folders: List<*>) {
        val dispatcher = viewModel.backgroundDispatcher
        selectedFolderAfterRefresh?.run {
            // An invalid folder is refreshed through the selected account instead; with no
            // selected account, nothing is launched.
            if (selectedFolderAfterRefresh.isInvalidFolder) {
                viewModel.navigationDrawerManager.selectedAccountFlow.value?.let { selectedAccount ->
                    viewModel.viewModelScope.launch(dispatcher) {
                        viewModel.refreshInvalidFolder(selectedAccount)
                    }
                }
            } else {
                viewModel.viewModelScope.launch(dispatcher) {
                    viewModel.refreshFolder(this@run)
                }
            }
        }
    }
}
