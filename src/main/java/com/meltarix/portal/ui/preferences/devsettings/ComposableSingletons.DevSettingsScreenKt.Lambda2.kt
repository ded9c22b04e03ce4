/*
 * Holds one RowScope composable lambda whose only content is the label text "Back to Settings".
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons_DevSettingsScreenKt_Lambda2 {
    internal val lambda: @Composable RowScope.() -> Unit = {
        Text("Back to Settings")
    }
}
