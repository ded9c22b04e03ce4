/*
 * Supplies a dark-mode value for every color role of NovaPaletteTokens as one internal object,
 * taking base colors from the shared NovaCommonPalette constants. Many roles hold a constant
 * directly, and the rest alias a role declared above them, so one base value spreads along a chain
 * of role names. Object properties initialize top to bottom, so every alias here reads a role that
 * is already set; keep each alias below its source when moving lines.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens

internal object MailcomPaletteDarkTokens : NovaPaletteTokens {
    override val Surface = NovaCommonPalette.D
    override val Primary = NovaCommonPalette.MailcomInteraction02
    /**
     * Surface (D) passes to OnPrimary, then to SurfaceDim, OnPremiumGradientButton,
     * InverseOnSurface and OnError, so all six roles resolve to D.
     */
    override val OnPrimary = Surface
    override val PrimaryContainer = NovaCommonPalette.MailcomInteraction02D72
    /**
     * Primary flows into OnPrimaryContainer, OnTonalButtonContainerPremium and PremiumTextButton,
     * so replacing MailcomInteraction02 recolors all four roles.
     */
    override val OnPrimaryContainer = Primary
    override val Secondary = NovaCommonPalette.MailcomBrand02
    /**
     * OnSecondary takes White directly instead of aliasing OnPrimary. It starts a second chain
     * through OnPremiumFlagHighEmphasis, OnPremiumFlagLowEmphasis, OnPremiumIcon, OnWarning,
     * OnSuccessContainer and OnSuccessIcon, so all of these read White.
     */
    override val OnSecondary = NovaCommonPalette.White
    override val Avatar = NovaCommonPalette.MailcomInteraction01L70
    override val OnAvatar = NovaCommonPalette.MailcomInteraction01D30
    override val SurfaceVariant = NovaCommonPalette.DL3
    override val OnSurface = NovaCommonPalette.DL96
    override val OnSurfaceVariant = NovaCommonPalette.DL70
    override val SurfaceContainerLowest = NovaCommonPalette.DL1
    override val SurfaceContainerLow = NovaCommonPalette.DL2
    override val SurfaceContainer = NovaCommonPalette.DL4
    override val SurfaceContainerHigh = NovaCommonPalette.DL5
    override val SurfaceContainerHighest = NovaCommonPalette.DL6
    override val SurfaceBright = NovaCommonPalette.DL7
    override val SurfaceDim = OnPrimary
    override val Outline = NovaCommonPalette.DL37
    override val OnTonalButtonContainerPremium = OnPrimaryContainer
    override val PremiumTextButton = OnTonalButtonContainerPremium
    override val OnPremiumGradientButton = SurfaceDim
    /**
     * HintGreen01D10 reaches PremiumFlagLowEmphasis and SuccessContainer through the aliases
     * below, so both flag emphases and the success container share one fill.
     */
    override val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    override val OnPremiumFlagHighEmphasis = OnSecondary
    override val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    override val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    override val PremiumIcon = NovaCommonPalette.HintGreen01
    override val OnPremiumIcon = OnPremiumFlagLowEmphasis
    override val OutlineVariant = NovaCommonPalette.DL17
    /**
     * InverseSurface takes OnSurface (DL96), and OnErrorContainer later aliases InverseSurface, so
     * error-container content matches normal surface content here.
     */
    override val InverseSurface = OnSurface
    override val InverseOnSurface = OnPremiumGradientButton
    override val InversePrimary = NovaCommonPalette.MailcomBrand01
    /**
     * InversePremium follows InversePrimary, so both resolve to MailcomBrand01.
     */
    override val InversePremium = InversePrimary
    override val Error = NovaCommonPalette.HintRed02
    /**
     * TonalButtonContainer reuses OutlineVariant (DL17), and Scrim below reuses Shadow (Black) in
     * the same way.
     */
    override val TonalButtonContainer = OutlineVariant
    override val Shadow = NovaCommonPalette.Black
    override val Scrim = Shadow
    override val OnError = InverseOnSurface
    override val ErrorContainer = NovaCommonPalette.HintRed02D80
    override val OnErrorContainer = InverseSurface
    override val Warning = NovaCommonPalette.HintYellow01
    override val OnWarning = OnPremiumIcon
    override val Success = NovaCommonPalette.HintGreen02
    override val SuccessContainer = PremiumFlagLowEmphasis
    override val OnSuccessContainer = OnWarning
    override val SuccessIcon = Success
    override val OnSuccessIcon = OnSuccessContainer
}
