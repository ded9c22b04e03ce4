/*
 * Wraps onAction as a no-argument callback that sends OnPermissionSettingsClicked.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda27(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PhotoBackupActivationScreen.Action.OnPermissionSettingsClicked)
    }
}
