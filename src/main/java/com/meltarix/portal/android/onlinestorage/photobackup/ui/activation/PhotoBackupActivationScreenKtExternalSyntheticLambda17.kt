/*
 * Wraps onAction as a no-argument callback that reports the no-folder-selected dialog as
 * dismissed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda17(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PhotoBackupActivationScreen.Action.OnNoFolderSelectedDialogDismissed)
    }
}
