/*
 * Runs the cloud upload queue as a WorkManager coroutine job. The init block takes its
 * dependencies from the application DI component, when that component is ready, and builds an
 * Uploader and two notification managers from them. doWork refuses to run without the component
 * and tries to promote the job to the foreground. Inside tryToShowNotificationAndDoWork it
 * registers an upload-queue observer, checks for pending media uploads and hands the run to the
 * uploader's executor, suspending until a callback resumes it. The companion builds one-time
 * requests that by default need a connected network and start without delay.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationMessage
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration

import timber.log.Timber

class UploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        @JvmField
        val ConnectedConstraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * The delay is cut to whole milliseconds, so any fraction is dropped: 1.5 ms becomes 1 ms,
         * and the default Duration.ZERO queues the work at once.
         */
        @JvmName("createOneTimeWorkRequest")
        fun createOneTimeWorkRequest(
            constraints: Constraints = ConnectedConstraints,
            delay: Duration = Duration.ZERO,
        ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setInitialDelay(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
    }

    /**
     * These three fields are assigned only in init, and only when the component is ready at
     * construction; reading them otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var uploader: Uploader
    lateinit var fileNotificationManager: FileNotificationManager
    lateinit var notificationManagerProxy: NotificationManagerProxy

    init {
        if (ComponentProvider.isComponentReady()) {
            // run makes the component the receiver, so the getters resolve on it, while
            // this@UploadWorker is needed to assign the worker's own fields.
            ComponentProvider.getApplicationComponent().run {
                val uploadService = getUploadServiceExecutor()
                val transferQueueHelper = getTransferQueueHelper()
                val notificationManager = getTransferNotificationManager()
                val appContext = getContext()
                val networkUtils = getNetworkUtils()
                val onlineStorageAccountManager = getOnlineStorageAccountManager()
                val autoUploadManager = getAutoUploadManager()
                val analytics = getAnalytics()

                val photoBackupAnalyticsHelper = PhotoBackupAnalyticsHelper(analytics)

                this@UploadWorker.uploader = Uploader(
                    uploadService,
                    transferQueueHelper,
                    notificationManager,
                    appContext,
                    networkUtils,
                    onlineStorageAccountManager,
                    autoUploadManager,
                    photoBackupAnalyticsHelper
                )

                this@UploadWorker.fileNotificationManager = getFileNotificationManager()
                this@UploadWorker.notificationManagerProxy = getNotificationManagerProxy()
            }
        } else {
            // Without the component nothing is assigned, and doWork's readiness check ends the
            // job.
            Timber.d("DI Component is unavailable for %s.", "CLOUD_UPLOAD")
        }
    }

    @Suppress("LongMethod")
    override suspend fun doWork(): Result {
        // Failing here ends the job without a retry rather than touching the unset fields below.
        if (ComponentProvider.isComponentReady().not()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "ApplicationComponent is unavailable. The CLOUD_UPLOAD is canceled.",
                    "jobs"
                )
            )
            return Result.failure()
        }

        try {
            // getForegroundInfo reads uploader and fileNotificationManager, so it relies on init
            // having assigned them.
            val foregroundInfo = getForegroundInfo()
            // setForeground can throw IllegalStateException when the app is not allowed to start a
            // foreground service at this moment, which the catch below absorbs.
            setForeground(foregroundInfo)
        } catch (exception: IllegalStateException) {
            // Not being able to run in the foreground is tolerated; the uploads still run.
        }

        tryToShowNotificationAndDoWork(
            this,
            "CLOUD_UPLOAD",
            ProxyNotificationManagerCaller(notificationManagerProxy),
            1000L
        ) {
            val uploadCallback = UploadWorkerCallback(this@UploadWorker)
            // doWork stays suspended here until the continuation passed to
            // ExecutePendingUploadsCallback is resumed; the Boolean it carries is not used.
            suspendCoroutine<Boolean> { continuation ->
                val notificationManager = uploader.notificationManager
                uploader.notifications = TransferSmartDriveNotifications(notificationManager)
                val uploadNotificationEvents = notificationManager.uploadNotificationEvents
                // The observer's registration is added to uploadDisposable, so it is disposed
                // along with the other upload subscriptions.
                notificationManager.uploadDisposable.add(
                    notificationManager.registerTransferQueueObserver(
                        uploadNotificationEvents,
                        notificationManager.uploadQueueUri,
                        notificationManager.uploadQueueContentObserver
                    )
                )
                // This first CheckUploadQueue message makes the notification side read the queue
                // at once instead of waiting for a content change.
                uploadNotificationEvents.offer(NotificationMessage.CheckUploadQueue(""))
                // Counts pending rows that have a real media id; for example, three pending rows
                // with media_id 7 give true, while pending rows that all have media_id -1 give
                // false.
                val hasPendingMediaUploads = uploader.transferQueueHelper.getCountForSelection(
                    "upload_queue",
                    "media_id != -1 AND " + TransferQueueHelper.PENDING_SELECTION
                ) > 0
                CrashInfo.addBreadcrumb(GenericBreadcrumb("TransferService.onStartCommand()", "transfer"))
                // The callback resumes the continuation once the pending uploads have run.
                uploader.uploadExecutor.execute(
                    uploader.WorkerRunnable(
                        ExecutePendingUploadsCallback(uploader, hasPendingMediaUploads, continuation, uploadCallback)
                    )
                )
            }
        }
        // Reported as success whatever the upload run achieved.
        return Result.success()
    }

    @Suppress("InlinedApi")
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = uploader.appContext.getString(R.string.cloud_background_upload_service_notification_title)
        val text = uploader.appContext.getString(R.string.cloud_background_upload_service_notification_text)
        // From Android 14 the data-sync service type is passed, and the same is done from Q
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 1341 is the notification id; each branch uses it, so the same notification is
            // reused.
            return ForegroundInfo(
                1341,
                fileNotificationManager.buildBackgroundInfoNotification(title, text),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ForegroundInfo(
                1341,
                fileNotificationManager.buildBackgroundInfoNotification(title, text),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
        // Below Q the two-argument constructor is used, with no foreground service type.
        return ForegroundInfo(
            1341,
            fileNotificationManager.buildBackgroundInfoNotification(title, text)
        )
    }

}
