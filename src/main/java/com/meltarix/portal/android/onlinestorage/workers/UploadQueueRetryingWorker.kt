/*
 * Re-queues failed media uploads when auto upload is on and no quota-failed uploads are waiting.
 * The init block takes its dependencies from the application component, if it is ready. doWork
 * checks the component again and fails early if it is missing. Otherwise it may rewrite rows in
 * upload_queue and starts transfers.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.ContentValues
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class UploadQueueRetryingWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    /**
     * The three lateinit fields are assigned only when the component is ready; otherwise they stay
     * uninitialized, and reading them would throw.
     */
    lateinit var transferQueueHelper: TransferQueueHelper
    lateinit var autoUploadManager: AutoUploadManager
    lateinit var ioDispatcher: CoroutineContext

    init {
        if (!ComponentProvider.isComponentReady()) {
            Timber.d("DI Component is unavailable for %s.", "UploadQueueRetryingWorker")
        } else {
            val applicationComponent = ComponentProvider.getApplicationComponent()
            transferQueueHelper = applicationComponent.transferQueueHelper
            autoUploadManager = applicationComponent.autoUploadManager
            ioDispatcher = applicationComponent.dispatcherComponent.ioDispatcher()
        }
    }

    /**
     * Reading an unassigned lateinit throws UninitializedPropertyAccessException, so isInitialized
     * guards it; EmptyCoroutineContext keeps the caller's dispatcher.
     */
    override suspend fun doWork(): Result = withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
        // Returning here keeps the code below from touching the lateinit helpers when the
        // component is unavailable.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "ApplicationComponent is unavailable. The UploadQueueRetryingWorker is canceled.",
                    "jobs"
                )
            )
            return@withContext Result.failure()
        }
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "Running the: UploadQueueRetryingWorker",
                "jobs"
            )
        )

        if (autoUploadManager.isAutoUploadEnabled()) {
            val transfersToUpload =
                transferQueueHelper.getCountForSelection(
                    "upload_queue",
                    TransferQueueHelper.QUOTA_FAILED_SELECTION
                )

            // A count of 0 permits the reset; with 2 quota-failed rows, for example, nothing is
            // reset or started, yet the result is still success.
            if (transfersToUpload <= 0) {
                // Reset failed media uploads so they are picked up again
                val selection = "media_id != -1 AND " + TransferQueueHelper.FAILED_SECTION
                val values = ContentValues(3)
                values.put("status", 1)
                values.put("failureType", null as String?)
                values.put("failureCounter", 0)
                // update returns the number of changed rows, so observers of the upload queue URI
                // are notified only if at least one row was reset.
                if (transferQueueHelper.dbHelper.writableDatabase
                        .update("upload_queue", values, selection, null) > 0
                ) {
                    transferQueueHelper.notifyChange(transferQueueHelper.uploadQueueUri)
                }
                // Transfers start even when the update changed no rows.
                transferQueueHelper.startTransfers()
            }
        }
        // Once the component is ready, every path ends in success, including when auto upload is
        // disabled.
        Result.success()
    }
}
