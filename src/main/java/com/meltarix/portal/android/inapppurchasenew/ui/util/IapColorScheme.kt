/*
 * Maps each IapColors value to a color from the Nova color scheme read through composition, so the
 * result follows whichever scheme is currently provided.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.inapppurchasenew.ui.model.IapColors

/**
 * Composable because it reads LocalNovaColorScheme, so it only works during composition.
 */
@Composable
internal fun IapColors.toColor(): Color = when (this) {
    // DEFAULT uses the neutral outline variant, while EVENT and PREMIUM use the low- and
    // high-emphasis premium flag colors.
    IapColors.DEFAULT -> LocalNovaColorScheme.current.outlineVariant
    IapColors.PRIMARY -> LocalNovaColorScheme.current.primary
    IapColors.EVENT -> LocalNovaColorScheme.current.premiumFlagLowEmphasis
    IapColors.PREMIUM -> LocalNovaColorScheme.current.premiumFlagHighEmphasis
}
