/*
 * Builds WorkerParameters by hand and asks the application's own WorkManager worker factory for
 * the worker, so the worker gets whatever that factory supplies. It then blocks until the single
 * startWork result arrives. The application must implement Configuration.Provider, or the cast
 * fails.
 */
package com.meltarix.portal.android.lib.workmanager

import android.app.Application
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/** Test helper: creates a worker through the application's own WorkManager worker factory and runs it once. */
fun runWorker(workerClass: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
    val app: Application = RuntimeEnvironment.getApplication()
    val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
    // One single-thread executor serves as both the background executor and the task executor.
    val executor = Executors.newSingleThreadExecutor()
    // Progress and foreground updates are answered at once with an already-completed future and
    // otherwise ignored.
    val done = { SettableFuture.create<Void>().apply { set(null) } }
    val parameters = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default,
        WorkManagerTaskExecutor(executor), factory, ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
    )
    // checkNotNull fails the call if neither the factory nor the default fallback creates a worker
    // for the class name.
    val worker = checkNotNull(factory.createWorkerWithDefaultFallback(app, workerClass.name, parameters))
    // get blocks the calling thread until the worker's future completes.
    return worker.startWork().get()
}
