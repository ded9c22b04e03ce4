/*
 * Runs draft sync as a background WorkManager job that either triggers the operation queue or,
 * when a boolean input is set, enqueues upload operations for unsynced drafts of every account.
 * Its dependencies are injected when the worker is constructed, so they are ready before doWork
 * reads them. The nested Enqueuer is how work is scheduled: under a mutex it checks whether either
 * unique draft-sync name has running work, clears pending work if nothing is running, and then
 * appends a new request under the no-network-constraint name.
 */
package com.meltarix.portal.android.mail.draftsync

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.coroutine.CustomScope
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class DraftSyncWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    lateinit var operationQueue: OperationQueue
    lateinit var draftRepo: DraftRepo
    lateinit var draftSyncModuleAdapter: DraftSyncModuleAdapter

    init {
        // Fills the three lateinit fields; doWork reads them later, and would throw if this
        // injection had not set them.
        DraftSyncModule.component.inject(this)
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result {
        // Below Android S the worker becomes a foreground service with the draft-sync notification
        // before any sync work starts; on S and later it does not call setForeground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            setForeground(getForegroundInfo())
        }
        return try {
            // A missing key reads as false, so a request without this flag runs the queue mode.
            val shouldSyncAllDrafts = inputData.getBoolean(EXTRA_SYNC_ALL_DRAFTS, false)
            if (!shouldSyncAllDrafts) {
                Timber.i("DraftSyncWorker start queue work")
                operationQueue.triggerQueueWork()
            } else {
                Timber.i("DraftSyncWorker start sync all drafts")
                // Accounts are processed one after another, and an exception from any account
                // skips the rest and ends in the failure branch.
                draftSyncModuleAdapter.getAllAccountIds()
                    .forEach { accountId ->
                        draftRepo.enqueueUploadOperationsForUnsyncedDrafts(accountId as Long)
                    }
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "DraftSyncWorker Error while working on the draft sync")
            Result.failure()
        }
    }

    /**
     * Uses the fixed notification id with a foreground service type of 0.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = ForegroundInfo(
        FOREGROUND_NOTIFICATION_ID,
        createNotification(
            context,
        ),
        // No foreground service type
        0,
    )

    /**
     * Builds an ongoing, low-priority notification on "misc_channel" that is not auto-cancelled
     * and stays local to this device.
     */
    private fun createNotification(context: Context): Notification =
        NotificationCompat.Builder(context, "misc_channel")
            .setContentTitle(context.getString(R.string.draft_sync_notification_content_title))
            .setContentText(context.getString(R.string.draft_sync_notification_content_text))
            .setSmallIcon(R.drawable.notification_icon_draft_sync)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()

    class Enqueuer(context: Context) {

        // RemoteWorkManager exposes WorkManager across processes, and its calls return futures.
        val workManager: RemoteWorkManager = RemoteWorkManager.getInstance(context)
        private val scope = CustomScope()
        private val mutex = Mutex()

        // Returns at once, and the work happens in a coroutine on the IO dispatcher.
        fun enqueue(shouldUploadUnsyncedDrafts: Boolean) {
            scope.launch(Dispatchers.IO) {
                // The mutex keeps two calls from interleaving their check, cancel and enqueue
                // steps.
                mutex.withLock {
                    // Has no constraints, and if expedited quota runs out it runs as ordinary
                    // work.
                    val request = OneTimeWorkRequestBuilder<DraftSyncWorker>()
                        .setInputData(
                            workDataOf(
                                EXTRA_SYNC_ALL_DRAFTS to shouldUploadUnsyncedDrafts,
                                EXTRA_NETWORK_CONSTRAINT to false,
                            ),
                        )
                        .setConstraints(
                            Constraints.NONE,
                        )
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                        .build()

                    val workQuery = WorkQuery.fromUniqueWorkNames(
                        listOf(WORKER_NAME, WORKER_NO_NETWORK_CONSTRAINT_NAME),
                    )
                    // get() blocks this IO coroutine until the infos arrive, and a failed lookup
                    // counts as running so pending work is kept.
                    val isRunning = try {
                        workManager.getWorkInfos(workQuery).get()
                            .any { workInfo -> workInfo.state == WorkInfo.State.RUNNING }
                    } catch (@Suppress("SwallowedException") exception: ExecutionException) {
                        true
                    }
                    // For example, if one run is in progress, nothing is cancelled and the new
                    // request queues behind it; if nothing is running, pending requests under both
                    // names are dropped first.
                    if (!isRunning) {
                        // Nothing is running, so drop any pending draft sync work before enqueueing
                        workManager.cancelUniqueWork(WORKER_NAME)
                        workManager.cancelUniqueWork(WORKER_NO_NETWORK_CONSTRAINT_NAME)
                    }
                    // APPEND_OR_REPLACE chains the request after existing work under this name, or
                    // starts a new chain if that work failed or was cancelled.
                    workManager.enqueueUniqueWork(
                        WORKER_NO_NETWORK_CONSTRAINT_NAME,
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        request,
                    )
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SYNC_ALL_DRAFTS = "sync_all_drafts"
        private const val EXTRA_NETWORK_CONSTRAINT = "network.constraint"
        /**
         * Only looked up and cancelled here; the enqueue uses the other name.
         */
        private const val WORKER_NAME = "DraftSyncWorker"
        private const val WORKER_NO_NETWORK_CONSTRAINT_NAME = "DraftSyncWorkerNoNetworkConstraint"
        private const val FOREGROUND_NOTIFICATION_ID = -987654321
    }
}
