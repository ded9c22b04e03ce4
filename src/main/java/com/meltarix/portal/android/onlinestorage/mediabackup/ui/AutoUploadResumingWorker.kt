/*
 * A WorkManager coroutine worker that resumes auto upload, taking its manager and IO dispatcher
 * from the application component when it is constructed. If the component isn't ready at that
 * point, both lateinit fields stay unset and only a debug log is written. doWork checks readiness
 * again and, if the component is still missing, records a breadcrumb and returns failure. The
 * nested Enqueuer only cancels unique work under this worker's tag.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager

import kotlinx.coroutines.withContext

import timber.log.Timber

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * This is also the unique work name that Enqueuer.cancel targets.
 */
private const val WORK_TAG = "AutoUploadResumingWorker"

class AutoUploadResumingWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private lateinit var autoUploadManager: AutoUploadManager
    private lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().let {
                autoUploadManager = it.autoUploadManager
                ioDispatcher = it.dispatcherComponent.ioDispatcher()
            }
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_TAG)
        }
    }

    override suspend fun doWork(): Result =
        withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "ApplicationComponent is unavailable. The AutoUploadResumingWorker is canceled.",
                    "jobs"
                )
            )
            // Result.failure marks the work as failed instead of asking WorkManager for a retry.
            return@withContext Result.failure()
        }

        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: AutoUploadResumingWorker", "jobs"))
        autoUploadManager.resumeAutoUpload()

        return@withContext Result.success()
    }

    class Enqueuer(val context: Context) {

        fun cancel() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: UploadQueueRetryingWorker", "jobs"))
            val workManager = WorkManager.getInstance(context)
            // This only cancels work enqueued as unique under WORK_TAG and does nothing if none is
            // scheduled.
            workManager.cancelUniqueWork(WORK_TAG)
        }
    }
}
