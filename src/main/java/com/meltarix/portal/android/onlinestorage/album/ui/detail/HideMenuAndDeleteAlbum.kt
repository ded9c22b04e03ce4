/*
 * Closes the app bar menu by setting isShowing to false, then sends OnDeleteAlbumClicked. As a
 * result, the menu is already hidden when deletion handling starts.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState

internal class HideMenuAndDeleteAlbum(
    private val state: NovaAppBarMenuState,
    private val onAction: (AlbumDetailScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        state.isShowing.value = false
        onAction(AlbumDetailScreen.Action.OnDeleteAlbumClicked)
    }
}
