/*
 * Suspends until its coroutine is cancelled, watching the grid's selected ids through
 * snapshotFlow. Each distinct new value is handed to SelectionCollector, which forwards it to the
 * view model.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.snapshotFlow

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

@Suppress("FunctionName")
internal suspend fun PhotoGridState.CollectSelectionChanges(viewModel: AlbumDetailViewModel) =
    snapshotFlow { selectionState.selectedIds }
        .collect(SelectionCollector(viewModel))
