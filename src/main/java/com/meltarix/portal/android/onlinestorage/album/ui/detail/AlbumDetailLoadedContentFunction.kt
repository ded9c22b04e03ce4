/*
 * Captures the screen state, action callback, grid state and modifier, then forwards them
 * unchanged to AlbumDetailLoadedContent when invoked as a composable slot.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

class AlbumDetailLoadedContentFunction(
    private val state: AlbumDetailScreen.State,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
    private val gridState: PhotoGridState,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumDetailLoadedContent(
            state = state,
            onAction = onAction,
            gridState = gridState,
            modifier = modifier,
        )
    }
}
