package com.meltarix.portal.android.inapppurchasenew.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.inapppurchasenew.ui.model.IapColors

/**
 * Composable because it reads LocalNovaColorScheme, so it only works during composition. BANNER
 * and BANNER_DETAIL share one colour.
 */
@Composable
internal fun IapColors.toColor(): Color = when (this) {
    IapColors.OUTLINE -> LocalNovaColorScheme.current.outlineVariant
    IapColors.BANNER -> LocalNovaColorScheme.current.premiumFlagLowEmphasis
    IapColors.BANNER_DETAIL -> LocalNovaColorScheme.current.premiumFlagLowEmphasis
    IapColors.BADGE -> LocalNovaColorScheme.current.premiumFlagHighEmphasis
}
