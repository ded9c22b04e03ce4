/*
 * Performs the periodic remote configuration sync, but only while the app process is not visible.
 * While the process is started, the worker defers by asking for a retry. It looks up the
 * repository and account manager from module components and runs the same sync use case as the
 * lifecycle observer. A failed sync also returns retry, so WorkManager reschedules it with the
 * backoff set at enqueue time. It also supplies the notification used if the work runs in the
 * foreground.
 */
package com.meltarix.portal.android.remoteconfig.internal.periodicsync

import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.remoteconfig.R
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl

import timber.log.Timber

class RemoteConfigurationsSyncWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return when {
            // While any part of the process is at least STARTED, the worker syncs nothing and
            // requests a retry instead of success.
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> {
                Result.retry()
            }
            else -> {
                Timber.i("Syncing remote configurations")
                val remoteConfigurationsRepository: RemoteConfigsRepository = RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get()
                val syncAllConfigurationsUseCaseImpl = SyncAllConfigurationsUseCaseImpl(AccountModule.accountInjectionComponent.provideAccountManager(), remoteConfigurationsRepository)
                // The use case returns a Boolean. True maps to success, and false maps to retry.
                val overallResult = syncAllConfigurationsUseCaseImpl().let { isSuccessful ->
                    if (isSuccessful) {
                        Timber.i("Syncing remote configurations, success")
                        Result.success()
                    } else {
                        Timber.i("Syncing remote configurations, failure")
                        Result.retry()
                    }
                }
                overallResult
            }
        }
    }

    /**
     * Builds a low-priority, ongoing, local-only notification on the channel named below. The
     * trailing 0 passes no foreground service type.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            NOTIFICATION_ID,
            NotificationCompat.Builder(context, LEGACY_MISCELLANEOUS_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.sync_notification_title))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        android.R.drawable.stat_notify_sync
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setAutoCancel(false)
                .setLocalOnly(true)
                .build(),
            0
        )
    }

    companion object {
        /**
         * Fixed id, so a new notification from this worker replaces the previous one rather than
         * stacking.
         */
        private const val NOTIFICATION_ID = 1359
        private const val LEGACY_MISCELLANEOUS_CHANNEL_ID = "misc_channel"
    }
}
