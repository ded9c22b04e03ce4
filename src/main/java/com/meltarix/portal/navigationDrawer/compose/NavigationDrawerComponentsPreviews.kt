/*
 * Renders a static preview of the navigation drawer, stacking a header, a divider, three folder
 * items, a second divider and a settings footer in one column. Nothing is tied to real data: each
 * click handler only writes a debug message through Timber under one shared tag.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mail.mobile.android.mail.R
import timber.log.Timber

/**
 * showBackground draws a plain background behind the column so the drawer pieces stand out in the
 * preview pane.
 */
@Preview(showBackground = true)
@Composable
fun NavigationDrawerHeaderPreview() {
    // Top arrangement with Start alignment stacks the children from the top-left in call order, so
    // the order of the calls below is the drawer's visual order.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavDrawerHeader(R.string.mail_navigation_drawer_title, R.drawable.brand_drawer_logo)
        NavDrawerDivider()
        NavDrawerListItem(
            isSelected = false,
            drawerItemRepresentation = DrawerListItemRepresentation(
                "Favorites",
                R.drawable.ic_mail_navigationdrawer_folder_favorite,
                0
            ),
            onClick = { Timber.tag("NavigationDrawerHeaderPreview").d("Item Favourite has been clicked!") }
        ) {}

        // Inbox is the only item with isSelected set to true, so the preview shows the selected
        // and unselected styles side by side.
        NavDrawerListItem(
            isSelected = true,
            drawerItemRepresentation = DrawerListItemRepresentation(
                "Inbox",
                R.drawable.ic_mail_navigationdrawer_folder_inbox,
                0
            ),
            onClick = { Timber.tag("NavigationDrawerHeaderPreview").d("Item Inbox has been clicked!") }
        ) {}

        NavDrawerListItem(
            isSelected = false,
            drawerItemRepresentation = DrawerListItemRepresentation(
                "Spam",
                R.drawable.ic_mail_navigationdrawer_folder_spam,
                0
            ),
            onClick = { Timber.tag("NavigationDrawerHeaderPreview").d("Item Spam has been clicked!") }
        ) {}

        NavDrawerDivider()

        // The footer takes its icon as a composable slot. The icon's content description reuses
        // the settings string, so a screen reader announces the same label as the visible text.
        NavDrawerFooterListItem(
            text = R.string.settings_action,
            onClick = { Timber.tag("NavigationDrawerHeaderPreview").d("Settings is clicked!") },
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.settings_ic_general_settings),
                    contentDescription = stringResource(id = R.string.settings_action),
                    modifier = Modifier.size(24.dp)
                )
            }
        )
    }
}
