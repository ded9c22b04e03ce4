/*
 * Supplies a dark-mode value for every NovaPaletteTokens role, built like MailcomPaletteDarkTokens
 * but wired differently. Here OnSecondary aliases OnPrimary instead of holding White, and that
 * shifts several chains. The D chain grows, only one line introduces White, and PremiumIcon
 * follows the primary color instead of a hint constant. Aliases only read roles declared above
 * them, which matches the object's top-to-bottom initialization.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens

internal object WebdePaletteDarkTokens : NovaPaletteTokens {
    override val Surface = NovaCommonPalette.D
    override val Primary = NovaCommonPalette.WEBInteraction02
    override val OnPrimary = Surface
    override val PrimaryContainer = NovaCommonPalette.WEBInteraction02D72
    override val OnPrimaryContainer = Primary
    override val Secondary = NovaCommonPalette.WEBBrand01
    /**
     * OnSecondary aliases OnPrimary, which aliases Surface. D therefore runs through OnSecondary,
     * SurfaceDim, OnPremiumGradientButton, OnPremiumIcon, InverseOnSurface and OnError, and
     * editing Surface changes every one of them.
     */
    override val OnSecondary = OnPrimary
    override val Avatar = NovaCommonPalette.WEBInteraction01L70
    override val OnAvatar = NovaCommonPalette.WEBInteraction01D30
    override val SurfaceVariant = NovaCommonPalette.DL3
    override val OnSurface = NovaCommonPalette.DL96
    override val OnSurfaceVariant = NovaCommonPalette.DL70
    override val SurfaceContainerLowest = NovaCommonPalette.DL1
    override val SurfaceContainerLow = NovaCommonPalette.DL2
    override val SurfaceContainer = NovaCommonPalette.DL4
    override val SurfaceContainerHigh = NovaCommonPalette.DL5
    override val SurfaceContainerHighest = NovaCommonPalette.DL6
    override val SurfaceBright = NovaCommonPalette.DL7
    override val SurfaceDim = OnSecondary
    override val Outline = NovaCommonPalette.DL37
    override val OnTonalButtonContainerPremium = OnPrimaryContainer
    override val PremiumTextButton = OnTonalButtonContainerPremium
    override val OnPremiumGradientButton = SurfaceDim
    override val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    /**
     * White appears only here. OnPremiumFlagLowEmphasis, OnWarning, OnSuccessContainer and
     * OnSuccessIcon all alias back to it.
     */
    override val OnPremiumFlagHighEmphasis = NovaCommonPalette.White
    override val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    override val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    /**
     * PremiumIcon aliases PremiumTextButton, which traces back through
     * OnTonalButtonContainerPremium and OnPrimaryContainer to Primary. The premium icon therefore
     * takes WEBInteraction02 rather than a HintGreen constant.
     */
    override val PremiumIcon = PremiumTextButton
    override val OnPremiumIcon = OnPremiumGradientButton
    override val OutlineVariant = NovaCommonPalette.DL17
    override val InverseSurface = OnSurface
    override val InverseOnSurface = OnPremiumIcon
    /**
     * InversePrimary, and InversePremium through it, resolve to WEBInteraction01.
     */
    override val InversePrimary = NovaCommonPalette.WEBInteraction01
    override val InversePremium = InversePrimary
    override val Error = NovaCommonPalette.HintRed02
    override val TonalButtonContainer = OutlineVariant
    override val Shadow = NovaCommonPalette.Black
    override val Scrim = Shadow
    override val OnError = InverseOnSurface
    override val ErrorContainer = NovaCommonPalette.HintRed02D80
    /**
     * OnErrorContainer reaches DL96 through InverseSurface and OnSurface.
     */
    override val OnErrorContainer = InverseSurface
    override val Warning = NovaCommonPalette.HintYellow01
    override val OnWarning = OnPremiumFlagLowEmphasis
    override val Success = NovaCommonPalette.HintGreen02
    /**
     * SuccessContainer reuses PremiumFlagLowEmphasis, which is itself PremiumFlagHighEmphasis, so
     * success containers and premium flags share HintGreen01D10.
     */
    override val SuccessContainer = PremiumFlagLowEmphasis
    override val OnSuccessContainer = OnWarning
    override val SuccessIcon = Success
    override val OnSuccessIcon = OnSuccessContainer
}
