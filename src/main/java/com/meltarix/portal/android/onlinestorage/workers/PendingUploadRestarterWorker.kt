/*
 * Restarts queued auto-uploads that stopped because storage quota ran out, once an account has
 * room again. The Enqueuer schedules a one-time run that needs a connected network, either at once
 * or after a delay. Both paths use the same unique work name with REPLACE, so only the latest
 * request stays scheduled. When the worker runs, it fetches user info for each account and checks
 * the remaining content-size quota. If at least 50 megabytes are free, it marks that account's
 * quota-exceeded items as pending, tracks the retry and starts transfers.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.megabytes
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

/**
 * Worker that verifies if there are pending uploads that failed because of insufficient quota.
 * If quota is available they are restarted.
 */
class PendingUploadRestarterWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Used only by enqueueWithDelay, where it is converted to a java.time Duration for
         * WorkManager.
         */
        private val INITIAL_DELAY = 10.minutes
        /**
         * Shared unique-work key for both enqueue methods and the breadcrumbs, so the two
         * schedules replace each other rather than stacking.
         */
        private const val WORK_NAME = "PendingUploadRestarterWorker"
    }

    class Enqueuer(private val context: Context) {

        /**
         * Built once per Enqueuer; a connected network is required because doWork downloads user
         * info.
         */
        private val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun enqueue() {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "Scheduling: PendingUploadRestarterWorker", "jobs"
                )
            )
            val request = OneTimeWorkRequest.Builder(PendingUploadRestarterWorker::class.java)
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any earlier request under WORK_NAME, so calling this while a delayed
            // request waits makes the check run without the delay.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME, ExistingWorkPolicy.REPLACE, request
            )
        }

        fun enqueueWithDelay() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            val request = OneTimeWorkRequest.Builder(PendingUploadRestarterWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(INITIAL_DELAY.toJavaDuration())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME, ExistingWorkPolicy.REPLACE, request
                )
        }
    }

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    init {
        // Fills the lateinit fields at construction so they are set before WorkManager calls
        // doWork.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Runs on the IO dispatcher because each account triggers a network download and queue
     * updates.
     */
    override suspend fun doWork(): Result = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "Running the: $WORK_NAME", "jobs"
            )
        )

        // Accounts are handled one by one; one account's quota decides only about its own items.
        for (account in onlineStorageAccountManager.listOfAccounts) {
            val userInfo: Userinfo? =
                account.smartDriveCommunicator.downloadUserInfosAndSystemFolders(automaticRequest = true)
            // A null result skips this account without failing the whole run.
            userInfo?.let {
                // The !! assertions require the quotas map to exist and to hold a CONTENT_SIZE
                // entry.
                val remainingQuota = userInfo.quotas!!.get(
                    Contract.QUOTA_TYPES.CONTENT_SIZE
                )!!.remaining

                // For example, 60 MB remaining passes and 40 MB does not, so nearly full accounts
                // do not retry at once.
                if (remainingQuota >= 50.megabytes) {
                    // Tracking and starting transfers happen only when marking returns true for
                    // this account.
                    if (transferQueueHelper.markQuotaExcceededAutoUploadItemsPending(account.accountId)) {
                        tracker.callTracker(TrackerSection.UPLOAD_RETRY_WHEN_FAILED_FOR_STORAGE)
                        transferQueueHelper.startTransfers()
                    }
                }
            }
        }
        // Success is returned no matter what was found, so WorkManager does not retry this run.
        Result.success()
    }
}
