/*
 * Adapts the screen's action callback into a no-argument handler that reports
 * OnAlbumThumbnailClicked.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

class AlbumDetailThumbnailAction(
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(AlbumDetailScreen.Action.OnAlbumThumbnailClicked)
    }
}
