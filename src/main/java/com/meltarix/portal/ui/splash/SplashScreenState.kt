/*
 * Immutable UI state for the splash screen; every flag starts false and the greeting starts null.
 */
package com.meltarix.portal.ui.splash

data class SplashScreenState(
    val isLoaded: Boolean = false,
    val greeting: String? = null,
    val areGreetingsEnabled: Boolean = false,
    val isPremium: Boolean = false,
    val isMinimumDurationElapsed: Boolean = false,
    val isDismissed: Boolean = false,
)
