package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnPhotoRemindersOptInDialogDismissed

class SmartDriveScreenLambda16(private val function: (SmartDriveScreen.Action) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        // Sends the opt-in dismissal action on every call; nothing is stored here.
        function(OnPhotoRemindersOptInDialogDismissed)
    }
}
