/*
 * Runs a poll as a WorkManager coroutine job that can appear as a foreground notification, and
 * provides the scheduling used by PollController. The worker injects itself from the application
 * component when it is constructed, so pollController is set before doWork runs. doWork records a
 * breadcrumb, runs PollController.poll inside tryToShowNotificationAndDoWork and reports success.
 * Enqueuer schedules a single unique job named by TAG through RemoteWorkManager, replacing any
 * pending one, and cancels it by the same name.
 */
package com.meltarix.portal.poll

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager

import com.meltarix.portal.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import dagger.Reusable
import javax.inject.Inject

class PollWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var pollController: PollController

    val context: Context

    init {
        this.context = context
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * WorkManager asks for this when it runs the job in the foreground, as it may for expedited
     * work.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = buildNotification()
        return ForegroundInfo(FOREGROUND_NOTIFICATION_ID, notification)
    }

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(message = "Running the: $TAG", category = "Worker")
        )
        tryToShowNotificationAndDoWork(TAG) {
            pollController.poll()
        }
        // Success is reported whenever the block returns without throwing.
        return Result.success()
    }

    private fun buildNotification(): Notification {
        // Low priority, ongoing and local-only, so the notification stays quiet, cannot be swiped
        // away and is not bridged to other devices.
        return NotificationCompat.Builder(applicationContext, "misc_channel").apply {
            setContentTitle(
                applicationContext.getString(com.mail.mobile.android.mail.R.string.poll_service_notification_title)
            )
            setContentText(
                applicationContext.getString(com.mail.mobile.android.mail.R.string.poll_service_notification_text)
            )
            setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            setSmallIcon(com.meltarix.portal.mail.R.drawable.ic_sync_on)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    com.mail.mobile.android.mail.R.mipmap.ic_launcher
                )
            )
            priority = NotificationCompat.PRIORITY_LOW
            setOngoing(true)
            setAutoCancel(false)
            setLocalOnly(true)
        }.build()
    }

    @Reusable
    class Enqueuer @Inject constructor(val context: Context) {

        fun enqueue() {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker")
            )
            // Once the expedited quota is used up, the request runs as ordinary work instead of
            // being dropped.
            val request = OneTimeWorkRequestBuilder<PollWorker>()
                .setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                ).build()
            // REPLACE cancels any queued or running job with the same name, so at most one poll
            // job exists.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        fun cancel() {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(message = "Canceling: $TAG", category = "Worker")
            )
            // Cancelling by the unique name also stops a job queued by enqueue.
            RemoteWorkManager.getInstance(context).cancelUniqueWork(TAG)
        }
    }

    companion object {
        private const val TAG = "PollWorker"

        /**
         * A fixed id makes every run reuse the same notification slot.
         */
        private const val FOREGROUND_NOTIFICATION_ID = -11337
    }
}
