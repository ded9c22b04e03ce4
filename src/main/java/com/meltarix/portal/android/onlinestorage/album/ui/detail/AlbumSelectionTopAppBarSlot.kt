/*
 * Captures a selection count and six click callbacks in a no-argument composable lambda that
 * renders AlbumSelectionTopAppBar with them unchanged.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable

/**
 * Wrapper slot for [AlbumSelectionTopAppBar].
 */
internal class AlbumSelectionTopAppBarSlot(
    private val selectedCount: Int,
    private val onCloseClick: () -> Unit,
    private val onSelectAllClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onMoreClick: () -> Unit,
    private val onMoveClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumSelectionTopAppBar(
            selectedCount = selectedCount,
            onCloseClick = onCloseClick,
            onSelectAllClick = onSelectAllClick,
            onShareClick = onShareClick,
            onDeleteClick = onDeleteClick,
            onMoreClick = onMoreClick,
            onMoveClick = onMoveClick,
        )
    }
}
