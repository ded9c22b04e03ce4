/*
 * Runs the legacy account cleanup as background coroutine work, but only when no activity of the
 * process is started. Otherwise it hands the job back to WorkManager to run again later. Its
 * dependencies are pulled from the live application component when the worker is constructed.
 */
package com.meltarix.portal.cleaning

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.trackingcrashes.CrashManager

import timber.log.Timber

/**
 * Migrates legacy EUE accounts to OAuth2 accounts in the background.
 *
 * - Records handled crashes on failure and retries later.
 */
internal class EueLegacyToOauth2MigrationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    private val eueLegacyAccountCleanupUseCase: EueLegacyAccountCleanupUseCase
    private val workHelper: EueLegacyToOauth2MigrationWorkHelper
    private val crashManager: CrashManager

    init {
        // Dependencies come from the global component rather than the constructor. The cast ties
        // the worker to the live component implementation.
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        this.eueLegacyAccountCleanupUseCase = applicationComponent.eueLegacyAccountCleanupUseCase()
        this.workHelper = EueLegacyToOauth2MigrationWorkHelper()
        this.crashManager = applicationComponent.crashManager
    }

    override suspend fun doWork(): Result {
        // Avoid running migration while app is in foreground. Defer until the app goes to background.
        val isForeground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // isAtLeast(STARTED) is true for both STARTED and RESUMED, so any visible activity counts
        // as foreground.
        if (isForeground) {
            Timber.i("App is foregrounded; deferring legacy EUE account migration")
            // Retry later with default backoff.
            return Result.retry()
        }

        // The use case yields a Kotlin Result. Both fold branches return either success or retry,
        // so this worker never reports Result.failure. Every exception is submitted as a handled
        // crash and the work stays scheduled.
        return eueLegacyAccountCleanupUseCase().fold(
            onSuccess = { Result.success() },
            onFailure = { throwable ->
                crashManager.submitHandledCrash(
                    throwable,
                    "Legacy EUE account migration failed",
                    1.0f,
                )
                Result.retry()
            },
        )
    }
}
