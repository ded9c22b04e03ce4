package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * Light palette design tokens of the WEB.DE theme, built on [NovaCommonPalette].
 */
@Suppress("unused", "MagicNumber")
internal object WebdePaletteLightTokens {

    // General Surface Palettes

    val Surface = NovaCommonPalette.White

    // Primary Palettes

    val Primary = NovaCommonPalette.WEBInteraction01
    /**
     * Many tokens below alias earlier ones. Object properties initialise top to bottom, so a token
     * must be declared after the one it copies. Changing Surface also changes OnPrimary,
     * SurfaceBright, the OnPremium tokens, OnError, OnWarning, OnSuccessContainer and
     * OnSuccessIcon.
     */
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.WEBInteraction01L90
    val OnPrimaryContainer = Primary

    // Secondary Palettes

    val Secondary = NovaCommonPalette.WEBBrand01
    val OnSecondary = NovaCommonPalette.D

    // Avatar palettes

    val Avatar = NovaCommonPalette.WEBInteraction01L70
    val OnAvatar = NovaCommonPalette.WEBInteraction01L15

    // Surface Palettes

    val SurfaceVariant = NovaCommonPalette.DL97
    /**
     * OnErrorContainer takes this value too, so all three follow NovaCommonPalette.D.
     */
    val OnSurface = OnSecondary
    val OnSurfaceVariant = NovaCommonPalette.DL37
    val SurfaceContainerLowest = NovaCommonPalette.DL99
    val SurfaceContainerLow = NovaCommonPalette.DL98
    val SurfaceContainer = NovaCommonPalette.DL96
    val SurfaceContainerHigh = NovaCommonPalette.DL95
    val SurfaceContainerHighest = NovaCommonPalette.DL94
    val SurfaceBright = OnPrimary
    val SurfaceDim = NovaCommonPalette.DL93

    // Outline Palettes

    val Outline = NovaCommonPalette.DL70

    // Container Palettes

    val OnTonalButtonContainerPremium = OnPrimaryContainer
    val PremiumTextButton = OnTonalButtonContainerPremium
    val OnPremiumGradientButton = SurfaceBright
    val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    /**
     * Resolves through PremiumTextButton and OnTonalButtonContainerPremium to Primary.
     */
    val PremiumIcon = PremiumTextButton
    val OnPremiumIcon = OnPremiumFlagLowEmphasis

    // Inverse Palettes

    val OutlineVariant = NovaCommonPalette.DL82
    val InverseSurface = NovaCommonPalette.DL7
    /**
     * Same colour as SurfaceContainerHigh (DL95).
     */
    val InverseOnSurface = SurfaceContainerHigh
    val InversePrimary = NovaCommonPalette.WEBInteraction02
    val InversePremium = InversePrimary

    // Error Palettes

    val Error = NovaCommonPalette.HintRed01
    val TonalButtonContainer = SurfaceContainer
    val Shadow = NovaCommonPalette.Black
    val Scrim = Shadow
    val OnError = OnPremiumIcon
    val ErrorContainer = NovaCommonPalette.HintRed01L70
    val OnErrorContainer = OnSurface

    // Warning Palettes

    val Warning = NovaCommonPalette.HintYellow01
    val OnWarning = OnError

    // Success Palettes

    val Success = NovaCommonPalette.HintGreen01D18
    /**
     * Same colour as the premium flags (HintGreen01D10), which differs from Success
     * (HintGreen01D18).
     */
    val SuccessContainer = PremiumFlagLowEmphasis
    val OnSuccessContainer = OnWarning
    val SuccessIcon = NovaCommonPalette.HintGreen01
    val OnSuccessIcon = OnSuccessContainer
}
