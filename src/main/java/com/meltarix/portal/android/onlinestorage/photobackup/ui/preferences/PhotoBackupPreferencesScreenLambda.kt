/*
 * Captures the screen state, action callback and optional snackbar host, forwarding them unchanged
 * to PhotoBackupPreferencesScreen when invoked as a composable.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class PhotoBackupPreferencesScreenLambda(
    private val state: PhotoBackupPreferences.State,
    private val onAction: (PhotoBackupPreferences.Action) -> Unit,
    private val snackbarHostState: SnackbarHostState?,
) {
    @Composable
    operator fun invoke() {
        // A null snackbarHostState is forwarded as null, with no default put in its place.
        PhotoBackupPreferencesScreen(
            state = state,
            onAction = onAction,
            snackbarHostState = snackbarHostState,
        )
    }
}
