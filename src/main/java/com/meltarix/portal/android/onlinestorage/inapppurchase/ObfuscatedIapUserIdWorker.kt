package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry.Notification as NotificationRegistryNotification
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class ObfuscatedIapUserIdWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    lateinit var requestExecutor: ObfuscatedIapUserIdNetworkExecutor
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    lateinit var channelManager: NotificationChannelManager
    internal lateinit var notificationFactory: NotificationFactory
    lateinit var ioDispatcher: CoroutineContext

    /**
     * The fields are assigned only when the component is ready; otherwise they stay unset, and
     * doWork returns failure before it reads any of them.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            val component = ComponentProvider.getApplicationComponent()
            requestExecutor = ObfuscatedIapUserIdNetworkExecutor(
                component.context,
                component.okHttpClient,
                component.sessionController
            )
            onlineStorageAccountManager = component.onlineStorageAccountManager
            channelManager = component.notificationTrayChannelManager
            notificationFactory = NotificationFactory
            ioDispatcher = component.dispatcherComponent.ioDispatcher()
        } else {
            Timber.d("DI Component is unavailable for %s.", TAG)
        }
    }

    override suspend fun doWork(): Result {
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The $TAG is canceled.", "jobs"))
            return Result.failure()
        }
        // Before Android 12 the worker runs itself as a foreground service, using the notification
        // built in getForegroundInfo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            setForeground(getForegroundInfo())
        }
        withContext(ioDispatcher) {
            val allAccounts = onlineStorageAccountManager.listOfAccounts
            // Each account is handled on its own. An exception or an empty id is logged and the
            // loop moves on, so one failing account does not stop the others.
            allAccounts.forEach { account ->
                try {
                    val response = requestExecutor.requestObfuscatedUserId(account)
                    val userId = response?.body()?.obfuscatedUserId
                    if (!userId.isNullOrEmpty()) {
                        Timber.d("Obfuscated user id: $userId successfully downloaded for account: $account")
                        // This key must match the one Enqueuer reads. A failed or empty fetch
                        // never overwrites an id that is already stored.
                        account.preferences.edit { putString("OBFUSCATED_IAP_USER_ID", userId) }
                    } else {
                        Timber.e("Failed to update obfuscated user id for account: $account . The resulted id was empty")
                    }
                } catch (e: Exception) {
                    Timber.d(e, "Failed to update obfuscated user id for account: $account")
                }
            }
        }
        // Success is returned even if every account failed. A later enqueue still sees the missing
        // id and schedules the job again.
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val request = NotificationRegistryNotification.IapUserId
        // The channel is created before the notification is built so that the notification has a
        // channel to post to.
        channelManager.createChannelFrom(request.channel)

        val notification = notificationFactory.genericNotification(
            applicationContext,
            request.group.id,
            StringValue.Resource(R.string.cloud_notification_title_generic_sync, emptyList()),
            StringValue.Resource(R.string.cloud_notification_content_iap_sync, emptyList())
        )

        return ForegroundInfo(request.id.toInt(), notification)
    }

    class Enqueuer(val context: Context, val onlineStorageAccountManager: OnlineStorageAccountManager) {

        fun enqueue(forceExecution: Boolean) {
            // Example: with one upsell account that already has an id and one non-upsell account
            // without one, nothing is enqueued unless forceExecution is true.
            if (onlineStorageAccountManager.listOfAccounts.any { account ->
                    account.moduleAccountCapabilities.upsellEnabled() &&
                    account.preferences.getString("OBFUSCATED_IAP_USER_ID", null).isNullOrEmpty()
                } || forceExecution) {
                WorkManager.getInstance(context).enqueueUniqueWork(
                    TAG,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(ObfuscatedIapUserIdWorker::class.java)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
                )
            }
        }
    }

    companion object {
        /**
         * Used both as the unique work name and as the label in log messages.
         */
        private const val TAG = "ObfuscatedIapUserIdWorker"
    }

}
