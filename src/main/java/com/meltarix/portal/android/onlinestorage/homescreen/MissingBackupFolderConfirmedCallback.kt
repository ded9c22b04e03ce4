/*
 * Sends the missing-backup-folder confirmation action to the supplied handler each time it is
 * invoked.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

public class MissingBackupFolderConfirmedCallback(private val onAction: (SmartDriveScreen.Action) -> Unit) : Function0<Unit> {

    override fun invoke() {
        onAction(SmartDriveScreen.Action.OnMissingBackupFolderDialogConfirmed)
    }
}
