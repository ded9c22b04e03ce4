/*
 * Runs a WorkManager coroutine job that executes the command obtained from the injected
 * ApplyAppSettingsCommandProvider on an I/O dispatcher. Dependencies are pulled from the
 * application component in the initializer. If that component isn't ready, the fields stay
 * unassigned and doWork fails early rather than reading them. Before API 31 the job also calls
 * setForeground with the result of getForegroundInfo. getForegroundInfo creates the notification
 * channel and then builds a generic sync notification from the registry entry's id and group.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class AppSettingsCocosWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    lateinit var cocosCommandProvider: ApplyAppSettingsCommandProvider
    lateinit var channelManager: NotificationChannelManager
    internal lateinit var notificationFactory: NotificationFactory
    /**
     * doWork checks this field's isInitialized as proof that injection ran, because reading an
     * unassigned lateinit throws.
     */
    lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            with(ComponentProvider.getApplicationComponent()) {
                cocosCommandProvider = getApplyAppSettingsCommandProvider()
                getAppSettingsPreferences()
                channelManager = notificationTrayChannelManager
                notificationFactory = NotificationFactory
                ioDispatcher = dispatcherComponent.ioDispatcher()
            }
        } else {
            Timber.d("DI Component is unavailable for %s.", "AppSettingsCocosWorker")
        }
    }

    override suspend fun doWork(): Result {
        // Readiness alone is not enough: the component can become ready after this worker was
        // constructed, which leaves the fields unassigned.
        if (!ComponentProvider.isComponentReady() || !::ioDispatcher.isInitialized) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The AppSettingsCocosWorker is canceled.", "jobs")
            )
            // A failure result lets WorkManager settle the work without touching any uninjected
            // field.
            return Result.failure()
        }
        return withContext(ioDispatcher) {
            // Below Android 12 the work is promoted to a foreground service
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // The foreground call comes before the command, so the notification is shown for
                // the whole run.
                setForeground(getForegroundInfo())
            }
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: AppSettingsCocosWorker", "jobs"))
            // Any exception from the command propagates out of withContext, so success is reported
            // only when doCommand returns normally.
            cocosCommandProvider.getApplyAppSettingsCommand().doCommand()
            return@withContext Result.success()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationRegistry.Notification.AppSettingsCocos
        // The channel is created before the notification is built because on API 26+ a
        // notification needs an existing channel.
        channelManager.createChannelFrom(notification.channel)
        // The registry entry's group key groups the notification.
        val group = notification.group.id

        return ForegroundInfo(
            notification.id.toInt(),
            notificationFactory.genericNotification(
                applicationContext,
                group,
                StringValue.Resource(R.string.cloud_notification_title_generic_sync),
                StringValue.Resource(R.string.cloud_notification_content_app_cocos_sync)
            ),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                throw IllegalArgumentException("foregroundServiceType is required on API 34+")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 through 33 no specific foreground service type is declared.
                ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE
            } else {
                // Before API 29 there are no service types, so 0 fills the argument.
                0
            }
        )
    }
}
