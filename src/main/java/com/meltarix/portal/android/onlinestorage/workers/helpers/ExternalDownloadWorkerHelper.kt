/*
 * Supplies shared pieces for external download workers: a constraint that requires a connected
 * network, and foreground info. The foreground info wraps a background notification titled from
 * string resources under a fixed ID.
 */
package com.meltarix.portal.android.onlinestorage.workers.helpers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager

/**
 * The getter builds a new Constraints object on every access.
 */
internal val downloadConstraints: Constraints
    get() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

internal fun Context.externalDownloadForegroundInfo(fileNotificationManager: FileNotificationManager): ForegroundInfo =
    ForegroundInfo(
        EXTERNAL_DOWNLOAD_NOTIFICATION_ID,
        fileNotificationManager.buildBackgroundInfoNotification(
            getString(R.string.cloud_background_download_service_notification_title),
            getString(R.string.cloud_background_download_service_notification_text)
        )
    )

/**
 * A fixed ID means each new ForegroundInfo replaces the same notification instead of posting
 * another.
 */
private const val EXTERNAL_DOWNLOAD_NOTIFICATION_ID = 1339
private const val EXTERNAL_DOWNLOAD_NOTIFICATION_CHANNEL_ID =
    "channelId_ExternalDownloadNotification"
