/*
 * Groups the Android context, options customizer and throttling helper so Sentry setup receives
 * them together.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context

import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling

internal class SentryApi(
    val context: Context,
    val optionsCustomizer: SentryOptionsCustomizer,
    val sentryThrottling: SentryThrottling,
)
