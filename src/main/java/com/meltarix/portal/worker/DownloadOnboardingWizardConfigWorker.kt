/*
 * Runs a background WorkManager job that fetches the onboarding UI configuration. It records a
 * crash-report breadcrumb, then runs the configuration command on the IO dispatcher and reports
 * success. The command provider is taken from the application component when the worker is
 * constructed.
 */
package com.meltarix.portal.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadOnboardingWizardConfigWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * Resolved when WorkManager creates the worker; the cast to the concrete live component throws
     * ClassCastException if a different component is installed.
     */
    val cocosCommandProvider: CocosCommandProvider =
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl).cocosCommandProvider.get()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    category = "Worker",
                    message = "Running the: DownloadOnboardingWizardConfigWorker",
                ),
            )

        // Runs on Dispatchers.IO; success is returned only after doCommand returns, and an
        // exception skips it.
        cocosCommandProvider.onboardingUIConfigCommand.doCommand()

        return@withContext Result.success()
    }

    /**
     * Only records a breadcrumb before delegating, so foreground requests for this worker are
     * visible in crash reports.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    category = "Worker",
                    message = "getForegroundInfo() for: DownloadOnboardingWizardConfigWorker",
                ),
            )

        return super.getForegroundInfo()
    }
}
