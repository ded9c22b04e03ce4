package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only PhotoTimelineAlbum passes query parameters; the objects keep the empty default map.
 */
sealed class DeeplinkRoute(val queryParameters: Map<String, String> = emptyMap()) : Parcelable {

    @Parcelize
    data object PhotoBackup : DeeplinkRoute()

    @Parcelize
    data object PhotoBackupFolderSelection : DeeplinkRoute()

    @Parcelize
    data object PhotoTimeline : DeeplinkRoute()

    @Parcelize
    data class PhotoTimelineAlbum(val albumUri: String) : DeeplinkRoute(mapOf("albumURI" to albumUri))

    @Parcelize
    data object ShowStartView : DeeplinkRoute()
}
