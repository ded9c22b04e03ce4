package com.meltarix.portal.mailview.ui

import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer

/**
 * Leading icon button of the top app bar.
 */
class MailViewActivityExternalSyntheticLambda6(private val activity: MailViewActivity) : Function2<Any?, Any?, Any?> {
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The click handler is recreated only when the activity instance changes; otherwise
            // the remembered one is passed to IconButton.
            val changedInvalid = composer.changedInstance(activity)
            var onClick = composer.rememberedValue()
            if (changedInvalid || onClick === Composer.Companion.Empty) {
                onClick = MailViewActivityExternalSyntheticLambda8(activity)
                composer.updateRememberedValue(onClick)
            }
            IconButtonKt.IconButton(onClick as () -> Unit, null, false, null, null, ComposableSingletonsMailViewActivityKt.`lambda$882612456`, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit
    }
}
