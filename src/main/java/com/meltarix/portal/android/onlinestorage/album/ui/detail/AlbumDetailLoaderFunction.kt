package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.meltarix.portal.android.onlinestorage.compose.ProvideCloudImageLoader
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The coordinates are passed as the MutableState itself, so readers see values written after this
 * instance is built.
 */
class AlbumDetailLoaderFunction(
    private val model: AlbumDetailViewModel,
    private val gridState: PhotoGridState,
    private val snackbarHostState: SnackbarHostState,
    private val layoutCoordinates: MutableState<LayoutCoordinates?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Content is composed inside ProvideCloudImageLoader; moving it outside drops whatever
        // that scope provides.
        ProvideCloudImageLoader {
            AlbumDetailProviderContent(
                model = model,
                gridState = gridState,
                snackbarHostState = snackbarHostState,
                layoutCoordinates = layoutCoordinates,
            )
        }
    }
}
