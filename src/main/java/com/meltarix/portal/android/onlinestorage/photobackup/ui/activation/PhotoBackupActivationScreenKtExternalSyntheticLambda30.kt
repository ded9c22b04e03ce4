/*
 * Wraps onAction as a no-argument callback that sends OnNoFolderSelectedDialogConfirmed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda30(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PhotoBackupActivationScreen.Action.OnNoFolderSelectedDialogConfirmed)
    }
}
