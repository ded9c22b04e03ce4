/*
 * Turns a no-argument click callback into the screen's action stream by sending OnBackClicked each
 * time it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

internal class AlbumDetailBackAction(
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
) : () -> kotlin.Unit {
    override fun invoke() {
        onAction(AlbumDetailScreen.Action.OnBackClicked)
    }
}
