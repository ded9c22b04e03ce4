package com.meltarix.portal.account

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import dagger.Lazy
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ObfuscatedUserIdWorker(
    context: Context,
    params: WorkerParameters,
    private val preferences: Preferences,
    private val crashManager: CrashManager,
    private val obfuscatedAccountIdRepository: ObfuscatedAccountIdRepository,
) : CoroutineWorker(context, params) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PreferenceManager.getDefaultSharedPreferencesName(context),
        Context.MODE_PRIVATE,
    )

    override suspend fun doWork(): Result {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(message = "Running the: ObfuscatedUserIdWorker", category = "Worker"),
        )

        // A forced run skips both the empty-account check and the three-day check below.
        val forceUpdate = inputData.getBoolean(KEY_FORCE_UPDATE, false)
        if (!forceUpdate) {
            // Only run every now and then
            val currentTime = System.currentTimeMillis()
            // A missing value reads as 0, so the time check never skips the first run.
            val lastUpdateTime = sharedPreferences.getLong(KEY_LAST_UPDATE, 0)

            // Skips when there are no accounts or when at most THREE_DAYS (259,200,000 ms) have
            // passed; with a last update two days ago the gap is 172,800,000 ms and the run
            // returns success with no work, and exactly three days also skips because the test is
            // inclusive.
            if (preferences.accounts.isEmpty() || currentTime - lastUpdateTime <= THREE_DAYS) {
                return Result.success()
            }
        }

        // List map is eager, so every account that needs updating is requested even after an
        // earlier one fails; only the first exception in account order is kept.
        val failuresOrNull = preferences.accounts
            .filter { obfuscatedAccountIdRepository.shouldUpdateObfuscatedAccountId(it) }
            .map { account -> obfuscatedAccountIdRepository.getObfuscatedAccountId(account) }
            .firstNotNullOfOrNull { it.exceptionOrNull() }

        if (failuresOrNull != null) {
            // An IOException counts as transient whether it is thrown directly or wrapped as the
            // throwable of a RequestException.
            val isIoRelatedError = failuresOrNull is IOException ||
                (failuresOrNull as? RequestException)?.throwable is IOException
            if (isIoRelatedError) {
                Timber.e(failuresOrNull, "IO exception in obfuscated account id worker")
                // Retries follow the enqueuer's linear backoff, so WorkManager waits 30 s, then 60
                // s, then 90 s between attempts.
                return Result.retry()
            }

            // Non-IO failures are reported and end the work without retry; the time stays
            // unchanged.
            crashManager.submitHandledCrash(failuresOrNull, "Update obfuscatedUserId job failed", 1f)
            return Result.failure()
        }
        // Recorded only when every request succeeded, which starts the next three-day window.
        sharedPreferences.edit().putLong(KEY_LAST_UPDATE, System.currentTimeMillis()).apply()
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(message = "getForegroundInfo() for: ObfuscatedUserIdWorker", category = "Worker"),
        )

        return super.getForegroundInfo()
    }

    class Factory(
        private val preferences: Preferences,
        private val crashManager: Lazy<CrashManager>,
        private val obfuscatedAccountIdRepository: ObfuscatedAccountIdRepository,
    ) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker? {
            // Returning null for other class names lets WorkManager fall back to other
            // construction.
            return if (workerClassName == ObfuscatedUserIdWorker::class.java.name) {
                ObfuscatedUserIdWorker(
                    appContext,
                    workerParameters,
                    preferences,
                    crashManager.get(),
                    obfuscatedAccountIdRepository,
                )
            } else {
                null
            }
        }
    }

    class Enqueuer(
        private val workManager: WorkManager,
        private val repository: ObfuscatedAccountIdRepository,
        private val crashManager: CrashManager,
    ) {
        fun enqueueNow(forceUpdate: Boolean) {
            // Nothing is scheduled when no account needs updating, even if forceUpdate is true.
            if (!repository.hasAccountsThatRequireUpdating) {
                return
            }
            crashManager.addBreadcrumb(
                GenericBreadcrumb(message = "Scheduling: ObfuscatedUserIdWorker", category = "Worker"),
            )

            val request = OneTimeWorkRequestBuilder<ObfuscatedUserIdWorker>()
                .setInputData(
                    Data.Builder()
                        .put(KEY_FORCE_UPDATE, forceUpdate)
                        .build(),
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.SECONDS)
                .build()

            // REPLACE cancels any pending or running work with this name, so only the newest
            // request and its force flag remain.
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        private const val WORK_NAME = "ObfuscatedUserIdWorker"
        private const val KEY_LAST_UPDATE = "ObfuscatedUserId.LastUpdateCheckTime"
        private const val KEY_FORCE_UPDATE = "ObfuscatedUserId.ForceUpdate"

        private val THREE_DAYS = TimeUnit.DAYS.toMillis(3)
    }
}
