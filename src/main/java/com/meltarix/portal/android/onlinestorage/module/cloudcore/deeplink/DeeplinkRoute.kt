package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place in the cloud module that a deep link opens, such as "cloud/showPhotoBackup". The
 * HostActivity and DeeplinkRouter hand it to the cloud home screen in the intent's
 * KEY_DEEPLINK_ROUTE extra.
 */
sealed class DeeplinkRoute : Parcelable {

    @Parcelize
    data object PhotoBackupFolderSelection : DeeplinkRoute()

    @Parcelize
    data object PhotoBackup : DeeplinkRoute()

    @Parcelize
    data object PhotoTimeline : DeeplinkRoute()

    @Parcelize
    data object ShowStartView : DeeplinkRoute()

    @Parcelize
    data class PhotoTimelineAlbum(val albumUri: String) : DeeplinkRoute()

    companion object {
        /**
         * Reads "cloud/<name>" from the link's host and path, with the album of showPhotoReminder
         * in the albumURI query parameter. Unknown names give null.
         */
        fun Uri.toDeeplinkRoute(): DeeplinkRoute? {
            val segments = (listOfNotNull(host) + pathSegments).dropWhile { it != "cloud" }
            if (segments.size != 2) {
                return null
            }
            return when (segments[1]) {
                "showPhotoBackupFolderSelection" -> PhotoBackupFolderSelection
                "showPhotoBackup" -> PhotoBackup
                "showPhotoReminder" -> getQueryParameter("albumURI")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { PhotoTimelineAlbum(it) }
                    ?: PhotoTimeline
                "showStartView" -> ShowStartView
                else -> null
            }
        }
    }
}
