/*
 * Fills a dropdown menu column with two NovaDropdownMenuItem entries. Each entry has a fixed
 * composable label from ComposableSingletons and a click callback built from onAction. The two
 * callbacks sit in consecutive remember slots and are rebuilt only on first composition or when
 * onAction changes. Because of this, the order of the two remember steps and of the two menu items
 * must stay as it is. The second item's click object is
 * PhotoBackupPreferencesScreenKtExternalSyntheticLambda45, built with onAction.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.internal.ripple.`AndroidRippleNode$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda30(val onAction: (Action) -> kotlin.Unit) :
    kotlin.Function3<ColumnScope, Composer, Int, kotlin.Unit> {

    override fun invoke(scope: ColumnScope,
                        composer: Composer,
                        changed: Int) {
        // When shouldExecute returns false, both menu items are skipped together and nothing is
        // remembered on that pass.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val function = onAction
            val firstItemChanged = composer.changed(function)
            var firstItemValue = composer.rememberedValue()
            // Composer.Empty is read once and used for both first-composition checks.
            val empty = Composer.Empty
            if (firstItemChanged || firstItemValue === empty) {
                firstItemValue = `AndroidRippleNode$$ExternalSyntheticLambda0`(1.toByte(), function)
                composer.updateRememberedValue(firstItemValue)
            }
            val onFirstItemClick = firstItemValue as kotlin.Function0<kotlin.Unit>

            // Only the label and the onClick callback are supplied. The remaining arguments are
            // null or false, and the trailing integers are passed as fixed values.
            NovaDropdownMenuItem(
                `ComposableSingletons$PhotoBackupPreferencesScreenKt`.`_lambda$_450949577`,
                onFirstItemClick,
                null,
                null,
                null,
                false,
                null,
                composer,
                0x6,
                0xfc,
            )

            // The second remember gets its own changed check on onAction, so each stored callback
            // is compared separately before it is reused.
            val secondItemChanged = composer.changed(function)
            var secondItemValue = composer.rememberedValue()
            if (secondItemChanged || secondItemValue === empty) {
                secondItemValue = PhotoBackupPreferencesScreenKtExternalSyntheticLambda45(function)
                composer.updateRememberedValue(secondItemValue)
            }
            val onSecondItemClick = secondItemValue as kotlin.Function0<kotlin.Unit>

            NovaDropdownMenuItem(
                `ComposableSingletons$PhotoBackupPreferencesScreenKt`.`_lambda$_1783283616`,
                onSecondItemClick,
                null,
                null,
                null,
                false,
                null,
                composer,
                0x6,
                0xfc,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
