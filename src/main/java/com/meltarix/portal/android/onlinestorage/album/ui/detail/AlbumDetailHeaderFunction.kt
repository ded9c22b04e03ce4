/*
 * Renders the album header from the screen state's album. While album is null, it falls back to an
 * empty name, an empty thumbnail and a count of 0.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

class AlbumDetailHeaderFunction(
    private val state: AlbumDetailScreen.State,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumHeader(
            name = state.album?.name.orEmpty(),
            thumbnail = state.album?.thumbnailUrl.orEmpty(),
            childrenCount = state.album?.childrenCount ?: 0,
            onAlbumThumbnailClick = remember(onAction) {
                AlbumDetailThumbnailAction(onAction)
            },
            modifier = Modifier.padding(vertical = LocalNovaSpacing.current.m),
        )
    }
}
