/*
 * Keeps mail polling scheduled for accounts that are not using push, through RemoteWorkManager.
 * Each run finds the shortest automatic check interval among those accounts. If there is none, it
 * cancels the unique "PollWorker" work. Otherwise it replaces "PollWorker" with a request that
 * runs at once, then enqueues another ReschedulePollWorker delayed by that interval, so each run
 * schedules the next. The Enqueuer starts or restarts this chain from outside with a caller-chosen
 * delay, under the same unique name.
 */
package com.meltarix.portal.poll

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ReschedulePollWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    lateinit var pollController: PollController

    /**
     * The cast requires the application component to be LiveApplicationComponentImpl; with any
     * other implementation, constructing the worker throws ClassCastException.
     */
    init {
        pollController = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
            .pollControllerProvider.get()
    }

    class Enqueuer(val context: Context) {

        /**
         * Schedules the next reschedule after the given delay; a pending one is replaced.
         */
        fun enqueue(delaySeconds: Int) {
            ComponentProvider.getApplicationComponent().crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: ReschedulePollWorker", category = "Worker"))
            val rescheduleRequest = OneTimeWorkRequest.Builder(ReschedulePollWorker::class.java)
                .setInitialDelay(delaySeconds.toLong(), TimeUnit.SECONDS)
                .build()
            // REPLACE under "ReschedulePollWorker", the same name doWork uses, means only one
            // pending reschedule exists at a time; the newest request wins.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork("ReschedulePollWorker", ExistingWorkPolicy.REPLACE, rescheduleRequest)
        }
    }

    override suspend fun doWork(): Result {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: ReschedulePollWorker", category = "Worker"))

        val pollWorkerEnqueuer = pollController.pollWorkerEnqueuer
        // Shortest check interval of all accounts not using push; -1 means none needs polling
        var shortestInterval: Int = -1
        // Push accounts are skipped entirely, whatever their interval.
        for (account in pollController.preferences.getAccounts()) {
            if (!account.isUsingPush) {
                val interval = account.mAutomaticCheckIntervalMinutes
                // Intervals of zero or below are ignored; for non-push intervals 15, 0 and 5, the
                // result is 5.
                if (interval > 0 && (shortestInterval == -1 || interval < shortestInterval)) {
                    shortestInterval = interval
                }
            }
        }
        // This branch enqueues no further ReschedulePollWorker, so the chain stops until
        // Enqueuer.enqueue is called again.
        if (shortestInterval == -1) {
            val enqueuer = pollWorkerEnqueuer.get()
            (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
                .addBreadcrumb(GenericBreadcrumb(message = "Canceling: PollWorker", category = "Worker"))
            RemoteWorkManager.getInstance(enqueuer.context).cancelUniqueWork("PollWorker")
        } else if (shortestInterval >= 0) {
            val enqueuer = pollWorkerEnqueuer.get()
            (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: PollWorker", category = "Worker"))
            // There is no initial delay, so the poll runs right away; when expedited quota is used
            // up, it runs as normal work.
            val pollRequest = OneTimeWorkRequest.Builder(PollWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            RemoteWorkManager.getInstance(enqueuer.context)
                .enqueueUniqueWork("PollWorker", ExistingWorkPolicy.REPLACE, pollRequest)
            Timber.i("shortestInterval = %s", shortestInterval)
            val rescheduleEnqueuer = pollController.reschedulePollWorkerEnqueuer.get()
            (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: ReschedulePollWorker", category = "Worker"))
            // The interval is in minutes, so 5 becomes a delay of 300 seconds before the next
            // reschedule.
            val rescheduleRequest = OneTimeWorkRequest.Builder(ReschedulePollWorker::class.java)
                .setInitialDelay((shortestInterval * 60).toLong(), TimeUnit.SECONDS)
                .build()
            RemoteWorkManager.getInstance(rescheduleEnqueuer.context)
                .enqueueUniqueWork("ReschedulePollWorker", ExistingWorkPolicy.REPLACE, rescheduleRequest)
        }
        // Both branches report success, so WorkManager never retries this run.
        return Result.success()
    }

    /**
     * Records a breadcrumb, then returns CoroutineWorker's default foreground info.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "getForegroundInfo() for: ReschedulePollWorker", category = "Worker"))
        return super.getForegroundInfo()
    }
}
