/*
 * Runs as a WorkManager coroutine job that asks the Tracking2 endpoint provider to force-send all
 * tracking events. doWork reads that provider from the global TrackingModule component, so the
 * component must be set up before the job runs. getForegroundInfo builds the low-priority,
 * ongoing, local-only notification WorkManager shows if the job runs in the foreground.
 */
package com.meltarix.portal.android.mail.tracking.worker

import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.meltarix.portal.android.mail.tracking.R
import com.meltarix.portal.android.mail.tracking.TrackingModule

import timber.log.Timber

class SendTrackingEventsWorker(
    val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        Timber.i("Send events to Tracking2 (if there are any)")

        // The provider is resolved through get() at run time; an exception thrown by forceSendAll
        // is not caught here.
        TrackingModule.trackingInjectionComponent.provideTracking2EndpointProvider.get().forceSendAll()

        // Success is returned whenever forceSendAll finishes normally, so WorkManager schedules no
        // retry.
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The channel is only referenced here, not created.
        val channelId = "misc_channel"

        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.sync_notification_title))
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, android.R.drawable.stat_notify_sync))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()

        // A fixed ID, so repeated runs replace the same notification rather than adding new ones.
        val notificationId = -1357

        // The third argument 0 sets no foreground service type flag.
        return ForegroundInfo(
            notificationId,
            notification,
            0
        )
    }

    companion object {
        val TAG: String = this::class.java.simpleName
    }
}
