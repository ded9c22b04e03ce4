/*
 * Draws a tooltip icon button that closes or cancels, calling the stored click handler when
 * pressed.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.designsystem.icon.outlined.close
import com.meltarix.portal.android.onlinestorage.module.R

internal class CloseButtonLambda(onClick: () -> Unit) : Function2<Composer, Int, Unit> {

    private val onClick = onClick

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // Passed positionally: handler, the localized cancel text, then the close icon; changing
        // the order would mismatch the parameters.
        NovaTooltipIconButton(
            this.onClick,
            stringResource(id = R.string.cloud_cancel),
            close,
        )
    }
}
