/*
 * When the splash stops showing, flags it as dismissed in the view model's splash state.
 */
package com.meltarix.portal.ui

import kotlinx.coroutines.flow.update

internal fun applySplashDismissal(
    showSplash: Boolean,
    activity: HostActivity
) {
    if (!showSplash) {
        activity.viewModel._splashScreenState.update { it.copy(isDismissed = true) }
    }
}
