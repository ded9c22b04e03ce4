/*
 * A no-argument callback that sends OnDismissDialogOutside to the given action handler.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

internal class DismissOutside(
    private val onAction: (AlbumDetailScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(AlbumDetailScreen.Action.OnDismissDialogOutside)
    }
}
