package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * As in the EUE dark set, tokens chain: OnError resolves through InverseOnSurface and SurfaceDim
 * to D, and OnSuccessIcon through OnPremiumIcon to White. Properties initialise top to bottom, so
 * each alias must stay below the token it reads.
 */
internal object GmxPaletteDarkTokens {
    val Surface = NovaCommonPalette.D
    val Primary = NovaCommonPalette.GMXBlueDark
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.GMXBlueDarkD72
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.GMXBlueL15
    val OnSecondary = NovaCommonPalette.White
    val Avatar = NovaCommonPalette.GMXBlueL70
    val OnAvatar = NovaCommonPalette.GMXBlueD30

    val SurfaceVariant = NovaCommonPalette.DL3
    val OnSurface = NovaCommonPalette.DL96
    val OnSurfaceVariant = NovaCommonPalette.DL70
    val SurfaceContainerLowest = NovaCommonPalette.DL1
    val SurfaceContainerLow = NovaCommonPalette.DL2
    val SurfaceContainer = NovaCommonPalette.DL4
    val SurfaceContainerHigh = NovaCommonPalette.DL5
    val SurfaceContainerHighest = NovaCommonPalette.DL6
    val SurfaceBright = NovaCommonPalette.DL8
    val SurfaceDim = OnPrimary
    val Outline = NovaCommonPalette.DL37

    /**
     * Premium is lavender here, and the flags and InversePremium reuse these tokens.
     * SuccessContainer names its green directly instead of aliasing the premium flag as the EUE
     * set does.
     */
    val OnTonalButtonContainerPremium = NovaCommonPalette.GMXLavenderL70
    val PremiumTextButton = NovaCommonPalette.GMXLavenderDark
    val OnPremiumGradientButton = SurfaceDim
    val PremiumFlagHighEmphasis = PremiumTextButton
    val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    val PremiumFlagLowEmphasis = OnTonalButtonContainerPremium
    val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    val PremiumIcon = NovaCommonPalette.GMXLavenderL15
    val OnPremiumIcon = OnSecondary
    val OutlineVariant = NovaCommonPalette.DL17
    val InverseSurface = OnSurface
    val InverseOnSurface = OnPremiumFlagLowEmphasis
    val InversePrimary = NovaCommonPalette.GMXBlue
    val InversePremium = PremiumIcon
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
    val SuccessContainer = NovaCommonPalette.HintGreen01D10
    val OnSuccessContainer = OnWarning
    val SuccessIcon = Success
    val OnSuccessIcon = OnSuccessContainer
}
