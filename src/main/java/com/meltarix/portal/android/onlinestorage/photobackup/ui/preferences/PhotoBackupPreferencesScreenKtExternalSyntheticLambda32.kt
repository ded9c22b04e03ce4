/*
 * Sends one of two actions to onAction, chosen by the isRunning value captured at construction:
 * PausePhotoBackupClicked when it is true, and ResumePhotoBackup when it is false.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda32(
    onAction: (Action) -> Unit,
    isRunning: Boolean
) : Function0<Unit> {
    val isRunning: Boolean = isRunning
    val onAction: (Action) -> Unit = onAction

    override fun invoke() {
        // isRunning is fixed for each instance, so a new object is needed whenever the running
        // state changes. Otherwise a click would send the action for the old state.
        if (isRunning) {
            onAction(Action.PausePhotoBackupClicked)
        } else {
            onAction(Action.ResumePhotoBackup)
        }
    }
}
