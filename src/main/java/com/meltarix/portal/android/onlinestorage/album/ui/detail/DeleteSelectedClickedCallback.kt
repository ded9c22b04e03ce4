/*
 * Turns a no-argument click into the delete-selected action, sent to the stored screen action
 * handler.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

internal class DeleteSelectedClickedCallback(fn: (AlbumDetailScreen.Action) -> Unit) : Function0<Unit> {

    private val function = fn

    override fun invoke() {
        function(AlbumDetailScreen.Action.OnDeleteSelectedClicked)
    }
}
