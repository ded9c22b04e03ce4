package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * Properties initialize top to bottom, and many tokens alias earlier ones. An alias must therefore
 * stay below its source, and changing a source recolors every token chained to it.
 */
internal object MailcomPaletteDarkTokens {
    val Surface = NovaCommonPalette.D
    val Primary = NovaCommonPalette.MailcomInteraction02
    /**
     * The chain from Surface is OnPrimary, SurfaceDim, OnPremiumGradientButton, InverseOnSurface
     * and OnError, so all of them resolve to NovaCommonPalette.D.
     */
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.MailcomInteraction02D72
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.MailcomBrand02
    /**
     * This is White here, unlike WebdePaletteDarkTokens, and it feeds the OnPremiumFlag,
     * OnPremiumIcon, OnWarning and OnSuccess tokens.
     */
    val OnSecondary = NovaCommonPalette.White
    val Avatar = NovaCommonPalette.MailcomInteraction01L70
    val OnAvatar = NovaCommonPalette.MailcomInteraction01D30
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
    val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    val OnPremiumFlagHighEmphasis = OnSecondary
    val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    val PremiumIcon = NovaCommonPalette.HintGreen01
    val OnPremiumIcon = OnPremiumFlagLowEmphasis
    val OutlineVariant = NovaCommonPalette.DL17
    val InverseSurface = OnSurface
    val InverseOnSurface = OnPremiumGradientButton
    val InversePrimary = NovaCommonPalette.MailcomBrand01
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
