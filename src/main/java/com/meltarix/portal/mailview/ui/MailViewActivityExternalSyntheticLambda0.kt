package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composer

class MailViewActivityExternalSyntheticLambda0(private val activity: MailViewActivity) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Runs the top app bar only when the composer asks for execution; otherwise the whole
        // group is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            activity.TopAppBar(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit
    }
}
