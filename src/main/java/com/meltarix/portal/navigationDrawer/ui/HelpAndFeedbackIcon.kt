/*
 * Shows the help-and-feedback drawable as a decorative 24 dp icon, which accessibility services do
 * not announce because the content description is null.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.mail.R

@Composable
fun HelpAndFeedbackIcon() {
    // Icon tints the drawable with the current content color by default.
    Icon(
        painterResource(id = R.drawable.settings_ic_help_and_feedback),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
    )
}
