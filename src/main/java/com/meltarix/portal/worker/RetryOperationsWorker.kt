/*
 * Runs the main operation queue as a WorkManager job, with retries when triggering throws.
 * Enqueuer schedules it as unique work that needs a connected network and uses linear backoff. A
 * newer request replaces any existing instance. doWork calls triggerQueueWork and returns success.
 * On an exception it asks for a retry until runAttemptCount reaches MAX_RETRIES, then records a
 * breadcrumb and fails. Dependencies are resolved from the application component when the worker
 * is constructed.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.service.ExpeditedWorkerHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Triggers the execution of the operation queue works.
 */
class RetryOperationsWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val operationQueue: OperationQueue
    private val crashManager: CrashManager
    private val expeditedWorkerHelper: ExpeditedWorkerHelper

    init {
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        operationQueue = applicationComponent.provideMainOperationQueueProvider.get()
        crashManager = applicationComponent.crashManager
        expeditedWorkerHelper = ExpeditedWorkerHelper(applicationComponent.provideApplicationContextProvider.get())
    }

    override suspend fun doWork(): Result {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = "Running the: RetryOperationsWorker", category = "Worker"))

        // The inner return leaves doWork with success directly, so the value of the try expression
        // matters only in the catch branch.
        return try {
            operationQueue.triggerQueueWork()
            return Result.success()
        } catch (exception: Exception) {
            Timber.e(exception, "Could not retry commands")
            // runAttemptCount is 0 on the first run. Runs with counts 0, 1 and 2 return retry, and
            // the run with count 3 fails, making at most four runs.
            if (runAttemptCount < Enqueuer.MAX_RETRIES) {
                Result.retry()
            } else {
                crashManager.addBreadcrumb(GenericBreadcrumb(message = "Failure in worker: RetryOperationsWorker after 3 retries", category = "Worker"),
                )
                Result.failure()
            }
        }
    }

    /**
     * The notification uses the same id, -1235, as RefreshFolderWorker, with a partially-failed
     * operations message.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val message = context.getString(R.string.operation_queue_operation_partially_failed_info_message)
        return ForegroundInfo(
            -1235,
            expeditedWorkerHelper.getExpeditedWorkerNotification(message),
        )
    }

    class Enqueuer(
        private val context: Context,
    ) {
        fun enqueue() {
            val crashManager = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
            crashManager.addBreadcrumb(GenericBreadcrumb(message = "Scheduling: RetryOperationsWorker", category = "Worker"))

            // With LINEAR backoff of 10 seconds, WorkManager waits 10 seconds times the attempt
            // count before each retry: 10, 20 and then 30 seconds.
            val request: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<RetryOperationsWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                    .build()
            // Under the fixed unique name, REPLACE cancels any pending or running instance before
            // starting this request, so repeated enqueues never stack up.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(RETRY_OPERATIONS_WORKER, ExistingWorkPolicy.REPLACE, request)
        }

        companion object {
            /**
             * Public because doWork compares runAttemptCount against it.
             */
            const val MAX_RETRIES: Int = 3
            private const val RETRY_DELAY_SECONDS: Long = 10
        }
    }

    companion object {
        private const val RETRY_OPERATIONS_WORKER: String = "RetryOperationsWorker"
    }
}
