/*
 * Wraps onAction as a no-argument callback that sends OnNoFolderSelectedDialogDismissed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda31(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PhotoBackupActivationScreen.Action.OnNoFolderSelectedDialogDismissed)
    }
}
