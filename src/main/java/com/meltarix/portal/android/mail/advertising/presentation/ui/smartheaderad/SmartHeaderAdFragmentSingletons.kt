/*
 * Holds one composable lambda that draws the ad's close icon, tinted with the current theme's
 * onSurface color.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.mail.advertising.R

internal object SmartHeaderAdFragmentSingletons {
    /**
     * The object sets up this value once, so every caller shares the same lambda instance rather
     * than building a new one each composition.
     */
    val lambda: @Composable () -> Unit = {
        NovaIcon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = "Close Advertisement",
            tint = LocalNovaColorScheme.current.onSurface,
        )
    }
}
