/*
 * Renders a DevSettingsAlertDialog with a fixed title and message, and empty dismiss and confirm
 * callbacks, so either action does nothing.
 */
package com.meltarix.portal.ui.preferences.devsettings.ui

import androidx.compose.runtime.Composable

internal val alertDialogDemoContent: @Composable () -> Unit = {
    DevSettingsAlertDialog(
        title = "Demo Dialog",
        message = "Lorem ipsum dolor sit amet, consetetur " +
            "sadips takimata sanctus est Lorem ipsum dolor sit amet",
        onDismiss = { },
        onConfirm = { }
    )
}
