/*
 * Runs the outbox send for one account as a WorkManager job and decides how that job is
 * rescheduled. Enqueuer builds a request with the account id, a padded mail delay and no network
 * constraint. If nothing for the account is running, it first clears the account's pending work,
 * then appends the request under a per-account unique name. doWork waits out the delay, clears
 * earlier outbox_sync notifications and calls the sync operation. A NonPermanentException either
 * retries a network-constrained run or enqueues one, other failures are reported and rethrown, and
 * the account's refreshing flag is updated after every run.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.MailNotificationManagerCaller
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.coroutine.CustomScope
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class OutboxSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    lateinit var outboxSyncOperation: OutboxSyncOperation
    internal lateinit var outboxSyncModuleAdapter: OutboxSyncModuleAdapter
    lateinit var outboxRepo: OutboxRepo
    lateinit var monitoring: Monitoring
    internal lateinit var networkStateTrackingHelper: NetworkStateTrackingHelper
    lateinit var mailsErrorsNotificationHelper: MailErrorsNotificationHelper

    /**
     * Injection fills all six lateinit fields during construction, before WorkManager calls doWork
     * or getForegroundInfo; reading any of them earlier would throw.
     */
    init {
        OutboxSyncModule.component.inject(this)
    }

    private val CHECK_INTERVAL_MS = 200L
    private val MAX_WAIT_MS = 15_000L

    // Waits out the mail delay in small steps, stopping early once mails should be sent immediately.
    suspend fun delayWithCheck(mailDelay: Long) {
        // The whole wait is capped at 15 seconds, so larger delays are cut short. The loop counts
        // down in 200 ms steps, so 700 ms takes four steps (about 800 ms), and zero or negative
        // delays do not wait at all.
        withTimeoutOrNull(MAX_WAIT_MS) {
            var remaining = mailDelay
            while (remaining > 0L) {
                if (outboxRepo.sendImmediately) {
                    break
                }
                delay(CHECK_INTERVAL_MS)
                remaining -= CHECK_INTERVAL_MS
            }
        }
    }

    override suspend fun doWork(): Result {
        // Missing keys fall back to these defaults. Enqueuer sets all three keys, but the
        // rescheduled request sets no mail_delay, so that run waits 0.
        val accountId = inputData.getLong("account.id", -333)
        val networkConstraint = inputData.getBoolean("network.constraint", false)

        val mailDelay = inputData.getLong("mail_delay", 0)

        Timber.d("OutboxSyncWorker doWork mailDelay $mailDelay")
        delayWithCheck(mailDelay)

        // The start time is taken after the delay, so the elapsed time in a cancellation report
        // covers only the send attempt.
        val startTime = System.currentTimeMillis()

        return try {
            tryToShowNotificationAndDoWork(
                this,
                "OutboxSyncWorker",
                MailNotificationManagerCaller(applicationContext),
                1000L
            ) {
                withContext(Dispatchers.IO) {
                    // Notifications tagged outbox_sync are cancelled before each new attempt, so
                    // errors from earlier runs do not linger.
                    val notificationManager = mailsErrorsNotificationHelper.notificationManager
                    notificationManager.activeNotifications
                        .filter { "outbox_sync" == it.tag }
                        .forEach { notificationManager.cancel(it.tag, it.id) }
                    outboxSyncOperation.syncOutbox(accountId)
                }
            }

            Result.success()
        } catch (e: NonPermanentException) {
            Timber.e(e)
            // A run that already required a network is retried with its own exponential backoff.
            // An unconstrained run instead fails and hands over to a new network-constrained
            // request, whose flag stops this branch from repeating.
            val result = if (networkConstraint) {
                Result.retry()
            } else {
                reScheduleWorkerWithNetworkConstraint(accountId)
                Result.failure()
            }
            result
        } catch (e: Exception) {
            if (e !is CancellationException) {
                report(e)
            } else {
                // Coroutine cancellation arrives as this type, so it is reported with the
                // unsent-mail summary and elapsed time instead of network details.
                val unsentMailsMap = gatherDataForHandledCrash(accountId)
                val time = System.currentTimeMillis() - startTime
                reportCancellation(e, unsentMailsMap, time)
            }
            throw e
        } finally {
            // Runs alike on success, retry, failure and rethrow.
            outboxSyncModuleAdapter.setOutboxIsRefreshing(accountId)
        }
    }

    /**
     * Summarises the account's mails that are older than two hours, one entry per sync state, e.g.
     * state to "min_date=…, max_date=…, count=3". Each group from groupBy is non-empty, so minOf
     * and maxOf always have values, but every mail must carry a date or the !! throws. When no
     * such mails exist, the result is an empty map.
     */
    suspend fun gatherDataForHandledCrash(accountId: Long): Map<OutboxSyncState, String> {
        val hours: Int = -2
        val anchorDate: Date = Calendar.getInstance().also { it.add(Calendar.HOUR, hours) }.time
        return outboxRepo.getMailsBefore(accountId, anchorDate).groupBy { it.outboxSyncState }
            .mapValues {
                "min_date=${it.value.minOf { mail -> mail.date!! }}, max_date=${it.value.maxOf { mail -> mail.date!! }}, count=${it.value.size}"
            }
    }

    /**
     * Builds the ongoing, low-priority, local-only notification shown while the work runs in the
     * foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "misc_channel")
            .setContentTitle(
                applicationContext.getString(R.string.outbox_sync_notification_content_title)
            )
            .setContentText(
                applicationContext.getString(R.string.outbox_sync_notification_content_text)
            )
            .setSmallIcon(R.drawable.notification_icon_outbox_sync)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()

        return ForegroundInfo(957654389, notification, 0)
    }

    fun reScheduleWorkerWithNetworkConstraint(accountId: Long) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = workDataOf(
            "account.id" to accountId,
            "network.constraint" to true
        )

        // This unique name is one of the two that Enqueuer queries and cancels, so a later enqueue
        // drops this request if nothing is running. APPEND_OR_REPLACE puts it behind existing work
        // under the name, or starts a new chain if that work failed or was cancelled.
        val request = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()

        val uniqueWorkName = "OutboxSyncWorker." + accountId

        RemoteWorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun report(e: Exception) {
        Timber.e(e)

        outboxSyncModuleAdapter.reportHandledCrash(OutboxSyncException(e))

        val cm = networkStateTrackingHelper.connectivityManager
        // Transports are checked in order, so a network with both cellular and VPN reads as
        // cellular_validated or cellular_notvalidated. When there is no active network, the result
        // is noconnection.
        val connectionType = when (val nc = cm.getNetworkCapabilities(cm.activeNetwork)) {
            null -> "noconnection"
            else -> {
                val type = when {
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
                    else -> "unknown"
                }
                val quality = if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    "validated"
                } else {
                    "notvalidated"
                }
                "${type}_$quality"
            }
        }

        monitoring.sendEvent(
            AppMonEvent.Error(
                ErrorEventName("sendmail_worker_error"),
                mapOf(
                    "connectiontype" to connectionType,
                    "errtype" to e::class.java.simpleName
                )
            )
        )
    }

    fun reportCancellation(
        e: CancellationException,
        unsentMailsMap: Map<OutboxSyncState, String>,
        time: Long
    ) {
        Timber.e(e)

        // The stop reason is read only on API 31 and up; on older versions it is left out of the
        // message.
        val stopReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "with reason: ${this.stopReason}"
        } else {
            ""
        }

        outboxSyncModuleAdapter.reportHandledCrash(
            OutboxSyncException(
                Throwable(
                    "Sending mail interrupted $stopReason after $time ms with CancellationException and unsent mails map: $unsentMailsMap",
                    e
                )
            )
        )
    }

    /**
     * Enqueues sync work from outside the worker, with each call launching on its own private
     * scope.
     */
    class Enqueuer(context: Context) {

        private val scope = CustomScope()
        private val mutex = Mutex()

        internal val workManager = RemoteWorkManager.getInstance(context)

        fun enqueue(accountId: Long, mailDelay: Long, workerTag: String) {
            scope.launch(Dispatchers.IO) {

                // The mutex lets each query-cancel-enqueue sequence finish before the next one
                // starts, so concurrent calls cannot interleave their cancels and enqueues.
                mutex.withLock {

                    // Positive delays get 500 ms extra, e.g. 3000 becomes 3500; zero or negative
                    // means no wait.
                    val actualMailDelay = if (mailDelay > 0) mailDelay + 500L else 0L
                    val inputData = workDataOf(
                        "account.id" to accountId,
                        "network.constraint" to false,
                        "mail_delay" to actualMailDelay
                    )
                    val request = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
                        .setInputData(inputData)
                        .setConstraints(Constraints.NONE)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                        .addTag(workerTag)
                        .build()
                    val expeditedUniqueWorkName = "OutboxSyncWorker." + accountId
                    val nonExpeditedUniqueWorkName =
                        "OutboxSyncWorkerNoNetworkConstraint." + accountId

                    val workInfos = try {
                        val query = WorkQuery.Builder
                            .fromUniqueWorkNames(
                                listOf(expeditedUniqueWorkName, nonExpeditedUniqueWorkName)
                            )
                            .build()

                        // Blocks on the future, which is why this runs on the IO dispatcher. A
                        // failed query gives null, and the cancelling step is then skipped.
                        workManager.getWorkInfos(query).get()
                    } catch (_: ExecutionException) {
                        null
                    }

                    // Only drop pending work when nothing for this account is running right now
                    if (null != workInfos && workInfos.none { it.state == WorkInfo.State.RUNNING }) {
                        // Cancelling both names drops queued requests under either one, including
                        // a network-constrained retry, so the new request replaces them.
                        workManager.cancelUniqueWork(expeditedUniqueWorkName)
                        workManager.cancelUniqueWork(nonExpeditedUniqueWorkName)
                    }

                    // If work under this name is still running, APPEND_OR_REPLACE queues the
                    // request behind it. Work running under the other name is not chained to it.
                    workManager.enqueueUniqueWork(
                        nonExpeditedUniqueWorkName,
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        request
                    )
                }
            }
        }
    }
}
