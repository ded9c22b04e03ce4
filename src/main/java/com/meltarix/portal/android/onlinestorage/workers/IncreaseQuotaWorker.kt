/*
 * Runs a quota increase for one account as background work under WorkManager. Enqueuer puts a
 * one-time request under a single unique name; the request needs a network connection and carries
 * the account uid as input data. When it runs, doWork reads that uid on the IO dispatcher and
 * passes it, with the application component's quota network executor, to IncreaseQuotaCommand. It
 * then maps the command's three outcomes onto WorkManager results, and a retry result runs the
 * request again after the linear backoff set when it was enqueued.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.quota.IncreaseQuotaCommand
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import timber.log.Timber

@StabilityInferred(parameters = 0)
class IncreaseQuotaWorker(context: Context, private val params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))
        val accountUid = params.inputData.getString(ACCOUNT_UID_KEY)
        val quotaExecutor = ComponentProvider.getApplicationComponent().quotaNetworkExecutor
        // TextUtils.isEmpty is true for both a missing key and an empty string. Such work fails
        // outright rather than retrying, since a rerun would read the same input.
        if (!TextUtils.isEmpty(accountUid)) {
            val result = IncreaseQuotaCommand(accountUid, quotaExecutor).doCommand()
            return@withContext decideOnJobResult(result)
        } else {
            return@withContext Result.failure()
        }
    }

    /**
     * Only a recoverable failure asks WorkManager for another attempt; the other two outcomes end
     * this request.
     */
    private fun decideOnJobResult(executionResult: IncreaseQuotaCommand.ExecutionResult): Result =
        when (executionResult) {
            IncreaseQuotaCommand.ExecutionResult.SUCCESS -> {
                Timber.d("IncreaseQuotaJob finished successfully")
                Result.success()
            }
            IncreaseQuotaCommand.ExecutionResult.RECOVERABLE_FAILURE -> {
                Timber.d("IncreaseQuotaJob failed, we will reschedule")
                Result.retry()
            }
            IncreaseQuotaCommand.ExecutionResult.NON_RECOVEREABLE_FAILURE -> {
                Timber.d("IncreaseQuotaJob failed permanently")
                Result.failure()
            }
        }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountUid: String) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            val constraints = Constraints.Builder().apply {
                // The request stays pending until some network connection is available.
                setRequiredNetworkType(NetworkType.CONNECTED)
            }.build()

            val workRequest = OneTimeWorkRequestBuilder<IncreaseQuotaWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    MIN_BACKOFF_MS,
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(constraints)
                .setInputData(workDataOf(ACCOUNT_UID_KEY to accountUid))
                .build()

            // The name is shared by all accounts. With APPEND_OR_REPLACE, while earlier work is pending or
            // running, this request is chained after it instead of being dropped.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        }
    }

    companion object {
        /**
         * Backoff delay in milliseconds. WorkManager raises any value below its 10-second minimum
         * to that minimum, so with the linear policy retries wait about 10, 20, 30 seconds and so
         * on.
         */
        private const val MIN_BACKOFF_MS = 30L

        /**
         * Input data key that Enqueuer writes and doWork reads back.
         */
        const val ACCOUNT_UID_KEY = "accountUid"
        const val WORK_NAME = "IncreaseQuotaWorker"
    }
}
