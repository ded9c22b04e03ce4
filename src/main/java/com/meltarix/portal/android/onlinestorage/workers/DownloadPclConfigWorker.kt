/*
 * Runs a WorkManager job that builds an instance from CocosPCLFactory with the injected
 * configuration, application context and OkHttp client, and then calls
 * refreshProductCommunicationLayers on it. Dependencies are resolved from the application
 * component in the initializer and stay unassigned when it isn't ready. Unlike the sibling
 * workers, doWork enters withContext before checking readiness.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.CocosPCLFactory
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

class DownloadPclConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    lateinit var pclConfiguration: CocosPCLConfiguration
    lateinit var okHttpClient: OkHttpClient
    lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            with(ComponentProvider.getApplicationComponent()) {
                pclConfiguration = cocosPCLConfiguration
                this@DownloadPclConfigWorker.okHttpClient = getOkHttpClient()
                ioDispatcher = dispatcherComponent.ioDispatcher()
            }
        } else {
            Timber.d("DI Component is unavailable for %s.", "DownloadPclConfigWorker")
        }
    }

    /**
     * The dispatcher is chosen before the guard runs. When injection didn't happen,
     * EmptyCoroutineContext keeps the caller's context, so the failure path still runs without
     * touching ioDispatcher.
     */
    override suspend fun doWork(): Result = withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
        // Even when the component is ready now, ioDispatcher may be unassigned if readiness came
        // after construction. Both conditions must hold to proceed.
        if (!ComponentProvider.isComponentReady() || !::ioDispatcher.isInitialized) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The DownloadPclConfigWorker is canceled.", "jobs")
            )
            return@withContext Result.failure()
        }
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: DownloadPclConfigWorker", "jobs"))
        // A new instance is created on every run and isn't kept after the refresh returns. An
        // exception here escapes doWork instead of producing a result.
        CocosPCLFactory.createCocosInstance(pclConfiguration, applicationContext, okHttpClient)
            .refreshProductCommunicationLayers()
        return@withContext Result.success()
    }
}
