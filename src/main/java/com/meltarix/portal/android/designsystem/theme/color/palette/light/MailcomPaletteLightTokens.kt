package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * This follows the same structure as EuePaletteLightTokens. Keep each alias below its source,
 * because properties initialize top to bottom.
 */
internal object MailcomPaletteLightTokens {
    val Surface = NovaCommonPalette.White
    val Primary = NovaCommonPalette.MailcomInteraction01
    /**
     * Surface (White) feeds OnPrimary, OnSecondary, SurfaceBright, OnPremiumGradientButton, the
     * OnPremiumFlag and OnPremiumIcon tokens, OnError, OnWarning and the OnSuccess tokens.
     */
    val OnPrimary = Surface
    val PrimaryContainer = NovaCommonPalette.MailcomInteraction01L90
    val OnPrimaryContainer = Primary
    val Secondary = NovaCommonPalette.MailcomBrand01
    val OnSecondary = OnPrimary
    val Avatar = NovaCommonPalette.MailcomInteraction01L70
    val OnAvatar = NovaCommonPalette.MailcomInteraction01L15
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
    val InverseOnSurface = SurfaceContainerHigh
    /**
     * This points at MailcomInteraction02, which MailcomPaletteDarkTokens uses as Primary, and
     * InversePremium follows it.
     */
    val InversePrimary = NovaCommonPalette.MailcomInteraction02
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
    /**
     * This aliases the premium flag, so both resolve to HintGreen01D10 and change together.
     */
    val SuccessContainer = PremiumFlagLowEmphasis
    val OnSuccessContainer = OnWarning
    val SuccessIcon = PremiumIcon
    val OnSuccessIcon = OnSuccessContainer
}
