/*
 * Describes app-wide crash tracking: the tracker type, its DSN, sampling rates and which
 * breadcrumb sources are on. The companion maps gmx, webde, mailcom and eue to default(), so each
 * brand gets the constructor values.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("CrashTracking")
data class CrashTrackingConfig(
    val reportHandledCrashesEnabled: Boolean = true,
    val sentryDsn: String = "https://YOUR_SENTRY_KEY@trace-proxy.example/android/3",
    val crashTrackingType: String = "SENTRY",
    val sampleRate: Double = 0.5,
    val tracesSampleRate: Double = 1.0,
    val profilesSampleRate: Double = 1.0,
    val isEnableActivityLifecycleBreadcrumbs: Boolean = false,
    val isEnableAppLifecycleBreadcrumbs: Boolean = false,
    val isEnableSystemEventBreadcrumbs: Boolean = false,
    val isEnableAppComponentBreadcrumbs: Boolean = false,
    val isEnableUserInteractionBreadcrumbs: Boolean = false
) : AppConfig {
    companion object : AppBrandConfigFactory<CrashTrackingConfig> {
        override fun gmx() = default()

        override fun webde() = default()

        override fun mailcom() = default()

        override fun eue() = default()

        /**
         * Defaults set sampleRate to 0.5 and the traces and profiles rates to 1.0, and turn every
         * breadcrumb flag off.
         */
        override fun default() = CrashTrackingConfig()
    }
}
