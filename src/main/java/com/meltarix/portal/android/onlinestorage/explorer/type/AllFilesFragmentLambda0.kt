package com.meltarix.portal.android.onlinestorage.explorer.type

import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import timber.log.Timber

/**
 * Pushes each FolderContentState emitted for the all-files list into the fragment, and rebuilds
 * the top app bar actions from the same state.
 */
class AllFilesFragmentLambda0(allFilesFragment: AllFilesFragment, allFilesViewModel: AllFilesViewModel) : Function1<Any?, Any> {
    val fragment: AllFilesFragment = allFilesFragment
    val model: AllFilesViewModel = allFilesViewModel

    override fun invoke(obj: Any?): Any {
        val folderContentState = obj as FolderContentState
        Timber.i("all files: observe: folder content state: " + folderContentState)
        val fileViewMode: FileViewMode = folderContentState.viewMode
        val allFilesFragment = this.fragment
        // View mode, sort order and content are applied before the app bar is rebuilt, so the
        // fragment is already updated when its actions are recomputed.
        allFilesFragment.updateFileViewMode(fileViewMode)
        allFilesFragment.updateSortMode(folderContentState.sortOrder)
        allFilesFragment.updateFolderContentState(folderContentState)
        // App bar actions are rebuilt only while the fragment is active and a host is attached;
        // otherwise the state is applied without touching the bar.
        if (!allFilesFragment.isFragmentInactive) {
            val topAppBarHost: TopAppBarHost? = allFilesFragment.topAppBarHost
            if (topAppBarHost != null) {
                topAppBarHost.updateTopAppBarActions(allFilesFragment.buildFilesListTopAppBarActions(this.model.isRoot(), folderContentState.sortOrder, folderContentState.viewMode))
            }
        }
        return Unit
    }
}
