/*
 * Hands every selected folder to the fragment and never returns until cancelled.
 */
package com.meltarix.portal.ui.main

suspend fun MainFragment.collectSelectedFolder(viewModel: MainFragmentViewModel) {
    viewModel.selectedFolderFlow.collect(SelectedFolderCollector(this))
}
