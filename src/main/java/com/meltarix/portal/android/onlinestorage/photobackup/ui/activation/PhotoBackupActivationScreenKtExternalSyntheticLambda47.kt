/*
 * Shows label in upper case as text inside a RowScope, skipping the work when the changed bits and
 * the composer allow it.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import java.util.Locale

class PhotoBackupActivationScreenKtExternalSyntheticLambda47(
    private val label: String,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Locale.ROOT makes the casing independent of the device language. For example,
            // "upload" always becomes "UPLOAD", whereas a Turkish default locale would turn "i"
            // into a dotted capital.
            val locale = Locale.ROOT
            val upperCaseLabel = label.uppercase(locale)
            TextKt.Text_Nvy7gAk(
                upperCaseLabel, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
