/*
 * Fetches consent data for a single account in the background. The init block builds a
 * TracoConsentUpdater and an IO dispatcher from the application's Dagger component. Enqueuer
 * schedules one unique, network-constrained request per account and passes the account uuid as
 * input data. doWork reads that uuid back and returns failure for an invalid uuid, success after
 * the fetch, or retry on any exception.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.isAccountUuidValid
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.consents.TracoConsentUpdater
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class TracoUpdateWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    private val tracoConsentUpdater: TracoConsentUpdater

    private val ioDispatcher: CoroutineContext

    /**
     * Both casts assume the application is a MailApplication with a LiveApplicationComponentImpl
     * graph; otherwise construction throws ClassCastException.
     */
    init {
        val applicationComponent = ComponentProvider.getApplicationComponent(
            context.applicationContext as MailApplication
        ) as LiveApplicationComponentImpl
        tracoConsentUpdater = applicationComponent.run {
            TracoConsentUpdater(
                provideMailCommunicatorProvider.get(),
                consentStorageProvider.get(),
                providePreferencesProvider.get()
            )
        }
        ioDispatcher = applicationComponent.dispatcherComponent.ioDispatcher()
    }

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        (ComponentProvider.getApplicationComponent(
            context.applicationContext as MailApplication
        ) as LiveApplicationComponentImpl).crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Running the: TracoUpdateWorker",
                category = "Worker"
            )
        )

        try {
            // A missing uuid is replaced with a placeholder, so it goes through the same validity
            // check as a supplied one instead of needing a separate null path.
            val accountUuid = inputData.getString(KEY_ACCOUNT_UUID) ?: "missingAccountUuid"
            val isAccountUuidInvalid = !isAccountUuidValid(accountUuid)
            if (isAccountUuidInvalid) {
                // Result.failure() is final, so an invalid uuid stops the work without any retry.
                return@withContext Result.failure()
            }
            tracoConsentUpdater.getTracoConsents(accountUuid)
            Result.success()
        } catch (e: Exception) {
            Timber.w(e, "failed to request traco, lets retry")
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {
        private val remoteWorkManager = RemoteWorkManager.getInstance(context)

        fun enqueue(accountId: AccountId, delay: Long) {
            (ComponentProvider.getApplicationComponent(
                context.applicationContext as MailApplication
            ) as LiveApplicationComponentImpl).crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Scheduling: TracoUpdateWorker",
                    category = "Worker"
                )
            )

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The uuid is stored under KEY_ACCOUNT_UUID, the same key doWork reads.
            val dataBuilder = workDataOf(KEY_ACCOUNT_UUID to accountId.uuid)

            // Gives each account its own name, e.g. "TracoUpdateWorker.<uuid>". With REPLACE, a
            // new call cancels that account's pending request, so only the latest delay counts.
            // For example, a delay of 15 means the work runs no sooner than 15 minutes later, and
            // only once a network connection is available.
            val workerName = "$INSTANT_WORK_TAG.${accountId.uuid}"
            remoteWorkManager.enqueueUniqueWork(
                workerName,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<TracoUpdateWorker>()
                    .setInitialDelay(delay, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .setInputData(dataBuilder)
                    .build()
            )
        }
    }

    companion object {
        const val INSTANT_WORK_TAG = "TracoUpdateWorker"
        /**
         * Kept private because only Enqueuer and doWork need this key.
         */
        private const val KEY_ACCOUNT_UUID = "account.uuid"
    }
}
