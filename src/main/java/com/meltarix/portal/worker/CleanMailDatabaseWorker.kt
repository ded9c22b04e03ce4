/*
 * Runs a background WorkManager job that compacts the mail database. It records a crash-report
 * breadcrumb, runs a vacuum on the IO dispatcher and then reports success. The database provider
 * comes from the application component when the worker is constructed, not from WorkerParameters.
 */
package com.meltarix.portal.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.commands.housekeeping.MailDbCompressor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanMailDatabaseWorker(appContext: Context, params: WorkerParameters) :
        CoroutineWorker(appContext, params) {
    /**
     * Built when WorkManager creates the worker; the cast to the concrete live component throws
     * ClassCastException if a different component is installed.
     */
    val mailDbCompressor = MailDbCompressor(
            (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl).provideRoomMailDatabaseProvider.get()
    )

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    category = "Worker",
                    message = "Running the: CleanMailDatabaseWorker",
                ),
            )
        // The blocking database work runs inside withContext(Dispatchers.IO); if it throws, the
        // success result below is never returned.
        mailDbCompressor.executeVacuum()

        return@withContext Result.success()
    }

    /**
     * Only adds a breadcrumb so that foreground requests show up in crash reports; the
     * ForegroundInfo itself comes unchanged from the base class.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    category = "Worker",
                    message = "getForegroundInfo() for: CleanMailDatabaseWorker",
                ),
            )

        return super.getForegroundInfo()
    }
}
