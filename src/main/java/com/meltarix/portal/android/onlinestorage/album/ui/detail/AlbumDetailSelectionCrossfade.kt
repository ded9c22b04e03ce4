package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * Wrapper slot for [Crossfade] in [AlbumDetailScreen].
 */
internal class AlbumDetailSelectionCrossfade(
    private val state: AlbumDetailScreen.State,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
    private val photoGridState: PhotoGridState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The key is a Boolean, so a count change such as 2 to 3 triggers no new fade. Only moving
        // between none and some selected does.
        Crossfade(
            targetState = state.selectedItemIds.isEmpty(),
        ) { isSelectionEmpty ->
            when (isSelectionEmpty) {
                true ->
                    DefaultAlbumDetailTopAppBar(
                        state = state,
                        onAction = onAction,
                    )
                // Close and select-all act on photoGridState. This bar stays until
                // state.selectedItemIds is empty.
                false ->
                    AlbumSelectionTopAppBar(
                        selectedCount = state.selectedItemIds.size,
                        onCloseClick = { photoGridState.deselectAllItems(isClearingSelection = true) },
                        onSelectAllClick = {
                            photoGridState.selectAllItems()
                        },
                        onMoveClick = {},
                        onShareClick = {},
                        onDeleteClick = {},
                        onMoreClick = {},
                    )
            }
        }
    }
}
