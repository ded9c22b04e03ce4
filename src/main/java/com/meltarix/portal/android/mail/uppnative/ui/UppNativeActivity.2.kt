package com.meltarix.portal.android.mail.uppnative.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * Full-screen overlay that dims the screen and shows a spinner while loading, reporting its width
 * on each layout pass.
 */
@Composable
fun UppNativeContent(
    isLoading: Boolean,
    onWidthChanged: (Int) -> Unit,
) {
    NovaTheme {
        val backgroundColor = if (isLoading) {
            // The scrim at 32% opacity dims whatever lies beneath while loading; otherwise the box
            // draws nothing.
            LocalNovaColorScheme.current.scrim.copy(alpha = 0.32f)
        } else {
            Color.Transparent
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, RectangleShape)
                .onGloballyPositioned { coordinates ->
                    onWidthChanged(coordinates.size.width)
                },
            contentAlignment = Alignment.Center,
        ) {
            if (isLoading) {
                NovaLoadingIndicator()
            }
        }
    }
}
