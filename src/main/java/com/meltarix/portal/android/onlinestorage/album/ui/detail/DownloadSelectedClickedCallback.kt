/*
 * Turns a no-argument click into the download-selected action, sent to the stored screen action
 * handler.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

internal class DownloadSelectedClickedCallback(fn: (AlbumDetailScreen.Action) -> Unit) : Function0<Unit> {

    private val function = fn

    override fun invoke() {
        function(AlbumDetailScreen.Action.OnDownloadSelectedClicked)
    }
}
