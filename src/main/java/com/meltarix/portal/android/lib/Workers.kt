package com.meltarix.portal.android.lib

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import kotlinx.coroutines.delay

/**
 * helper method to move the logic on how to handle fore-ground services
 */
suspend fun tryToShowNotificationAndDoWork(
    worker: CoroutineWorker,
    tag: String,
    notificationManagerCaller: NotificationManagerCaller,
    delayMillisAfterWork: Long,
    requestWork: suspend () -> Unit
) {
    // Supplies the id and notification for both paths; from S on they go through the notification
    // manager, not setForeground.
    val foregroundInfo = worker.getForegroundInfo()
    // Below S the worker is promoted with setForeground and type 0; this path never calls cancel.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // Run as foreground service without a specific foreground service type
        worker.setForeground(ForegroundInfo(foregroundInfo.notificationId, foregroundInfo.notification, 0))
        requestWork()
        delay(delayMillisAfterWork)
        return
    }

    // Starting from Android 12 the service is not allowed to start as foreground service, when the app is in the background
    // Until the foreground-notification event is triggered, we push in the background
    if (PackageManager.PERMISSION_GRANTED ==
        ContextCompat.checkSelfPermission(
            worker.applicationContext,
            POST_NOTIFICATIONS
        )
    ) {
        // Posted only when POST_NOTIFICATIONS is granted; the work and the later cancel run either
        // way.
        notificationManagerCaller.notify(
            tag,
            foregroundInfo.notificationId,
            foregroundInfo.notification
        )
    }
    try {
        // Do the work
        requestWork()
        // Finished the work -> give it a bit more time in case other steps still going on and to show the notification, otherwise it does not work properly
        delay(delayMillisAfterWork)
    } finally {
        // Finished - notification not necessary anymore
        notificationManagerCaller.cancel(foregroundInfo.notificationId, tag)
    }
}
