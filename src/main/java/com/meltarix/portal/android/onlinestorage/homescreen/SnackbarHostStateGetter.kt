package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

// <editor-fold desc="Lambdas">
private class SnackbarHostStateGetter(val tabStates: SnapshotStateMap<Int, TabState>, val pageIndex: MutableState<Int>) : () -> SnackbarHostState? {
    /**
     * Follows the current page index, so the host changes with the page.
     */
    override fun invoke(): SnackbarHostState? {
        // Null when the page has no tab state or no snackbar provider.
        return tabStates[pageIndex.value]?.snackbarStateProvider?.snackbarHostState
    }
}
// </editor-fold>
