/*
 * Shows a modal loading dialog. Back presses and outside taps cannot dismiss it, and
 * onDismissRequest does nothing, so it stays on screen until the caller stops composing it.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingProgressDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // A 100 dp box with a transparent rounded background, with the indicator centred inside.
        LoadingIndicator(modifier = Modifier
            .size(100.dp)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
        )
    }
}
