package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * As in the other palettes, a token may only name one declared above it.
 */
internal object EuePaletteLightTokens {
    val Surface = NovaCommonPalette.White
    val Primary = NovaCommonPalette.EUEInteraction01
    /**
     * Surface is the root of the longest chain. OnPrimary, OnSecondary, SurfaceBright,
     * OnPremiumGradientButton, the OnPremiumFlag and OnPremiumIcon tokens, OnError, OnWarning and
     * the OnSuccess tokens all resolve to White.
     */
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.EUEInteraction01L90
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.EUEBrand01
    val OnSecondary = OnPrimary
    val Avatar = NovaCommonPalette.EUEInteraction01L70
    val OnAvatar = NovaCommonPalette.EUEInteraction01L15
    val SurfaceVariant = NovaCommonPalette.DL97
    val OnSurface = NovaCommonPalette.D
    val OnSurfaceVariant = NovaCommonPalette.DL37
    val SurfaceContainerLowest = NovaCommonPalette.DL99
    val SurfaceContainerLow = NovaCommonPalette.DL98
    val SurfaceContainer = NovaCommonPalette.DL96
    val SurfaceContainerHigh = NovaCommonPalette.DL95
    val SurfaceContainerHighest = NovaCommonPalette.DL94
    val SurfaceBright = OnSecondary
    val SurfaceDim = NovaCommonPalette.DL93
    val Outline = NovaCommonPalette.DL70
    val OnTonalButtonContainerPremium = OnPrimaryContainer
    val PremiumTextButton = OnTonalButtonContainerPremium
    val OnPremiumGradientButton = SurfaceBright
    val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    val PremiumIcon = NovaCommonPalette.HintGreen01
    val OnPremiumIcon = OnPremiumFlagLowEmphasis
    val OutlineVariant = NovaCommonPalette.DL82
    val InverseSurface = NovaCommonPalette.DL7
    /**
     * SurfaceContainerHigh (DL95) is reused as the content colour on the DL7 InverseSurface.
     */
    val InverseOnSurface = SurfaceContainerHigh
    val InversePrimary = NovaCommonPalette.EUEInteraction02
    val InversePremium = InversePrimary
    val Error = NovaCommonPalette.HintRed01
    val TonalButtonContainer = SurfaceContainer
    val Shadow = NovaCommonPalette.Black
    val Scrim = Shadow
    val OnError = OnPremiumIcon
    val ErrorContainer = NovaCommonPalette.HintRed01L70
    val OnErrorContainer = OnSurface
    val Warning = NovaCommonPalette.HintYellow01
    val OnWarning = OnError
    val Success = NovaCommonPalette.HintGreen01D18
    val SuccessContainer = PremiumFlagLowEmphasis
    val OnSuccessContainer = OnWarning
    /**
     * This shares HintGreen01 with PremiumIcon, while Success uses HintGreen01D18.
     */
    val SuccessIcon = PremiumIcon
    val OnSuccessIcon = OnSuccessContainer
}
