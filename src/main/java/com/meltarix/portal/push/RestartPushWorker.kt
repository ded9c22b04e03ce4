/*
 * Re-establishes push for every stored account in a background job that WorkManager runs once the
 * network is connected. Enqueuer builds the one-time request, carries the force-registration flag
 * as input data, and submits it as unique work, so a newer request replaces a pending one. doWork
 * reads that flag. It stops push for accounts that have it turned off and sets it up for the rest.
 * It wipes the registrar preferences when no setup reported success.
 */
package com.meltarix.portal.push

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RestartPushWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val pushController = PushController()

    override suspend fun doWork(): Result {
        // Runs the whole job on Dispatchers.IO, and the lambda's value becomes the worker result.
        return withContext(Dispatchers.IO) {
            ComponentProvider.getApplicationComponent().crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Running the: RestartPushWorker", category = "Worker"))

            // Input that lacks the key, such as a request built without Enqueuer, reads as false.
            val forceRegistration = inputData.getBoolean(FORCE_REGISTRATION_INPUT_KEY, false)
            var tryRestart = false

            for (account in ComponentProvider.getApplicationComponent().preferences.accounts) {
                Timber.i("Setting up pushers for account %s", account.email)
                // Only an explicit false skips setup, because of the equality check, so a null
                // value (if the type allows one) goes on to setupPushing.
                if (account.isUsingPush == false) {
                    Timber.i("Push is disabled, remove subscription on the server: %s", account.email)
                    PushManager.stopPushing(account)
                    continue
                }
                val result = PushManager.setupPushing(account, forceRegistration)
                // Combined with or, so one successful account is enough: A off, B false and C true
                // gives true, and the preferences are kept.
                tryRestart = tryRestart or result
                Timber.i("PUSH Setup for %s", account.email)
            }

            // Also true when there are no accounts, since the loop never runs.
            if (!tryRestart) {
                Timber.e("No setup Account is push capable")
                // no account can push, so drop the stored push registration
                pushController.restPushRegistrar.context
                    .getSharedPreferences("RESTPushRegistrarPrefs", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            }

            // Success is returned whatever each account's outcome was.
            return@withContext Result.success()
        }
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(forceRegistration: Boolean) {
            ComponentProvider.getApplicationComponent().crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: RestartPushWorker", category = "Worker"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder()
                .putBoolean(FORCE_REGISTRATION_INPUT_KEY, forceRegistration)
                .build()

            val request = OneTimeWorkRequestBuilder<RestartPushWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                .build()

            // REPLACE cancels any pending or running job under this name, so the latest
            // forceRegistration value wins.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(RESCHEDULE_WORK_TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        private const val RESCHEDULE_WORK_TAG = "RestartPushWorker"
        /**
         * Enqueuer writes the input data under this key and doWork reads it back, so both must use
         * the same key.
         */
        private const val FORCE_REGISTRATION_INPUT_KEY = "force.registration"
    }
}
