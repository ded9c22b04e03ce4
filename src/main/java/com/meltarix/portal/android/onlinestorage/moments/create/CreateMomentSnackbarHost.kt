/*
 * Shows snackbars through the design-system host, rendering each message queued on the given
 * SnackbarHostState with CreateMomentSnackbar.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost

@Composable
internal fun CreateMomentSnackbarHost(state: SnackbarHostState) {
    NovaSnackbarHost(hostState = state) { snackbarData ->
        CreateMomentSnackbar(snackbarData)
    }
}
