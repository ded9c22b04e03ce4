/*
 * Shows snackbars queued on the given SnackbarHostState through Material 3's SnackbarHost, drawing
 * each one with NovaSnackbar unless the caller supplies a different snackbar lambda.
 */
package com.meltarix.portal.android.designsystem.component.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NovaSnackbarHost(
    state: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { NovaSnackbar(it) },
) {
    SnackbarHost(
        hostState = state,
        modifier = modifier,
        snackbar = snackbar,
    )
}
