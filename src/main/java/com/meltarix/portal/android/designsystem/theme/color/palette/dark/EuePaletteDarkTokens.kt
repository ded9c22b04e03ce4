package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * Tokens chain through one another, so editing one can move several. OnSuccessIcon resolves
 * through OnWarning and OnPremiumIcon to White, and OnError through SurfaceDim to D. Properties
 * initialise top to bottom, so each alias must stay below the token it reads.
 */
internal object EuePaletteDarkTokens {
    val Surface = NovaCommonPalette.D
    val Primary = NovaCommonPalette.EUEInteraction02
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.EUEInteraction02D72
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.EUEBrand02
    val OnSecondary = NovaCommonPalette.White
    val Avatar = NovaCommonPalette.EUEInteraction01L70
    val OnAvatar = NovaCommonPalette.EUEInteraction01D30

    val SurfaceVariant = NovaCommonPalette.DL3
    val OnSurface = NovaCommonPalette.DL96
    val OnSurfaceVariant = NovaCommonPalette.DL70
    val SurfaceContainerLowest = NovaCommonPalette.DL1
    val SurfaceContainerLow = NovaCommonPalette.DL2
    val SurfaceContainer = NovaCommonPalette.DL4
    val SurfaceContainerHigh = NovaCommonPalette.DL5
    val SurfaceContainerHighest = NovaCommonPalette.DL6
    val SurfaceBright = NovaCommonPalette.DL7
    val SurfaceDim = OnPrimary
    val Outline = NovaCommonPalette.DL37

    val OnTonalButtonContainerPremium = OnPrimaryContainer

    val PremiumTextButton = OnTonalButtonContainerPremium
    val OnPremiumGradientButton = SurfaceDim

    /**
     * Premium is green here, and SuccessContainer reuses it through PremiumFlagLowEmphasis.
     * Recolouring the premium flag therefore also recolours success containers.
     */
    val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    val OnPremiumFlagHighEmphasis = OnSecondary

    val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis

    val PremiumIcon = NovaCommonPalette.HintGreen01
    val OnPremiumIcon = OnPremiumFlagLowEmphasis

    val OutlineVariant = NovaCommonPalette.DL17
    val InverseSurface = OnSurface
    val InverseOnSurface = OnPremiumGradientButton
    val InversePrimary = NovaCommonPalette.EUEInteraction01
    val InversePremium = InversePrimary
    val Error = NovaCommonPalette.HintRed02
    val TonalButtonContainer = OutlineVariant
    val Shadow = NovaCommonPalette.Black
    val Scrim = Shadow
    val OnError = InverseOnSurface
    val ErrorContainer = NovaCommonPalette.HintRed02D80
    val OnErrorContainer = InverseSurface
    val Warning = NovaCommonPalette.HintYellow01
    val OnWarning = OnPremiumIcon
    val Success = NovaCommonPalette.HintGreen02
    val SuccessContainer = PremiumFlagLowEmphasis
    val OnSuccessContainer = OnWarning
    val SuccessIcon = Success
    val OnSuccessIcon = OnSuccessContainer
}
