/*
 * Runs the pending downloads as a WorkManager coroutine worker. Construction pulls the
 * downloader's dependencies from the application component. doWork refuses to run without that
 * component and tries to go foreground with a data-sync notification. Then, through
 * tryToShowNotificationAndDoWork, it wires the transfer notifications and queue observer and hands
 * the pending-download run to the download executor. The coroutine stays suspended until the
 * callback passed to that run resumes it, after which the worker reports success.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications

import java.sql.Date
import java.util.Collections

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

/**
 * Will download all files of the current pending download list.
 */
class DownloadWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * Set only in init when the component is ready; otherwise reading it, or the two fields below,
     * throws because they are lateinit.
     */
    lateinit var downloader: Downloader

    lateinit var fileNotificationManager: FileNotificationManager

    lateinit var notificationManagerProxy: NotificationManagerProxy

    init {
        if (ComponentProvider.isComponentReady()) {
            val applicationComponent = ComponentProvider.getApplicationComponent()
            val executor = applicationComponent.downloadServiceExecutor
            val transferQueueHelper = applicationComponent.transferQueueHelper
            val transferNotificationManager = applicationComponent.transferNotificationManager
            val appContext = applicationComponent.context
            val networkUtils = applicationComponent.networkUtils
            val accountManager = applicationComponent.onlineStorageAccountManager
            val autoUploadManager = applicationComponent.autoUploadManager
            // The downloader gets its network, account and auto-upload collaborators through the
            // constructor. It gets the executor, queue helper, notification manager and context as
            // properties right after; getForegroundInfo and doWork read the latter.
            val downloader = Downloader(networkUtils, accountManager, autoUploadManager)
            downloader.downloadExecutor = executor
            downloader.transferQueueHelper = transferQueueHelper
            downloader.notificationManager = transferNotificationManager
            downloader.appContext = appContext
            this.downloader = downloader
            fileNotificationManager = applicationComponent.fileNotificationManager
            notificationManagerProxy = applicationComponent.notificationManagerProxy
        } else {
            Timber.d("DI Component is unavailable for %s.", TRANSFER_DOWNLOAD_WORK_NAME)
        }
    }

    /**
     * Relies on init having filled downloader and fileNotificationManager; doWork calls it only
     * after confirming the component is ready.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = downloader.appContext.getString(R.string.cloud_background_download_service_notification_title)
        val text = downloader.appContext.getString(R.string.cloud_background_download_service_notification_text)
        val notification = fileNotificationManager.buildBackgroundInfoNotification(title, text)

        // From API 29 on, both branches pass the data-sync service type; below that, the type-less
        // constructor is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(NOTIFICATION_ID, notification)
        }
    }

    override suspend fun doWork(): Result {
        // Checked before anything touches the lateinit fields, which init leaves unset when the
        // component is missing.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The $TRANSFER_DOWNLOAD_WORK_NAME is canceled.", "jobs"))
            return Result.failure()
        }
        try {
            // An IllegalStateException here is logged and the work carries on; other exceptions
            // propagate.
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            // Without foreground execution the downloads still run as a regular worker
            Timber.w(e, "The $TRANSFER_DOWNLOAD_WORK_NAME can't run in the foreground. ".plus(e.message ?: ""))
            Date(System.currentTimeMillis())
            Collections.EMPTY_MAP
        }
        // Hands the cloud notification proxy and the 1000 ms delay to tryToShowNotificationAndDoWork
        // together with the download block.
        tryToShowNotificationAndDoWork(
            this,
            TRANSFER_DOWNLOAD_WORK_NAME,
            ProxyNotificationManagerCaller(notificationManagerProxy),
            SHOW_NOTIFICATION_TIMEOUT
        ) {
            val downloader = downloader
            val workerCallback = DownloadWorkerCallback(this@DownloadWorker)
            // Suspends the coroutine until the callback resumes it, so Result.success() is reached
            // only after the pending downloads have run.
            suspendCoroutine<Boolean> { continuation ->
                val notificationManager = downloader.notificationManager
                // Replaces the downloader's notifications with a fresh wrapper around the shared
                // notification manager on every run.
                downloader.notifications = TransferSmartDriveNotifications(notificationManager)
                // Registers a content observer on the download queue URI that feeds the download
                // notification events; the returned handle is kept in downloadDisposable alongside
                // any earlier ones.
                notificationManager.downloadDisposable.add(
                    notificationManager.registerTransferQueueObserver(
                        notificationManager.downloadNotificationEvents,
                        notificationManager.downloadQueueUri,
                        notificationManager.downloadQueueContentObserver
                    )
                )
                CrashInfo.addBreadcrumb(GenericBreadcrumb("TransferService.onStartCommand()", "transfer"))
                // The runnable runs on the download executor, off this coroutine. The callback
                // receives the continuation and the worker callback, and only a resume from it
                // ends the suspension.
                downloader.downloadExecutor.execute(
                    downloader.WorkerRunnable(ExecutePendingDownloadsCallback(downloader, continuation, workerCallback))
                )
            }
        }
        // The Boolean the continuation is resumed with is not inspected, so success is reported
        // whenever the block returns.
        return Result.success()
    }

    companion object {
        private const val TRANSFER_DOWNLOAD_WORK_NAME = "CLOUD_DOWNLOAD"
        /**
         * Id of the foreground notification built in getForegroundInfo.
         */
        private const val NOTIFICATION_ID = 1339
        private const val SHOW_NOTIFICATION_TIMEOUT = 1000L
    }
}
