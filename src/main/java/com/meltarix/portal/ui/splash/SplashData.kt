/*
 * Carries splash settings; the duration and greeting may be null, but the two flags may not.
 */
package com.meltarix.portal.ui.splash

internal data class SplashData(
    val minimumDurationMs: Long?,
    val greeting: String?,
    val areGreetingsEnabled: Boolean,
    val isPremium: Boolean,
)
