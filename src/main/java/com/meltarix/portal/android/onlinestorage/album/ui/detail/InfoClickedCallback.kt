/*
 * Turns a no-argument click into the info action, sent to the stored screen action handler.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

internal class InfoClickedCallback(fn: (AlbumDetailScreen.Action) -> Unit) : Function0<Unit> {

    private val function = fn

    override fun invoke() {
        function(AlbumDetailScreen.Action.OnInfoClicked)
    }
}
