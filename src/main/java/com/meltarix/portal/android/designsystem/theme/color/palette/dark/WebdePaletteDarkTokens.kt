package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * Each alias must follow its source in declaration order, because properties initialize top to
 * bottom.
 */
internal object WebdePaletteDarkTokens {
    val Surface = NovaCommonPalette.D
    val Primary = NovaCommonPalette.WEBInteraction02
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.WEBInteraction02D72
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.WEBBrand01
    /**
     * This aliases OnPrimary, so it is NovaCommonPalette.D rather than White. SurfaceDim,
     * OnPremiumGradientButton, OnPremiumIcon, InverseOnSurface and OnError inherit it.
     */
    val OnSecondary = OnPrimary
    val Avatar = NovaCommonPalette.WEBInteraction01L70
    val OnAvatar = NovaCommonPalette.WEBInteraction01D30
    val SurfaceVariant = NovaCommonPalette.DL3
    val OnSurface = NovaCommonPalette.DL96
    val OnSurfaceVariant = NovaCommonPalette.DL70
    val SurfaceContainerLowest = NovaCommonPalette.DL1
    val SurfaceContainerLow = NovaCommonPalette.DL2
    val SurfaceContainer = NovaCommonPalette.DL4
    val SurfaceContainerHigh = NovaCommonPalette.DL5
    val SurfaceContainerHighest = NovaCommonPalette.DL6
    val SurfaceBright = NovaCommonPalette.DL7
    val SurfaceDim = OnSecondary
    val Outline = NovaCommonPalette.DL37
    val OnTonalButtonContainerPremium = OnPrimaryContainer
    val PremiumTextButton = OnTonalButtonContainerPremium
    val OnPremiumGradientButton = SurfaceDim
    val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    /**
     * This is the root of the White chain that runs through OnWarning and OnSuccessContainer to
     * OnSuccessIcon.
     */
    val OnPremiumFlagHighEmphasis = NovaCommonPalette.White
    val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    /**
     * This follows Primary through OnPrimaryContainer and PremiumTextButton, so the premium icon
     * here takes the interaction colour and not a hint green.
     */
    val PremiumIcon = PremiumTextButton
    val OnPremiumIcon = OnPremiumGradientButton
    val OutlineVariant = NovaCommonPalette.DL17
    val InverseSurface = OnSurface
    val InverseOnSurface = OnPremiumIcon
    val InversePrimary = NovaCommonPalette.WEBInteraction01
    val InversePremium = InversePrimary
    val Error = NovaCommonPalette.HintRed02
    val TonalButtonContainer = OutlineVariant
    val Shadow = NovaCommonPalette.Black
    val Scrim = Shadow
    val OnError = InverseOnSurface
    val ErrorContainer = NovaCommonPalette.HintRed02D80
    val OnErrorContainer = InverseSurface
    val Warning = NovaCommonPalette.HintYellow01
    val OnWarning = OnPremiumFlagLowEmphasis
    val Success = NovaCommonPalette.HintGreen02
    val SuccessContainer = PremiumFlagLowEmphasis
    val OnSuccessContainer = OnWarning
    val SuccessIcon = Success
    val OnSuccessIcon = OnSuccessContainer
}
