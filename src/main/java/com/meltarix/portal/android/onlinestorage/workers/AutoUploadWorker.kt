/*
 * Runs a WorkManager job that calls the auto-upload manager's startOrStopAutoUpload with false on
 * an I/O dispatcher. The manager and dispatcher come from the application component at
 * construction. When that component isn't ready they stay unassigned, and doWork records a
 * breadcrumb and fails before using them.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class AutoUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    lateinit var autoUploadManager: AutoUploadManager
    lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            with(ComponentProvider.getApplicationComponent()) {
                this@AutoUploadWorker.autoUploadManager = getAutoUploadManager()
                ioDispatcher = dispatcherComponent.ioDispatcher()
            }
        } else {
            Timber.d("DI Component is unavailable for %s.", "AutoUploadWorker")
        }
    }

    override suspend fun doWork(): Result {
        // The isInitialized check covers a component that became ready only after this worker was
        // built, when reading the lateinit fields would throw.
        if (!ComponentProvider.isComponentReady() || !::ioDispatcher.isInitialized) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The AutoUploadWorker is canceled.", "jobs")
            )
            return Result.failure()
        }
        return withContext(ioDispatcher) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: AutoUploadWorker", "jobs"))
            // Success is returned whatever the manager decides, and only an exception changes the
            // outcome.
            autoUploadManager.startOrStopAutoUpload(false)
            return@withContext Result.success()
        }
    }
}
