/*
 * Shows the different-account dialog for the state's backup email, with a null email becoming an
 * empty name, and passes its actions straight through.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composable

@Composable
internal fun DifferentAccountDialogContent(
    state: PhotoBackupActivationScreen.State,
    onAction: (PhotoBackupActivationScreen.Action) -> Unit
) {
    DifferentAccountDialog(
        accountName = state.photobackupAccountEmail.orEmpty(),
        emitAction = onAction
    )
}
