/*
 * Handles a tap on more options: it first sends OnMoreOptionsClicked, then opens the menu by
 * setting the supplied state's isShowing to true. Closing the menu is left to whatever else writes
 * that state.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState

internal class AlbumDetailMoreOptionsAction(
    private val state: NovaAppBarMenuState,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
) : () -> kotlin.Unit {
    override fun invoke() {
        onAction(AlbumDetailScreen.Action.OnMoreOptionsClicked)
        state.isShowing.value = true
    }
}
