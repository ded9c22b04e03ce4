/*
 * Two tracing switches, for user interaction and activity lifecycle, both off by default.
 */
package com.meltarix.portal.trackingcrashes.sentry

data class Tracing(
    val userInteraction: Boolean = false,
    val autoActivityLifecycle: Boolean = false,
)
