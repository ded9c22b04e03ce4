/*
 * Draws a back-arrow icon button with a tooltip whose text is the cloud_navigate_back string.
 * Clicking it runs a NavigateBackActionLambda built from onAction, and that lambda is stored in
 * the composer's slot so it is rebuilt only when onAction changes.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.onlinestorage.module.R

class NavigateBackIconLambda(val onAction: (PhotoBackupActivationScreen.Action) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Skipping is possible only when the low two flag bits equal 0b10, meaning the inputs are
        // marked unchanged. For example, i = 2 gives 2 and 3 = 2, so the composer may skip.
        if (composer.shouldExecute(i and 0b0011 != 0b0010, i and 0b0001)) {
            val changed = composer.changed(onAction)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on the first composition.
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = NavigateBackActionLambda(onAction)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedValue as () -> Unit
            TooltipIconButton(0, composer, null, ArrowLeft, stringResource(R.string.cloud_navigate_back, composer), onClick)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
