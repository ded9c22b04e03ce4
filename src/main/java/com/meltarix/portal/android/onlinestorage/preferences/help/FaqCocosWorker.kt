/*
 * A WorkManager job that runs the FAQ command on the I/O dispatcher. Its dependencies come from
 * the application component when the worker is constructed. If that component is not ready, the
 * lateinit fields stay unset and doWork reports failure without running anything. Otherwise it
 * records a breadcrumb, runs the command from FaqCommandProvider and reports success.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

import kotlinx.coroutines.withContext

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class FaqCocosWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    lateinit var commandProvider: FaqCommandProvider
    lateinit var ioDispatcher: CoroutineContext

    /**
     * WorkManager's default factory builds workers through this two-argument constructor, so
     * dependencies are fetched here instead of being injected.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            val applicationComponent = ComponentProvider.getApplicationComponent()
            commandProvider = applicationComponent.faqCommandProvider
            ioDispatcher = applicationComponent.dispatcherComponent.ioDispatcher()
        } else {
            Timber.d("DI Component is unavailable for %s.", FaqCocosWorker::class.java.simpleName)
        }
    }

    override suspend fun doWork(): Result {
        // The fields are checked before use, because reading an unset lateinit field would throw
        // UninitializedPropertyAccessException.
        if (!::ioDispatcher.isInitialized || !::commandProvider.isInitialized || !ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The FaqCocosWorker is canceled.", "jobs"))
            return Result.failure()
        }
        return withContext<Result>(ioDispatcher) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: FaqCocosWorker", "jobs"))
            // An exception thrown by the command propagates out of doWork rather than becoming
            // Result.failure().
            commandProvider.getCommand().doCommand()
            Result.success()
        }
    }
}
