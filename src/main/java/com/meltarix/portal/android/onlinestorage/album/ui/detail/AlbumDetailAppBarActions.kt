/*
 * Renders the album detail app bar's action row: a remove icon button with a tooltip, then an
 * overflow indicator that opens a dropdown menu. Whether the dropdown shows is held in a
 * remembered NovaAppBarMenuState. The indicator sets it to true after calling onOverflowClick.
 * Each menu item and the dismiss request set it back to false, and the items do this before
 * calling their own callback. menuVariant decides how many entries the dropdown lists.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState
import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarOverflowIndicator
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Holds only callbacks and the variant flag, and implements a RowScope composable function type,
 * so an instance can be passed as a composable RowScope lambda.
 */
internal class AlbumDetailAppBarActions(
    private val onRemoveClick: () -> Unit,
    private val onOverflowClick: () -> Unit,
    private val onFirstMenuItemClick: () -> Unit,
    private val menuVariant: Int,
    private val onSecondMenuItemClick: () -> Unit,
    private val onThirdMenuItemClick: () -> Unit,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // One resolved string serves as both the tooltip text and the icon's content description,
        // so the two always match.
        val removeContentDescription = stringResource(id = R.string.cloud_reminders_action_remove)
        NovaTooltipIconButton(
            onClick = onRemoveClick,
            tooltipText = removeContentDescription,
            content = {
                NovaIcon(
                    painter = painterResource(id = R.drawable.cloud_ic_remove_resource),
                    contentDescription = removeContentDescription,
                )
            },
        )

        // remember keeps one menu state for this call site across recompositions; without it each
        // recomposition would build a fresh state and lose the open flag.
        val menuState = remember { NovaAppBarMenuState() }
        NovaAppBarOverflowIndicator {
            // The caller's callback runs first, and only then is the menu shown.
            onOverflowClick()
            menuState.isShowing.value = true
        }

        // expanded reads isShowing.value, so any write to that flag recomposes and opens or closes
        // the menu.
        NovaDropdownMenu(
            expanded = menuState.isShowing.value,
            onDismissRequest = {
                menuState.isShowing.value = false
            },
        ) {
            // Shown for every menuVariant; it closes the menu and then calls onFirstMenuItemClick.
            NovaDropdownMenuItem(
                content = {
                    Text(text = stringResource(id = R.string.cloud_action_share))
                },
                onClick = {
                    menuState.isShowing.value = false
                    onFirstMenuItemClick()
                },
            )
            // The two additional entries are only offered for variant 1
            if (menuVariant == 1) {
                // Closes the menu before calling onSecondMenuItemClick, in the same order as the
                // other items.
                NovaDropdownMenuItem(
                    content = {
                        Text(text = stringResource(id = R.string.cloud_dialog_album_edit_title))
                    },
                    onClick = {
                        menuState.isShowing.value = false
                        onSecondMenuItemClick()
                    },
                )
                NovaDropdownMenuItem(
                    content = {
                        Text(text = stringResource(id = R.string.cloud_action_delete_remove_from_album))
                    },
                    onClick = {
                        menuState.isShowing.value = false
                        onThirdMenuItemClick()
                    },
                )
            }
        }
    }
}
