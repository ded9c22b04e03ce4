/*
 * Sends the OnStart action to the given view model on each invocation.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

class AlbumDetailOnStartAction(
    private val model: AlbumDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onAction(AlbumDetailScreen.Action.OnStart)
    }
}
