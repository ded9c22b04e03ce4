/*
 * Draws the screen's top app bar with a fixed title and with actions built from onAction, so
 * clicks in the bar report through the same action channel.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction

class NovaTopAppBarContent(private val onAction: (AccessSettingsUiAction) -> Unit) {
    @Composable
    operator fun invoke() = NovaTopAppBar(
        title = `ComposableSingletons$ShareAccessSettingsScreenKt`.`_lambda$_770007839`,
        actions = NovaTopAppBarActions(onAction),
    )
}
