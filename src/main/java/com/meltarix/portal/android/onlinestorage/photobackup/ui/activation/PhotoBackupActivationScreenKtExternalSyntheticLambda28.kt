/*
 * Wraps onAction as a no-argument callback that sends OnPermissionsCancelClicked.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda28(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PhotoBackupActivationScreen.Action.OnPermissionsCancelClicked)
    }
}
