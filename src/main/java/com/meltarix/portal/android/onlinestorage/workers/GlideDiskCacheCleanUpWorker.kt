/*
 * Clears Glide's disk cache on the IO dispatcher taken from the application component. The init
 * block fetches the dispatcher only when the component is ready. doWork fails with a breadcrumb
 * when it cannot run, and otherwise clears the cache and returns success.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class GlideDiskCacheCleanUpWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    internal lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            ioDispatcher = ComponentProvider.getApplicationComponent().dispatcherComponent.ioDispatcher()
        } else {
            Timber.d("DI Component is unavailable for %s.", GlideDiskCacheCleanUpWorker::class.java.simpleName)
        }
    }

    override suspend fun doWork(): Result {
        // Both checks are needed because the component may become ready after construction, which
        // would leave ioDispatcher unset.
        if (!ComponentProvider.isComponentReady() || !::ioDispatcher.isInitialized) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The GlideDiskCacheCleanUpWorker is canceled.", "jobs")
            )
            return Result.failure()
        }
        return withContext(ioDispatcher) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: GlideDiskCacheCleanUpWorker", "jobs"))
            // Clear disk cache should generally be called on a background thread.
            Glide.get(applicationContext).clearDiskCache()
            // An exception thrown by clearDiskCache is not caught here and propagates out of
            // doWork.
            return@withContext Result.success()
        }
    }
}
