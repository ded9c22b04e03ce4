/*
 * Schedules a worker through RemoteWorkManager that may only run while the device has a connected
 * network. Enqueuer builds the one-time request with that constraint and registers it as unique
 * work named by TAG, and doWork reports success on the IO dispatcher.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftSyncOperationQueueRetryWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Also serves as the unique work name in enqueue.
         */
        private const val TAG = "DraftSyncOperationQueueRetryWorker"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext Result.success()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(DraftSyncOperationQueueRetryWorker::class.java)
                .setConstraints(constraints)
                .build()

            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(
                    TAG,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }
}
