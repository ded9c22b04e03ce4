package com.meltarix.portal.account.eueoauth2migration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * Full-screen spinner for the migration; the caller owns the SnackbarHostState, so any message it
 * shows appears at the bottom without hiding the centred indicator.
 */
@Composable
fun MigrationLoadingScreen(state: SnackbarHostState) {
    // The background reads LocalNovaColorScheme, so it must sit inside NovaTheme to get the
    // theme's surface colour.
    NovaTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalNovaColorScheme.current.surface, shape = RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            NovaLoadingIndicator()
            // Declared after the indicator, so it draws above it in the Box.
            NovaSnackbarHost(hostState = state, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
