/*
 * Provides a composable modal progress dialog that shows a spinner beside a message, drawn only
 * while a flag is true.
 */
package com.meltarix.portal.mailview.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksShapes

@Composable
internal fun ProgressDialog(
    modifier: Modifier,
    message: String,
    shouldProgressDialogShow: Boolean
) {
    // The caller controls visibility: when the flag turns false, the composable emits nothing and
    // the dialog leaves the composition.
    if (shouldProgressDialogShow) {
        // onDismissRequest is empty and both dismiss properties are off, so back presses and
        // outside taps cannot close the dialog.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            // Padding is applied before background, so the 16dp margin stays outside the
            // surface-colored shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(16.dp)
                    .background(LocalLooksColors.current.surface, LocalLooksShapes.current.small)
            ) {
                Row(
                    modifier = Modifier.padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The indicator gets no progress value, so it spins indefinitely until the
                    // dialog is removed.
                    CircularProgressIndicator()
                    Spacer(Modifier.width(16.dp))
                    Text(message)
                }
            }
        }
    }
}
