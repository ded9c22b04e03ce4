/*
 * Forces a blocking PAC request for one account in a background worker, scheduled as a unique
 * WorkManager request per account. Enqueuer.enqueue stores the account id in the input data under
 * ACCOUNT_ID, requires a connected network and can delay the start by five minutes. doWork reads
 * that id back, resolves the account's UUID from Preferences and asks that account's mail
 * communicator for the PAC. Only the track-and-trace flag of the result is logged, and a missing
 * id ends the run in failure.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PacsRequestWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Both fields are resolved from the application component once per worker instance, in init.
     */
    val mailCommunicatorProvider: MailCommunicatorProvider
    val preferences: Preferences

    init {
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        mailCommunicatorProvider = applicationComponent.provideMailCommunicatorProvider.get()
        preferences = applicationComponent.providePreferencesProvider.get()
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
            .crashManager
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: PacsRequestWorker", category = "Worker"))

        // -333 marks a missing id. Any value of 0 or more counts as an account id: for example, 42
        // passes the check, while the default -333 falls through to failure.
        val accountId = inputData.getLong(ACCOUNT_ID, -333L)
        if (accountId > -1L) {
            Timber.v("Pacs for Smart Inbox permissions requested for account: $accountId")
            // If no account has this id, or its mUuid is null, requireNotNull throws
            // IllegalArgumentException with the id. The exception then leaves doWork instead of a
            // Result being returned.
            val account = requireNotNull(preferences.getAccount(accountId)?.mUuid) { "accountId invalid $accountId" }
            // Runs on the IO dispatcher because the request blocks the thread. The result may be
            // null.
            val pacExposer = mailCommunicatorProvider.getMailCommunicator(account).forceRequestPacBlocking()
            // A null PAC result is logged as "<null>" rather than failing the job, so success is
            // returned either way.
            val trackAndTraceV3Status = pacExposer?.trackAndTraceV3IsActive ?: "<null>"
            Timber.v("Pacs for Smart Inbox permissions received.Is Track & Trace active: $trackAndTraceV3Status")
            return@withContext Result.success()
        }

        Timber.v("Pacs for Smart Inbox permissions requested without Account UUID")
        return@withContext Result.failure()
    }

    /**
     * Only adds a breadcrumb; the returned info is CoroutineWorker's default.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
            .crashManager
            .addBreadcrumb(GenericBreadcrumb(message = "getForegroundInfo() for: PacsRequestWorker", category = "Worker"))

        return super.getForegroundInfo()
    }

    class Enqueuer(val context: Context) {

        /**
         * isDelayed adds a five-minute initial delay. The network constraint and input data apply
         * in both cases.
         */
        fun enqueue(accountId: Long, isDelayed: Boolean) {
            (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
                .crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: PacsRequestWorker", category = "Worker"))

            val builder = OneTimeWorkRequest.Builder(PacsRequestWorker::class.java).apply {
                val constraints =
                    Constraints.Builder().setRequiredNetworkType(
                        NetworkType.CONNECTED
                    ).build()
                // The id must be stored under the same ACCOUNT_ID key that doWork reads. Otherwise
                // doWork gets -333 and fails.
                val inputData =
                    Data.Builder().putLong(ACCOUNT_ID, accountId).build()

                if (isDelayed) {
                    setInitialDelay(5, TimeUnit.MINUTES)
                }
                setConstraints(constraints)
                setInputData(inputData)
            }

            // REPLACE cancels any pending or running request with this unique name. The name is
            // per account, so for each account only the latest delay takes effect.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(
                "PacsRequestWorker_$accountId", ExistingWorkPolicy.REPLACE, builder.build()
            )
        }
    }

    companion object {
        /**
         * Key for the account id, shared by enqueue and doWork. It is private, so only this class
         * writes it.
         */
        private const val ACCOUNT_ID = "account.id"
    }
}
