/*
 * Shows a snackbar by passing the given SnackbarData unchanged to LooksSnackbar.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksSnackbar

@Composable
internal fun NetIdSnackbar(data: SnackbarData) {
    LooksSnackbar(data = data)
}
