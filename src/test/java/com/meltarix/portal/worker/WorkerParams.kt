/*
 * Builds WorkerParameters by hand, with the given input data, so a test can construct a worker and
 * call its doWork without WorkManager scheduling it.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import java.util.concurrent.Executors

/** Test helper: the parameters WorkManager hands a worker, with this input, for running its doWork directly. */
fun workerParams(vararg input: Pair<String, Any>): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    return WorkerParameters(
        UUID.randomUUID(), workDataOf(*input), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        Dispatchers.Default, WorkManagerTaskExecutor(executor),
        object : WorkerFactory() {
            // This factory creates no worker, and the progress and foreground updaters return
            // futures that are never resolved.
            override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
        }, { _, _, _ -> ResolvableFuture.create() }, { _, _, _ -> ResolvableFuture.create() }
    )
}
