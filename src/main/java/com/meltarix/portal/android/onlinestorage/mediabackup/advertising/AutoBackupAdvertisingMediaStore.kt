package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper

/**
 * Counts the photos and videos that reached the device's media store after a given time, leaving
 * out the files that the cloud itself downloaded into its own download folder.
 */
class AutoBackupAdvertisingMediaStore(
    private val context: Context,
    private val mediaStoreHelper: MediaStoreHelper,
) {

    /**
     * [sinceSeconds] is a media store DATE_ADDED value (seconds since the epoch).
     */
    fun countMediaAddedSince(sinceSeconds: Long): Int {
        // From Android Q on the download folder is a relative path, before it an absolute one.
        val pathColumn =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.MediaColumns.RELATIVE_PATH
            } else {
                @Suppress("DEPRECATION")
                MediaStore.MediaColumns.DATA
            }
        val selection = "${MediaStore.MediaColumns.DATE_ADDED} > ? AND $pathColumn NOT LIKE ?"
        val selectionArgs = arrayOf(sinceSeconds.toString(), mediaStoreHelper.cloudDownloadDirectoryPath + "%")
        return listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .sumOf { uri ->
                context.contentResolver
                    .query(uri, arrayOf(MediaStore.MediaColumns._ID), selection, selectionArgs, null)
                    ?.use { cursor -> cursor.count } ?: 0
            }
    }
}
