package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * Unlike the other light palettes, the premium tokens come from GMXLavender and not from Primary,
 * so changing Primary leaves them untouched.
 */
internal object GmxPaletteLightTokens {
    val Surface = NovaCommonPalette.White
    val Primary = NovaCommonPalette.GMXBlue
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.GMXBlueL94
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.GMXBlueL15
    val OnSecondary = OnPrimary
    val Avatar = NovaCommonPalette.GMXBlueL70
    val OnAvatar = Secondary
    val SurfaceVariant = NovaCommonPalette.DL97
    val OnSurface = NovaCommonPalette.D
    val OnSurfaceVariant = NovaCommonPalette.DL37
    val SurfaceContainerLowest = NovaCommonPalette.DL99
    val SurfaceContainerLow = NovaCommonPalette.DL98
    val SurfaceContainer = NovaCommonPalette.DL96
    val SurfaceContainerHigh = NovaCommonPalette.DL95
    val SurfaceContainerHighest = NovaCommonPalette.DL94
    val SurfaceBright = OnSecondary
    /**
     * This equals SurfaceContainer (DL96), and TonalButtonContainer aliases SurfaceDim, so both
     * change together.
     */
    val SurfaceDim = SurfaceContainer
    val Outline = NovaCommonPalette.DL70
    val OnTonalButtonContainerPremium = NovaCommonPalette.GMXLavenderL15
    val PremiumTextButton = OnTonalButtonContainerPremium
    val OnPremiumGradientButton = SurfaceBright
    /**
     * The high-emphasis flag reuses GMXLavenderL15 with White content, while the low-emphasis flag
     * below pairs GMXLavenderL70 with OnSurface.
     */
    val PremiumFlagHighEmphasis = PremiumTextButton
    val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    val PremiumFlagLowEmphasis = NovaCommonPalette.GMXLavenderL70
    val OnPremiumFlagLowEmphasis = OnSurface
    val PremiumIcon = PremiumFlagHighEmphasis
    val OnPremiumIcon = OnPremiumFlagHighEmphasis
    val OutlineVariant = NovaCommonPalette.DL82
    val InverseSurface = NovaCommonPalette.DL7
    val InverseOnSurface = SurfaceContainerHigh
    val InversePrimary = NovaCommonPalette.GMXBlueDark
    val InversePremium = NovaCommonPalette.GMXLavenderDark
    val Error = NovaCommonPalette.HintRed01
    val TonalButtonContainer = SurfaceDim
    val Shadow = NovaCommonPalette.Black
    val Scrim = Shadow
    val OnError = OnPremiumIcon
    val ErrorContainer = NovaCommonPalette.HintRed01L70
    /**
     * This resolves to OnSurface through OnPremiumFlagLowEmphasis.
     */
    val OnErrorContainer = OnPremiumFlagLowEmphasis
    val Warning = NovaCommonPalette.HintYellow01
    val OnWarning = OnError
    val Success = NovaCommonPalette.HintGreen01D18
    val SuccessContainer = NovaCommonPalette.HintGreen01D10
    val OnSuccessContainer = OnWarning
    val SuccessIcon = NovaCommonPalette.HintGreen01
    val OnSuccessIcon = OnSuccessContainer
}
