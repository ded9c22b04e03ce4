package com.meltarix.portal.helpandfeedback.ui.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton

/**
 * The help and feedback button: a filled button for the primary variant, an outlined one otherwise.
 */
@Composable
fun HelpAndFeedbackNovaButton(label: String, isEnabled: Boolean, isPrimary: Boolean, onClick: () -> Unit) {
    if (isPrimary) {
        NovaButton(onClick = onClick, enabled = isEnabled) { Text(label) }
    } else {
        NovaOutlinedButton(onClick = onClick, enabled = isEnabled) { Text(label) }
    }
}
