package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnMissingBackupFolderDialogDismissed

class SmartDriveScreenLambda14(private val function: (SmartDriveScreen.Action) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        // Sends the dismissal action on every call; nothing is stored here.
        function(OnMissingBackupFolderDialogDismissed)
    }
}
