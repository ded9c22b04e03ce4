package com.meltarix.portal.mailview.ui

import androidx.compose.material3.IconKt
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.mailview.ui.model.TopAppBarAction

/**
 * Icon for a top app bar action, tinted according to the action's iconTint.
 */
class MailViewActivityExternalSyntheticLambda14(private val activity: MailViewActivity, private val action: TopAppBarAction) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val icon: ImageVector = action.icon
            val text = action.description.getText(composer)
            // Ordinal 0 uses the surrounding content color and 1 the design system's warning
            // color; any other ordinal throws NoWhenBranchMatchedException.
            val tint: Color = when (action.iconTint.ordinal) {
                0 -> {
                    // Each branch reads its composition local inside its own group, so switching
                    // tint keeps the slots separate.
                    composer.startReplaceGroup(380563832);
                    val color = composer.consume(LocalContentColor);
                    composer.endReplaceGroup();
                    color
                }
                1 -> {
                    composer.startReplaceGroup(380566040);
                    val warning = composer.consume(LocalNovaColorScheme).warning;
                    composer.endReplaceGroup();
                    warning
                }
                else -> {
                    composer.startReplaceGroup(380561613);
                    composer.endReplaceGroup();
                    throw NoWhenBranchMatchedException()
                }
            }
            IconKt.Icon_ww6aTOc_2(icon, text, null, tint, composer, 0, 4)
        } else {
            composer.skipToGroupEnd();
        }
        return Unit
    }
}
