package com.meltarix.portal.mailview.ui

import android.app.RemoteAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Shared by two lambdas: classId 0 recomposes the activity's top app bar, classId 1 returns a RemoteAction's title.
class MailViewActivityExternalSyntheticLambda5 : Function2<Any?, Any?, Any?> {
    private val classId: Byte
    private val captured: Any?

    constructor(action: RemoteAction) {
        classId = 1
        captured = action
    }

    /**
     * changed is accepted but not stored; invoke always passes updateChangedFlags(1) instead.
     */
    constructor(activity: MailViewActivity, changed: Int) {
        classId = 0
        captured = activity
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0.toByte() -> {
                val activity = captured as MailViewActivity
                val composer = composerArg as Composer
                activity.TopAppBar(updateChangedFlags(1), composer)
                return Unit
            }
            else -> {
                val action = captured as RemoteAction
                val composer = composerArg as Composer
                // The title is converted to a String inside its own replaceable group.
                composer.startReplaceGroup(-1376593684)
                val string = action.title.toString()
                composer.endReplaceGroup()
                return string
            }
        }
    }
}
