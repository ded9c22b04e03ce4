/*
 * Collects the remote crash tracking config flow, saving each emitted config to the
 * SentryConfigStore, and suspends as long as the flow keeps emitting.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.android.remoteconfig.models.CrashTrackingConfig as RemoteCrashTrackingConfig

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MailSentryInitializer.observeRemoteConfigChanges() = remoteConfigsRepository.get()
    .getAppConfigFlow(RemoteCrashTrackingConfig::class)
    .collectLatest { config ->
        sentryConfigStore.saveSentryConfig(config)
    }
