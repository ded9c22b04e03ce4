package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

/**
 * Advertises photo backup with a notification to a user who has it off, once new photos or videos
 * have reached the device. The app settings switch the advertising on and off
 * ("isAutoBackupEnabled"), and it counts how often the notification was shown
 * ("numberTimesNotificationShowed").
 */
class AutoBackupAdvertising(
    val preferences: AutoBackupAdvertisingPreferences,
    private val networkUtils: NetworkUtils,
    private val notification: AutoBackupAdvertisingNotification,
    private val autoUploadManager: AutoUploadManager,
    private val mediaStore: AutoBackupAdvertisingMediaStore,
) {

    /**
     * Adds the media that arrived since the last look to the count of new media. The first look
     * only marks the time, so media from before it are not counted.
     */
    fun onMediaStoreChange() {
        val prefs = preferences.preferences
        val nowSeconds = System.currentTimeMillis() / 1000
        val newMedia =
            if (prefs.contains(KEY_LAST_CHECK)) mediaStore.countMediaAddedSince(prefs.getLong(KEY_LAST_CHECK, nowSeconds)) else 0
        prefs.edit()
            .putLong(KEY_LAST_CHECK, nowSeconds)
            .putInt(KEY_NEW_MEDIA, prefs.getInt(KEY_NEW_MEDIA, 0) + newMedia)
            .apply()
    }

    /**
     * Shows the notification when the advertising is on, photo backup is off, new media are
     * waiting and the device is online.
     */
    fun showAdvertisingNotificationIfNeeded() {
        val prefs = preferences.preferences
        if (prefs.getBoolean(KEY_ENABLED, false) &&
            !autoUploadManager.isAutoUploadEnabled() &&
            prefs.getInt(KEY_NEW_MEDIA, 0) > 0 &&
            networkUtils.hasActiveNetworkConnection()
        ) {
            showAdvertisingNotification()
        }
    }

    /**
     * Posts the notification, which opens the photo backup activation screen, counts it as shown
     * and starts counting new media afresh.
     */
    fun showAdvertisingNotification() {
        val context = notification.context
        val builtNotification = NotificationCompat.Builder(context, "CloudDefaultChannelId")
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setContentTitle(context.getString(R.string.cloud_empty_photobackup_cta_title))
            .setContentText(context.getString(R.string.cloud_empty_photobackup_cta_body))
            .setContentIntent(notification.createSettingsPendingIntent())
            .setAutoCancel(true)
            .build()
        notification.notificationManagerProxy.notify(NOTIFICATION_ID, builtNotification)
        val prefs = preferences.preferences
        prefs.edit()
            .putInt(KEY_TIMES_SHOWN, prefs.getInt(KEY_TIMES_SHOWN, 0) + 1)
            .putInt(KEY_NEW_MEDIA, 0)
            .apply()
    }

    fun setAdvertisingEnabled(enabled: Boolean) {
        preferences.preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    private companion object {
        const val KEY_ENABLED = "isAutoBackupEnabled"
        const val KEY_TIMES_SHOWN = "numberTimesNotificationShowed"
        const val KEY_LAST_CHECK = "lastMediaStoreCheck"
        const val KEY_NEW_MEDIA = "newMediaCount"

        // The request code of the notification's intent and the id that the photo backup screen
        // cancels.
        const val NOTIFICATION_ID = 12327
    }
}
