/*
 * Handles a photo timeline album deeplink: run passes the route's album URI, unchanged, as the
 * album id to the view model's story-mode opener.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.DeeplinkRoute

class SmartDriveViewModelAlbumDeeplinkRunner(
    private val model: SmartDriveViewModel,
    private val route: DeeplinkRoute.PhotoTimelineAlbum,
) {
    suspend fun run() {
        val albumId = route.albumUri
        model.openAlbumInStoryModeIfExists(albumId)
    }
}
