/*
 * Captures the screen state, action callback, grid state, snackbar host and modifier, then passes
 * them unchanged to AlbumDetailContent when invoked during composition. Each value is fixed at
 * construction, so a new instance is needed whenever any of them changes.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

class AlbumDetailContentFunction(
    private val state: AlbumDetailScreen.State,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
    private val gridState: PhotoGridState,
    private val snackbarHostState: SnackbarHostState,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumDetailContent(
            state = state,
            onAction = onAction,
            gridState = gridState,
            snackbarHostState = snackbarHostState,
            modifier = modifier,
        )
    }
}
