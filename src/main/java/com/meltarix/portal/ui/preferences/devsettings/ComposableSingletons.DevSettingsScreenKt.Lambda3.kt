/*
 * Holds one composable that renders DevSettingsScreen in the Loading state, with an onButtonClick
 * handler that ignores every click.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.compose.runtime.Composable

internal object ComposableSingletons_DevSettingsScreenKt_Lambda3 {
    internal val lambda: @Composable () -> Unit = {
        DevSettingsScreen(
            state = DevSettingsModel.State.Loading,
            onButtonClick = { }
        )
    }
}
