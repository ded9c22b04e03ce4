/*
 * Downloads the in-app purchase configuration in a WorkManager job and keeps a periodic download
 * scheduled. doWork runs the downloader on the IO dispatcher. On success it re-enqueues the
 * periodic work. On an exception it either retries or re-enqueues and fails, depending on an input
 * flag. The collaborators come from InAppPurchaseLibInitializer.component at construction, so that
 * component must be ready first.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.lib.brand.BrandHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class DownloadIAPConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(
    context, params
) {

    val iapConfigurationDownloader: IapConfigurationDownloader =
        InAppPurchaseLibInitializer.component.iapConfigurationDownloaderImplProvider.get()

    val enqueuer = Enqueuer(
        InAppPurchaseLibInitializer.component.bindContext,
        InAppPurchaseLibInitializer.component.bindIoScope
    )

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Only the periodic request sets this flag; work enqueued without input data, such as
            // the one-time request from performEnqueueWork, reads the false default.
            val withNetworkConstraint = inputData.getBoolean(NETWORK_CONSTRAINT, false)

            try {
                iapConfigurationDownloader.download()
                enqueuer.enqueueWithNetworkConstraints()
                Result.success()
            } catch (e: Exception) {
                // Periodic runs retry under WorkManager's backoff; other runs fail, but first make
                // sure the periodic download is scheduled.
                if (withNetworkConstraint) {
                    Result.retry()
                } else {
                    enqueuer.enqueueWithNetworkConstraints()
                    Result.failure()
                }
            }
        }
    }

    class Enqueuer(val context: Context, val ioScope: CoroutineScope) {

        fun enqueueWithNetworkConstraints() {
            // brands 3 and 4 don't schedule the periodic download
            if (BrandHelper.detectBrand(context.packageName) in listOf(3, 4)) return
            // The interval constants are milliseconds despite their names: 1000*60*60*3 =
            // 10,800,000 ms is 3 hours, and 1000*60*5 = 300,000 ms is a 5-minute flex window.
            val request = PeriodicWorkRequest.Builder(
                DownloadIAPConfigWorker::class.java,
                PERIODIC_WORK_INTERVAL_HOUR.toLong(), TimeUnit.MILLISECONDS,
                PERIODIC_WORK_FLEX_INTERVAL_MINUTE.toLong(), TimeUnit.MILLISECONDS
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(workDataOf(NETWORK_CONSTRAINT to true))
                .build()

            // UPDATE keeps the existing periodic work under this unique name and applies the new
            // spec, so calling this after every run does not stack duplicates.
            RemoteWorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(PERIODIC_WORK_KEY, ExistingPeriodicWorkPolicy.UPDATE, request)
        }
    }

    companion object {

        private const val NETWORK_CONSTRAINT = "network.constraint"

        private const val PERIODIC_WORK_INTERVAL_HOUR = 1000 * 60 * 60 * 3

        private const val PERIODIC_WORK_FLEX_INTERVAL_MINUTE = 1000 * 60 * 5

        internal const val PERIODIC_WORK_KEY = "DownloadIAPConfigWorker"

        internal const val WORK_KEY_NO_NETWORK_CONSTRAINT = "DownloadIAPConfigWorker_NoNetworkConstraint"

        /**
         * performEnqueueWork passes this with TimeUnit.SECONDS, so the linear backoff starts at
         * 10,000 s, about 2 h 47 min.
         */
        internal const val BACKOFF_INITIAL_DELAY_SECONDS = 10000L
    }
}
