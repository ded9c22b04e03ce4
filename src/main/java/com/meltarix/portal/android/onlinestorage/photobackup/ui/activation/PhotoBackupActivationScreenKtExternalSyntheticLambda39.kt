/*
 * Click callback that sends exactly one OnBottomCtaClicked action to onAction each time it runs.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

class PhotoBackupActivationScreenKtExternalSyntheticLambda39(
    private val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(PhotoBackupActivationScreen.Action.OnBottomCtaClicked)
    }
}
