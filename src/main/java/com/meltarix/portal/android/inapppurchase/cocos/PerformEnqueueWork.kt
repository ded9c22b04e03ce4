/*
 * Starts an immediate, unconstrained configuration download on ioScope. It first queries both
 * unique work names. If none of that work is running, it cancels both so the new one-time run
 * replaces any queued work. It then enqueues the request with KEEP, which keeps the new request
 * out while the one-time name still has unfinished work. The request sets no input data, so the
 * worker re-enqueues the periodic work itself on failure.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.multiprocess.RemoteWorkManager
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

fun DownloadIAPConfigWorker.Enqueuer.performEnqueueWork() {
    ioScope.launch {
        val request = OneTimeWorkRequest.Builder(DownloadIAPConfigWorker::class.java)
            .setConstraints(Constraints.NONE)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                DownloadIAPConfigWorker.BACKOFF_INITIAL_DELAY_SECONDS,
                TimeUnit.SECONDS
            ).build()

        val workManager = RemoteWorkManager.getInstance(context)

        val freshRunning: List<WorkInfo> = try {
            // get() blocks the IO coroutine until WorkManager answers; if the query throws, the
            // empty list leads to both names being cancelled.
            workManager.getWorkInfos(
                WorkQuery.fromUniqueWorkNames(
                    listOf(
                        DownloadIAPConfigWorker.PERIODIC_WORK_KEY,
                        DownloadIAPConfigWorker.WORK_KEY_NO_NETWORK_CONSTRAINT,
                    )
                )
            ).get()

        } catch (e: Exception) {
            Timber.e(e, "Exception while getting the list of work information")
            emptyList()
        }

        // If either kind of work is RUNNING, nothing is cancelled, so a download in progress is
        // never interrupted.
        if (freshRunning.none { workInfo -> workInfo.state == WorkInfo.State.RUNNING }) {
            workManager.cancelUniqueWork(DownloadIAPConfigWorker.PERIODIC_WORK_KEY)
            workManager.cancelUniqueWork(DownloadIAPConfigWorker.WORK_KEY_NO_NETWORK_CONSTRAINT)
        }

        workManager
            .enqueueUniqueWork(
                DownloadIAPConfigWorker.WORK_KEY_NO_NETWORK_CONSTRAINT,
                ExistingWorkPolicy.KEEP,
                request
            )
    }
}
