/*
 * Draws the HostActivity splash overlay from the view model's splash state and premium
 * look-and-feel flow, both collected with lifecycle awareness, and provides a wrapper that applies
 * the theme's body2 text style. When showSplash turns false, the effect relaunches with the new
 * key and applySplashDismissal records the dismissal in the state.
 */
package com.meltarix.portal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.ui.splash.SplashScreen
import com.meltarix.portal.ui.splash.consumePointerEvents

@Composable
internal fun HostActivity.Content() {
    val state by viewModel.splashScreenState.collectAsStateWithLifecycle()
    val premiumState by viewModel.premiumLookAndFeelFlow.collectAsStateWithLifecycle()
    // The splash shows until it is dismissed, or until loading is done and the minimum duration
    // has elapsed; for example, loaded=true and elapsed=false gives true && (false || true) =
    // true.
    val showSplash = !state.isDismissed && (!state.isLoaded || !state.isMinimumDurationElapsed)

    LaunchedEffect(showSplash) {
        applySplashDismissal(showSplash, this@Content)
    }

    if (showSplash) {
        SplashScreen(
            isPremium = state.isPremium,
            showTitle = state.areGreetingsEnabled,
            useBrandBrush = premiumState,
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalNovaColorScheme.current.surface, shape = RectangleShape)
                .consumePointerEvents(),
            title = state.greeting
        )
    }
}

@Composable
internal fun ProvideBody2TextStyle(content: @Composable () -> Unit) {
    ProvideTextStyle(MaterialTheme.typography.body2, content)
}
