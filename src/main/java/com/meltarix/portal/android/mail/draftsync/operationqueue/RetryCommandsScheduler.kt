/*
 * Reacts to the operation queue's retry callback by building a one-time draft sync worker request.
 * It hands the request to the WorkManager held by the worker's enqueuer.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import java.util.concurrent.TimeUnit

class RetryCommandsScheduler(private val enqueuer: DraftSyncWorker.Enqueuer) : OperationQueue.RetryOperationsCallback {
    override fun onRetryNeeded() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Expedited one-time sync that only runs with a connected network, retried with exponential backoff
        val request = OneTimeWorkRequestBuilder<DraftSyncWorker>()
            .setInputData(workDataOf("network.constraint" to true))
            .setConstraints(constraints)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .build()
        // The unique name with APPEND_OR_REPLACE chains this run after any pending work of the
        // same name. If that earlier work failed or was cancelled, it is replaced instead, so
        // repeated retries queue one after another rather than running side by side.
        enqueuer.workManager.enqueueUniqueWork("DraftSyncWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}
