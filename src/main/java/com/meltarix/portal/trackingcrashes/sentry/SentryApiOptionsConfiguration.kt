/*
 * Fills in Sentry's Android options when Sentry calls configure, taking the DSN, sample rates and
 * breadcrumb switches from CrashTrackingConfig and the customizer from SentryApi. Screenshots,
 * view hierarchy, network breadcrumbs and automatic tracing are switched off whatever the config
 * says. Breadcrumbs pass through BreadcrumbFilter and events pass through EventEnricherCallback
 * before Sentry keeps or sends them.
 */
package com.meltarix.portal.trackingcrashes.sentry

import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.timber.SentryTimberIntegration

internal class SentryApiOptionsConfiguration(
    private val api: SentryApi,
    private val config: CrashTrackingConfig,
) : Sentry.OptionsConfiguration<SentryOptions> {

    override fun configure(options: SentryOptions) {
        // The cast throws ClassCastException if Sentry passes plain SentryOptions rather than the
        // Android subclass.
        with(options as SentryAndroidOptions) {
            with(api) {
                val optionsCustomizer = optionsCustomizer

                dsn = config.sentryDsn
                environment = "live"
                isEnableUserInteractionTracing = false
                isEnableAutoActivityLifecycleTracing = false

                sampleRate = config.sampling.error
                profilesSampleRate = config.sampling.profile
                tracesSampleRate = config.sampling.trace

                isAttachScreenshot = false
                isAttachViewHierarchy = false
                isEnableNetworkEventBreadcrumbs = false

                isEnableActivityLifecycleBreadcrumbs = config.breadcrumbs.activityLifecycle
                isEnableAppLifecycleBreadcrumbs = config.breadcrumbs.appLifecycle
                isEnableSystemEventBreadcrumbs = config.breadcrumbs.systemEvent
                isEnableAppComponentBreadcrumbs = config.breadcrumbs.appComponent
                isEnableUserInteractionBreadcrumbs = config.breadcrumbs.userInteraction

                addIntegration(SentryTimberIntegration(SentryLevel.FATAL, SentryLevel.ERROR))

                // Missing package info gives an empty release string rather than null.
                release = optionsCustomizer.applicationInfo.getPackageInfo()?.versionName.orEmpty()

                // A new filter is built for each breadcrumb, and the send callback likewise builds
                // a new enricher for each event.
                beforeBreadcrumb = SentryOptions.BeforeBreadcrumbCallback { breadcrumb, hint ->
                    BreadcrumbFilter().execute(breadcrumb, hint)
                }

                beforeSend = SentryOptions.BeforeSendCallback { sentryEvent, hint ->
                    EventEnricherCallback(customizer = optionsCustomizer).execute(sentryEvent, hint)
                }
            }
        }
    }
}
