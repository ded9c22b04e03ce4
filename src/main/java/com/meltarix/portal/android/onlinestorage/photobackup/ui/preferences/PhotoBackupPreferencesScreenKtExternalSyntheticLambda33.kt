/*
 * Draws a text label inside a row scope. It shows the pause string while isRunning is true and the
 * resume string otherwise, upper-cased and with 1.25.sp among the Text arguments. The whole body
 * is skipped when shouldExecute returns false.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.onlinestorage.module.R
import java.util.Locale

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda33(val isRunning: Boolean) :
    Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val label: String
            if (isRunning) {
                // Each branch has its own replace group key, so flipping isRunning swaps the
                // stored string lookup instead of reusing the other branch's slots.
                composer.startReplaceGroup(322388052)
                label = stringResource(R.string.cloud_settings_photobackup_pause, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(322482323)
                label = stringResource(R.string.cloud_settings_photobackup_resume, composer)
                composer.endReplaceGroup()
            }
            // Locale.ROOT makes the upper-casing independent of the device language. Under a
            // Turkish locale, for example, a lowercase i would otherwise become a dotted capital
            // İ.
            val upperCase = label.uppercase(Locale.ROOT)
            Text(
                upperCase, null, 0L, null, 0L, null, 1.25.sp, null, 0L, 0, false, 0, 0, null,
                composer, 100663296, 0, 261886
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
