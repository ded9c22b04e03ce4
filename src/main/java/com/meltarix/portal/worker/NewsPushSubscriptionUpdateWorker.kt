/*
 * Keeps the default account's news push subscription in line with the
 * BREAKING_NEWS_ALWAYS_SUBSCRIBED feature toggle, as a background WorkManager job. Dependencies
 * are taken from the application component when the worker is constructed. doWork then compares
 * the stored subscription type with the toggle and sends at most one register or unregister
 * command. If a command throws, the first five runs ask for a retry and later runs report failure.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.news.push.UnregisterNewsPushCommand
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers or unregisters the news push subscription of the default account depending on
 * whether breaking news should always be subscribed.
 */
class NewsPushSubscriptionUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Created directly rather than taken from the application component. It is read for the
     * current subscription type before any command is sent.
     */
    val newsPreferenceManager = NewsPreferenceManager()
    val featureManager: FeatureManager
    val preferences: Preferences

    init {
        // Cast to the concrete generated component to reach its provider fields. Both dependencies
        // are resolved once per worker instance.
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        featureManager = applicationComponent.provideFeatureManagerProvider.get()
        preferences = applicationComponent.providePreferencesProvider.get()
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
                .crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Running the: NewsPushSubscriptionUpdateWorker", category = "Worker"))

            // With no default account, no command is sent and the run still ends in success.
            preferences.defaultAccount?.let { account ->
                try {
                    if (featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
                        val subscriptionType = SubscriptionType.NEWS_BADGE
                        // Registration happens only from the unsubscribed state, so an account
                        // already on any other subscription type is left as it is.
                        if (newsPreferenceManager.getSubscriptionType() == SubscriptionType.NOT_SUBSCRIBED) {
                            RegisterNewsPushCommand(
                                    account,
                                    subscriptionType
                                )
                                .doCommand()
                        }
                    } else if (newsPreferenceManager.getSubscriptionType() == SubscriptionType.NEWS_BADGE) {
                        // Reached only when the toggle is off and the stored type is NEWS_BADGE,
                        // so the type passed here is always NEWS_BADGE. Other subscription types
                        // are never unregistered by this worker.
                        UnregisterNewsPushCommand(
                            account,
                            newsPreferenceManager.getSubscriptionType()
                        )
                            .doCommand()
                    }
                } catch (e: Exception) {
                    // runAttemptCount starts at 0, so runs 0 to 4 ask for a retry and a throwing
                    // sixth run reports failure. The labelled return leaves the withContext block
                    // from inside let.
                    return@withContext if (runAttemptCount < 5) {
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }
            }
            Result.success()
        }
    }

    /**
     * Only adds a breadcrumb; the returned info is CoroutineWorker's default.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
            .crashManager
            .addBreadcrumb(GenericBreadcrumb(message = "getForegroundInfo() for: NewsPushSubscriptionUpdateWorker", category = "Worker"))

        return super.getForegroundInfo()
    }

    class Enqueuer(val context: Context) {

    }
}
