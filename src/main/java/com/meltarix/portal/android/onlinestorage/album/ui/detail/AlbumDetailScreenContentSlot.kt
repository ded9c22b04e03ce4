/*
 * Binds AlbumDetailContent to the view model, grid state, snackbar host and screen state holder,
 * so the content can be passed around as a no-argument composable lambda.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * Wrapper slot for [AlbumDetailContent].
 */
internal class AlbumDetailScreenContentSlot(
    private val viewModel: AlbumDetailViewModel,
    private val photoGridState: PhotoGridState,
    private val snackbarHostState: SnackbarHostState,
    private val stateHolder: MutableState<AlbumDetailScreen.State>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumDetailContent(
            state = stateHolder.value,
            onAction = viewModel::onAction,
            photoGridState = photoGridState,
            snackbarHostState = snackbarHostState,
            modifier = Modifier,
        )
    }
}
