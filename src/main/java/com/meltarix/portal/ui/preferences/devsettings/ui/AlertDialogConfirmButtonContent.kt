/*
 * Supplies a Text reading "Confirm" as row-scoped composable content, shaped for a dialog button
 * slot.
 */
package com.meltarix.portal.ui.preferences.devsettings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val alertDialogConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Confirm")
}
