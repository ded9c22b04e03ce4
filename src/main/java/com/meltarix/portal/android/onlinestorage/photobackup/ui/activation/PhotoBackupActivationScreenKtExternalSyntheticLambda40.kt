/*
 * Supplies tooltip content: a plain tooltip placed in the given TooltipScope whose body shows
 * tooltipText.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda13`
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

class PhotoBackupActivationScreenKtExternalSyntheticLambda40(
    private val tooltipText: String,
) : Function3<TooltipScope, Composer, Int, Unit> {
    override fun invoke(scope: TooltipScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // If the caller left the scope bits unknown, the scope is compared with its last value
            // and marked as changed (4) or the same (2). Bit 8 selects comparison by instance.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        // Worked example: changed 16 with an unchanged scope gives dirty 18, and 18 and 0x13 is
        // 18, so the tooltip may be skipped. A changed scope gives 20, which masks to 16, so the
        // tooltip runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            TooltipKt.PlainTooltip_gv3ox5I(
                scope, null, 0.0f, null, 0L, 0L,
                ComposableLambdaKt.rememberComposableLambda(
                    -837081983,
                    `SnackbarKt$$ExternalSyntheticLambda13`(tooltipText, 1.toByte()), composer,
                ),
                composer,
                (dirty and 0xe) or 0x30000000,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
