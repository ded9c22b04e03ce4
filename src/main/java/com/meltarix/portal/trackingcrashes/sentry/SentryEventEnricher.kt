/*
 * Bundles the providers that EventEnricherCallback reads through customizer.enricher, along with
 * the contributor registry. memoryInfo and environmentInfo are plain constructor parameters, not
 * properties, so the callback cannot reach them.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider

internal class SentryEventEnricher(
    val applicationInfo: ApplicationInformationProvider,
    val deviceInfo: DeviceInformationProvider,
    memoryInfo: MemoryInformationProvider,
    val networkState: NetworkStateProvider,
    environmentInfo: SentryEnvironmentInfo,
    val extrasContributorRegistry: SentryExtrasContributorRegistry,
)
