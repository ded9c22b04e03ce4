/*
 * Fetches the main config document through the Cocos request executor and reacts to the outcome.
 * On success it hands the document to every available config block, then runs each block's
 * post-config hook. It stores the next recheck time three hours ahead and schedules a
 * network-bound news push subscription worker. On failure it logs, reports non-IO errors to app
 * monitoring, and passes the cause to the callback.
 */
package com.meltarix.portal.cocosconfig

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker

import java.io.IOException

import timber.log.Timber

class DownloadCocosConfigCommand(
    val cocosConfigHandler: CocosConfigHandler,
    val requestExecutor: DefaultCocosRequestExecutor<ConfigDocument>,
    val mailAppMonProxy: MailAppMonProxy,
    val newsPushSubscriptionUpdateWorkerEnqueuer: NewsPushSubscriptionUpdateWorker.Enqueuer,
) {
    private object AppSpecificConfig {
        const val RECHECK_CONFIG_TIME_PROPERTY = "recheckConfigTime"

        /**
         * Three hours in milliseconds: 1000 * 60 * 60 * 3 = 10,800,000.
         */
        const val RECHECK_CONFIG_INTERVAL = 1000 * 60 * 60 * 3
    }

    fun doCommand(callback: DownloadCallback?) {
        requestExecutor.executeCocosRequest(object : CocosCallback<ConfigDocument> {

            override fun onError(error: CocosException) {
                // IO failures such as lost connectivity are only logged as warnings; other causes
                // are also sent as a monitoring event, falling back to the exception class name
                // when there is no message.
                if (error.cause !is IOException) {
                    Timber.e(error, "CoCoS config request failed.")
                    mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOAD_FAILED, error.message
                            ?: CocosException::class.java.name)
                } else {
                    Timber.w(error, "CoCoS config request failed.")
                }

                // The callback receives the cause, which may be null, not the wrapping
                // CocosException.
                callback?.onFailure(error.cause)
            }

            override fun onSuccess(response: ConfigDocument) {
                val result = response

                Timber.d("CoCoS Got result: $result")
                mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOADED)
                val downloadCocosConfig = cocosConfigHandler

                val configBlocks = downloadCocosConfig.availableConfigBlocks
                // All blocks persist before any post-config hook runs.
                for (configBlock in configBlocks) {
                    configBlock.persistConfiguration(result)
                    Timber.d("Persisted config block: %s", configBlock)
                }
                configBlocks.forEach { it.postConfigHook() }

                val editor = downloadCocosConfig
                        .preferences
                        .get()
                        .edit()

                // Example: a success at t ms sets the next recheck to t + 10,800,000.
                editor.putLong(AppSpecificConfig.RECHECK_CONFIG_TIME_PROPERTY,
                        System.currentTimeMillis() + AppSpecificConfig.RECHECK_CONFIG_INTERVAL.toLong()).apply()

                val pushSubscriptionUpdateEnqueuer = newsPushSubscriptionUpdateWorkerEnqueuer

                // Schedule the news push subscription update once a network connection is available
                val crashManager = ComponentProvider.getApplicationComponent().getCrashManager()
                crashManager.addBreadcrumb(
                        GenericBreadcrumb(
                                message = "Scheduling: NewsPushSubscriptionUpdateWorker",
                                category = "Worker"
                        )
                )
                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                val request = OneTimeWorkRequest.Builder(NewsPushSubscriptionUpdateWorker::class.java)
                        .setConstraints(constraints)
                        .build()
                // REPLACE under a fixed unique name means each successful download leaves at most
                // one queued worker, replacing any earlier one still waiting.
                RemoteWorkManager.getInstance(pushSubscriptionUpdateEnqueuer.context)
                        .enqueueUniqueWork("NewsPushSubscriptionUpdateWorker", ExistingWorkPolicy.REPLACE, request)

                // Completion is reported once the worker is enqueued, not after it runs.
                callback?.onComplete()
            }
        })
    }
}
