/*
 * Carries the application info provider and the enricher that EventEnricherCallback reads;
 * environmentInfo is a constructor parameter only.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider

internal class SentryOptionsCustomizer(
    val applicationInfo: ApplicationInformationProvider,
    val enricher: SentryEventEnricher,
    environmentInfo: SentryEnvironmentInfo,
)
