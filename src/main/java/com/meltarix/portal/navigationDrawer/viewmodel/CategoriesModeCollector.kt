/*
 * Applies each emitted categories mode to the view model, then fetches folders and hands the
 * pending folder selection to the callback.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.ui.CategoriesMode

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class CategoriesModeCollector(private val viewModel: NavigationDrawerViewModelImpl) :
    FlowCollector<CategoriesMode?> {
    override suspend fun emit(value: CategoriesMode?) {
        val newCategoriesMode = value
        Timber.d("applying new categories mode: $newCategoriesMode")
        // The folder to select after the refresh is consumed only once
        val selectedFolderAfterRefresh = newCategoriesMode?.selectedFolderAfterRefresh
        newCategoriesMode?.selectedFolderAfterRefresh = null

        // A null mode leaves the stored mode untouched.
        newCategoriesMode?.run {
            viewModel._categoriesMode.value = newCategoriesMode
        }

        // Runs for a null mode too; the callback then gets a null folder and refreshes nothing.
        viewModel.getFolders(
            CategoriesFoldersCallback(
                viewModel,
                selectedFolderAfterRefresh = selectedFolderAfterRefresh
            )
        )
    }
}
