/*
 * Shows a full-size Surface holding a DialogComposable with a heading and three
 * SettingsRadioButton choices; every callback is empty, so nothing on screen changes state.
 */
package com.meltarix.portal.ui.preferences.devsettings.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val dialogSurfaceContent: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // Dismiss requests are ignored here.
        DialogComposable(
            onDismiss = { }
        ) {
            Text(
                text = "Select your favourite ice cream",
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp
                )
            )
            // Only this option passes a contentDescription, and it differs from the visible text.
            SettingsRadioButton(
                text = "Chocolate",
                selected = false,
                onSelected = { },
                contentDescription = "Bittersweet"
            )
            // The selected flags are constants, so Vanilla always stays the one selected option.
            SettingsRadioButton(
                text = "Vanilla",
                selected = true,
                onSelected = { }
            )
            SettingsRadioButton(
                text = "Stracciatella",
                selected = false,
                onSelected = { }
            )
        }
    }
}
