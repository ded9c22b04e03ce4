package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

class AlbumDetailSelectionFunction(
    private val state: AlbumDetailScreen.State,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
    private val gridState: PhotoGridState,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(
        isSelectionMode: Boolean,
    ) {
        when (isSelectionMode) {
            false -> {
                // The count comes from the model state, while clearing edits the grid's selection
                // state directly.
                val selectedCount = state.selectedItemIds.size
                // Each callback is remembered against the input it wraps, so the top bar gets the
                // same instances across recompositions until gridState or onAction changes.
                val onClearSelection =
                    remember(gridState) { AlbumDetailClearSelectionAction(gridState) }
                val onOperation =
                    remember(onAction) { AlbumDetailSelectionAction(onAction) }
                val onSystemShare =
                    remember(onAction) { AlbumDetailSystemShareAction(onAction) }
                val onCloudShare =
                    remember(onAction) { AlbumDetailCloudShareAction(onAction) }
                val onAddToAlbum =
                    remember(onAction) { AlbumDetailAddToAlbumAction(onAction) }
                val onDelete =
                    remember(onAction) { AlbumDetailDeleteAction(onAction) }
                AlbumSelectionTopAppBar(
                    selectedCount = selectedCount,
                    onClearSelection = onClearSelection,
                    onMoveOrCopyToAlbum = onOperation,
                    onSystemShare = onSystemShare,
                    onCloudShare = onCloudShare,
                    onAddToAlbum = onAddToAlbum,
                    onDelete = onDelete,
                )
            }
            true -> {
                // The loading bar is shown only for LoadingTopAppBar; every other loading state
                // gets the normal bar.
                if (state.loadingState is AlbumDetailScreen.State.LoadingState.LoadingTopAppBar) {
                    AlbumDetailLoadingTopAppBar(onAction)
                } else {
                    AlbumDetailTopAppBar(onAction)
                }
            }
        }
    }
}
