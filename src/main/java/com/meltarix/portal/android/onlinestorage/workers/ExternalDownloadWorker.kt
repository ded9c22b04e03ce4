/*
 * Downloads one resource into a target file as a one-shot WorkManager job and reports progress
 * while it runs. startWork builds the request: the file path, parent key and thumbnail flag go in
 * as plain values, and the account id and resource go in as marshalled parcel bytes. doWork reads
 * these back with readParcelable and passes them to the downloader along with this worker's
 * canceller. The init block takes the dependencies from the application component and registers
 * the worker on the default EventBus, so onEvent can turn matching progress events into
 * WorkManager progress. doWork's finally block unregisters the worker.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import java.io.File
import java.sql.Date
import java.util.Collections
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Reads a parcelable that was stored as marshalled bytes under [key].
 */
private inline fun <reified T : Parcelable> Data.readParcelable(key: String): T? {
    // The parcel is obtained before the try, so the finally block recycles it on every exit,
    // including the early null return when the key is absent.
    val parcel = Parcel.obtain()
    try {
        val bytes = getByteArray(key) ?: return null
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data. Without this rewind,
        // createFromParcel would read from past the written bytes.
        parcel.setDataPosition(0)
        // T is reified, so its static CREATOR field can be looked up by reflection. A T that
        // declares no CREATOR field makes getField throw.
        val creator = T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>
        return creator.createFromParcel(parcel) as T
    } finally {
        parcel.recycle()
    }
}

internal class ExternalDownloadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        /**
         * The request whose input doWork reads back; the account id and the resource travel as
         * marshalled parcels, as readParcelable expects.
         */
        fun startWork(
            id: UUID,
            accountId: AccountId,
            file: File,
            parentResource: String,
            resource: Resource,
            useThumbnail: Boolean,
        ): OneTimeWorkRequest = OneTimeWorkRequestBuilder<ExternalDownloadWorker>()
            .setId(id)
            .setInputData(
                workDataOf(
                    "extra_target_file" to file.absolutePath,
                    "extra_parent_resource_key" to parentResource,
                    "extra_selectable_item" to marshall(resource),
                    "extra_account_id" to marshall(accountId),
                    "extra_use_thumbnail" to useThumbnail,
                ),
            )
            .build()

        /**
         * This is the inverse of readParcelable. It writes the object with flags 0 and returns the
         * raw parcel bytes, which can be stored as a Data byte array.
         */
        private fun marshall(parcelable: Parcelable): ByteArray {
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, 0)
                return parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }
    }

    /**
     * Each worker has its own canceller, so one download finishing does not cancel another.
     */
    private val transferCanceller = TransferCanceller()

    internal lateinit var eventBusNotifications: EventBusNotifications

    internal lateinit var fileNotificationManager: FileNotificationManager

    internal lateinit var fileDownloader: FileDownloaderForExternalOpening

    internal lateinit var ioDispatcher: CoroutineContext

    /**
     * The lateinit fields are assigned only when the component is ready. Otherwise they stay
     * unset, and doWork returns failure before it touches fileDownloader.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().apply {
                this@ExternalDownloadWorker.eventBusNotifications = getEventBusNotifications()
                this@ExternalDownloadWorker.fileNotificationManager = getFileNotificationManager()
                fileDownloader = fileDownloaderForExternalOpening()
                ioDispatcher = dispatcherComponent.ioDispatcher()
                fileDownloader.notifications.add(eventBusNotifications)
                // EventBus throws if an object is registered twice, so registration is skipped
                // when the worker is already registered.
                if (!EventBus.getDefault().isRegistered(this@ExternalDownloadWorker)) {
                    EventBus.getDefault().register(this@ExternalDownloadWorker)
                }
            }
        } else {
            Timber.d("DI Component is unavailable for %s.", "name_ExternalDownloadWork")
        }
    }

    /**
     * The outer try/finally unregisters the worker from EventBus on every exit, including the
     * early failure returns and thrown exceptions.
     */
    override suspend fun doWork() = try {
        // If the init block never set ioDispatcher, the block runs in the caller's context
        // instead.
        withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The name_ExternalDownloadWork is canceled.", "jobs")
            )
            return@withContext Result.failure()
        }
        // A missing target path leaves targetFile null, and the null is passed to the downloader
        // unchanged.
        val targetFile = inputData.getString("extra_target_file")?.let { File(it) }

        // A missing parent key, resource or account id ends the work with failure before any
        // download starts.
        val parentKey = inputData.getString("extra_parent_resource_key")
            ?: return@withContext Result.failure()
        val resource = inputData.readParcelable<Resource>("extra_selectable_item")
            ?: return@withContext Result.failure()
        val accountId =
            inputData.readParcelable<AccountId>("extra_account_id") ?: return@withContext Result.failure()
        val isThumbnail = inputData.getBoolean("extra_use_thumbnail", false)

        try {
            @Suppress("TooGenericExceptionCaught")
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            // The download continues without running in the foreground.
            Timber.w(e, "The name_ExternalDownloadWork can't run in the foreground. ${e.message.orEmpty()}")
            val timestamp = Date(System.currentTimeMillis())
            val details = Collections.emptyMap<String, Any>()
        }

        // The download runs with this worker's own canceller. The boolean it returns maps to
        // success or failure below.
        val result = fileDownloader.downloadData(accountId, parentKey, resource, targetFile, isThumbnail, transferCanceller)
        // The canceller is cancelled once downloadData returns, whatever the result.
        transferCanceller.cancel()
        return@withContext if (result) Result.success() else Result.failure()
    }
    } finally {
        if (EventBus.getDefault().isRegistered(this@ExternalDownloadWorker)) {
            EventBus.getDefault().unregister(this@ExternalDownloadWorker)
        }
    }

    /**
     * Requires fileNotificationManager to have been set in init. The title and text come from
     * string resources, and the same notification id is used on every API level.
     */
    override suspend fun getForegroundInfo (): ForegroundInfo {

        val notification = fileNotificationManager.buildBackgroundInfoNotification(
            applicationContext.getString(R.string.cloud_background_download_service_notification_title),
            applicationContext.getString(R.string.cloud_background_download_service_notification_text)
        )

        // On API 29 and above, the data-sync foreground service type is passed. Below that, the
        // two-argument constructor is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                1339,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                1339,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                1339,
                notification
            )
        }
    }

    /**
     * Called on the main thread for every DownloadProgressEvent posted while the worker is
     * registered.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadProgressEvent) {
        // The event's table id is compared against a fixed string. Events with any other id are
        // ignored.
        val isExternalDownload = "2147483647".equals(event.idInTable)

        val hasMatchingResultCode =
            event.resultCode == 2.toByte()

        // -256: the work has not been stopped
        val isNotStopped =
            stopReason == -256

        // Progress is published only when all three checks hold.
        if (isExternalDownload && hasMatchingResultCode && isNotStopped) {
            // The progress value is published under this key, so observers of this work request
            // can read it.
            setProgressAsync(
                workDataOf(Pair("key_ExternalDownloadWork-progress", event.progress))
            )
        }
    }
}
