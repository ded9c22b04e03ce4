/*
 * Draws the deactivate label inside a row scope, coloured with the error colour of the current
 * LocalNovaColorScheme. When enabled is false, the same colour is used at 0.38 alpha, so the text
 * looks dimmed but keeps its hue. The colour lookup sits in one of two replace groups chosen by
 * enabled, and the whole body is skipped when shouldExecute returns false.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.onlinestorage.module.R

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda36 (
    val enabled: Boolean,
) : Function3<RowScope, Composer, Int, kotlin.Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val errorTextColor: Color
            if (enabled) {
                composer.startReplaceGroup(-1108654742)
                // consume reads the colour scheme from the nearest provider of
                // LocalNovaColorScheme, so the text follows whichever scheme encloses it.
                errorTextColor = composer.consume(LocalNovaColorScheme).error
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1108597578)
                // copy keeps the red, green and blue of the error colour and replaces only alpha.
                // For example, an opaque error colour becomes one with alpha 0.38.
                errorTextColor = composer.consume(LocalNovaColorScheme).error.copy(alpha = 0.38f)
                composer.endReplaceGroup()
            }
            // Unlike the pause and resume label, this text is not upper-cased. Its string stays
            // the same whether or not the label is enabled, and only the colour changes.
            Text(
                stringResource(R.string.cloud_settings_photobackup_deactivate, composer),
                null,
                errorTextColor,
                null,
                0L,
                null,
                1.25.sp,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                100663296,
                0,
                261882,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
