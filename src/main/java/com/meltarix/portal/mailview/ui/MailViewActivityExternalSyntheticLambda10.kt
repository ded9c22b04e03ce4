package com.meltarix.portal.mailview.ui

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import com.meltarix.portal.mailview.ui.model.TopAppBarAction

// Shared by two lambdas: classId 0 draws a top app bar action icon, any other returns a context menu item's label.
class MailViewActivityExternalSyntheticLambda10(
    private val classId: Byte,
    private val captured: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0.toByte() -> {
                val action = captured as TopAppBarAction
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(action.icon, action.description.getText(composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // captured must match classId: a TopAppBarAction for 0, a TextContextMenuItem
                // otherwise, or the cast throws ClassCastException.
                val item = captured as TextContextMenuItem
                val composer = composerArg as Composer
                // The label is read inside its own replaceable group and returned unchanged.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endReplaceGroup()
                return label
            }
        }
    }
}
