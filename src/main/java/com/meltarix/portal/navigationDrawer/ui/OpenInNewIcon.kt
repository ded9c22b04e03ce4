/*
 * Draws the open-in-new drawable as a 16 dp icon, smaller than the 24 dp drawer icons, with a
 * localized description taken from string resources.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.mail.R

@Composable
fun OpenInNewIcon() {
    // Without a tint argument, Icon colors the drawable with the surrounding content color.
    Icon(
        painterResource(id = R.drawable.baseline_open_in_new_24),
        contentDescription = stringResource(id = R.string.settings_action),
        modifier = Modifier
            .size(16.dp)
    )
}
