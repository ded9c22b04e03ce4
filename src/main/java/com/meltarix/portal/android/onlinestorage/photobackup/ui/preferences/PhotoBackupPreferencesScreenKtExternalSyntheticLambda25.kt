/*
 * Each invocation sends Action.ConfirmConfirmationDialog wrapping the stored dialog type to
 * onAction, so the receiver can tell which confirmation dialog was confirmed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda25(
    val dialogType: PhotoBackupPreferences.ConfirmationDialogType,
    val onAction: (Action) -> kotlin.Unit
) :
    Function0<Unit> {
    override fun invoke() {
        onAction(Action.ConfirmConfirmationDialog(dialogType))
    }
}
