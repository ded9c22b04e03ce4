/*
 * Renders the navigation drawer's account picker in Compose, followed by a full-width divider.
 * Expansion changes go through ExpandedChangeHandler, which persists the flag and updates the
 * shared expanded state. Selections go to AccountSelectedHandler, which switches the active
 * account on the fragment's account manager.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker

class AccountPickerContent(
    private val accounts: List<AccountItem>,
    private val expanded: MutableState<Boolean>,
    private val fragment: NavigationDrawerFragment,
) {
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The handlers are remembered with the fragment as key, so recomposition rebuilds them
            // only when a different fragment instance is passed in.
            val onExpandedChangePicker = remember(fragment) {
                ExpandedChangeHandler(fragment, expanded)
            }
            val onAccountSelected = remember(fragment) {
                AccountSelectedHandler(fragment)
            }
            // Account actions are accepted and ignored; this lambda returns Unit for any argument.
            val onAccountAction = remember(fragment) {
                { _: Any? ->
                    Unit
                }
            }

            AccountPicker(
                accounts,
                expanded,
                onExpandedChangePicker,
                onAccountSelected,
                onAccountAction
            )
            val color = LocalLooksColors.current.onSurface
            val contentColor = LocalContentColor.current
            // In dark mode, isLightTheme is true for a content colour below 0.5 luminance, and
            // otherwise for one above 0.5. For example, a light system theme with near-black
            // content (luminance about 0) gives false and a divider alpha of 0.12.
            val isLightTheme = if (isSystemInDarkTheme()) {
                contentColor.luminance() < 0.5f
            } else {
                contentColor.luminance() > 0.5f
            }
            val contentColorAlpha = if (isLightTheme) 0.14f else 0.12f
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = color.copy(alpha = contentColorAlpha),
                thickness = 1.dp
            )
        }
    }
}
