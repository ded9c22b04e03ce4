package com.meltarix.portal.mailview.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.meltarix.portal.mailview.ui.model.TopAppBarMenuItem

/**
 * Text for one menu entry; the label is resolved through the composer, and the body is skipped
 * when the composer allows it.
 */
class MailViewActivityExternalSyntheticLambda15(private val item: TopAppBarMenuItem) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextKt.Text_Nvy7gAk(item.label.getText(composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit
    }
}
