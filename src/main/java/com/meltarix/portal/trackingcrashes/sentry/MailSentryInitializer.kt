/*
 * Holds what Sentry setup needs and hands out the CrashManager from a Dagger component; the remote
 * config repository is wrapped in Lazy, so it is created only on its first get().
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.di.DaggerSentryComponent.SentryComponentImpl

import dagger.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MailSentryInitializer(
    val context: Context,
    val sentryConfigStore: SentryConfigStore,
    val mailNetworkStateProvider: MailNetworkStateProvider,
    val mailSentryExtrasContributor: MailSentryExtrasContributor,
    val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
) {
    var scope: CoroutineScope? = null
    var configMonitoringJob: Job? = null
    /**
     * Stays null until assigned, and crashManager fails until then.
     */
    var sentryComponent: SentryComponentImpl? = null

    fun crashManager(): CrashManager {
        // Throws IllegalStateException while no component is set; otherwise each call asks the
        // component's provider for a CrashManager.
        val component = sentryComponent ?: throw IllegalStateException("SentryComponent was not initialized")
        return component.provideCrashManagerProvider.get()
    }
}
