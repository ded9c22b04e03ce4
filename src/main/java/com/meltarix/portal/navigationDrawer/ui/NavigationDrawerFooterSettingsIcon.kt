/*
 * Draws the general-settings drawable as a 24 dp icon inside a Box. Unlike the decorative drawer
 * icons, it carries a localized accessibility label, so screen readers announce it.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.mail.R

@Composable
fun NavigationDrawerFooterSettingsIcon() {
    // The Box has no modifier of its own, so it shrinks to its single 24 dp child, and TopStart
    // pins that child to the box's top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        // The description is resolved from string resources on each recomposition, so it follows
        // the current locale.
        Icon(
            painterResource(id = R.drawable.settings_ic_general_settings),
            contentDescription = stringResource(id = R.string.settings_action),
            modifier = Modifier
                .size(24.dp)
        )
    }
}
