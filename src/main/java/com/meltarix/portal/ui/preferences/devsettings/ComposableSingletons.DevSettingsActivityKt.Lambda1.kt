/*
 * Holds one shared composable that draws the SnackbarData it is given with LooksSnackbar, so
 * callers reuse a single lambda instance.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.components.LooksSnackbar

internal object ComposableSingletons_DevSettingsActivityKt_Lambda1 {
    internal val lambda_1: @Composable (SnackbarData) -> Unit = { data ->
        LooksSnackbar(data)
    }
}
