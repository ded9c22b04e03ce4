/*
 * Turns a screen action callback into a no-argument function that reports the no-folders-found
 * dialog as dismissed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda15(
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PhotoBackupActivationScreen.Action.NoFoldersFoundDialogDismissed)
    }
}
