/*
 * Lists the colors that each brand palette must supply for light or dark mode. paletteColorScheme
 * reads every one of them. The Material roles go into the Material3 scheme, and the rest go into
 * NovaColorScheme.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette

import androidx.compose.ui.graphics.Color

/** The tokens that every brand's light and dark palette object defines. */
internal interface NovaPaletteTokens {
    val Surface: Color
    val Primary: Color
    val OnPrimary: Color
    val PrimaryContainer: Color
    val OnPrimaryContainer: Color
    /**
     * Only Secondary and OnSecondary exist for the secondary group, so its container roles keep
     * Material3 defaults.
     */
    val Secondary: Color
    val OnSecondary: Color
    val Avatar: Color
    val OnAvatar: Color
    val SurfaceVariant: Color
    val OnSurface: Color
    val OnSurfaceVariant: Color
    val SurfaceContainerLowest: Color
    val SurfaceContainerLow: Color
    val SurfaceContainer: Color
    val SurfaceContainerHigh: Color
    val SurfaceContainerHighest: Color
    val SurfaceBright: Color
    val SurfaceDim: Color
    val Outline: Color
    /**
     * Entries from here with Premium in their name, plus TonalButtonContainer, Shadow, Warning and
     * the Success entries further down, feed NovaColorScheme rather than the Material3 scheme.
     */
    val OnTonalButtonContainerPremium: Color
    val PremiumTextButton: Color
    val OnPremiumGradientButton: Color
    val PremiumFlagHighEmphasis: Color
    val OnPremiumFlagHighEmphasis: Color
    val PremiumFlagLowEmphasis: Color
    val OnPremiumFlagLowEmphasis: Color
    val PremiumIcon: Color
    val OnPremiumIcon: Color
    val OutlineVariant: Color
    val InverseSurface: Color
    val InverseOnSurface: Color
    val InversePrimary: Color
    val InversePremium: Color
    val Error: Color
    val TonalButtonContainer: Color
    val Shadow: Color
    val Scrim: Color
    val OnError: Color
    val ErrorContainer: Color
    val OnErrorContainer: Color
    val Warning: Color
    val OnWarning: Color
    val Success: Color
    val SuccessContainer: Color
    val OnSuccessContainer: Color
    val SuccessIcon: Color
    val OnSuccessIcon: Color
}
