/*
 * Supplies the light-mode value for every NovaPaletteTokens role, taking base colors from
 * NovaCommonPalette and reusing earlier roles for the rest. Surfaces start from White, and the DL
 * constants fill the container steps. Most content colors trace back to Surface through alias
 * chains. Aliases only point upward, which matches Kotlin's top-to-bottom property initialization,
 * so any new alias should likewise reference a role that is already declared.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens

internal object EuePaletteLightTokens : NovaPaletteTokens {
    override val Surface = NovaCommonPalette.White
    override val Primary = NovaCommonPalette.EUEInteraction01
    /**
     * Surface (White) reaches OnPrimary, OnSecondary, SurfaceBright, OnPremiumGradientButton and
     * both premium-flag content roles. It continues to OnPremiumIcon, OnError, OnWarning,
     * OnSuccessContainer and OnSuccessIcon, so a change to Surface recolors all of them.
     */
    override val OnPrimary = Surface
    override val PrimaryContainer = NovaCommonPalette.EUEInteraction01L90
    override val OnPrimaryContainer = Primary
    override val Secondary = NovaCommonPalette.EUEBrand01
    override val OnSecondary = OnPrimary
    override val Avatar = NovaCommonPalette.EUEInteraction01L70
    override val OnAvatar = NovaCommonPalette.EUEInteraction01L15
    override val SurfaceVariant = NovaCommonPalette.DL97
    override val OnSurface = NovaCommonPalette.D
    override val OnSurfaceVariant = NovaCommonPalette.DL37
    override val SurfaceContainerLowest = NovaCommonPalette.DL99
    override val SurfaceContainerLow = NovaCommonPalette.DL98
    override val SurfaceContainer = NovaCommonPalette.DL96
    override val SurfaceContainerHigh = NovaCommonPalette.DL95
    override val SurfaceContainerHighest = NovaCommonPalette.DL94
    /**
     * SurfaceBright sits in that White chain, unlike SurfaceDim, which takes its own constant,
     * DL93.
     */
    override val SurfaceBright = OnSecondary
    override val SurfaceDim = NovaCommonPalette.DL93
    override val Outline = NovaCommonPalette.DL70
    override val OnTonalButtonContainerPremium = OnPrimaryContainer
    override val PremiumTextButton = OnTonalButtonContainerPremium
    override val OnPremiumGradientButton = SurfaceBright
    override val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    override val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    override val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    override val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    override val PremiumIcon = NovaCommonPalette.HintGreen01
    override val OnPremiumIcon = OnPremiumFlagLowEmphasis
    override val OutlineVariant = NovaCommonPalette.DL82
    override val InverseSurface = NovaCommonPalette.DL7
    /**
     * InverseOnSurface aliases SurfaceContainerHigh, so it resolves to DL95, while InverseSurface
     * is the direct DL7.
     */
    override val InverseOnSurface = SurfaceContainerHigh
    override val InversePrimary = NovaCommonPalette.EUEInteraction02
    /**
     * InversePremium mirrors InversePrimary, so both resolve to EUEInteraction02.
     */
    override val InversePremium = InversePrimary
    override val Error = NovaCommonPalette.HintRed01
    /**
     * TonalButtonContainer resolves to DL96 through SurfaceContainer.
     */
    override val TonalButtonContainer = SurfaceContainer
    override val Shadow = NovaCommonPalette.Black
    override val Scrim = Shadow
    override val OnError = OnPremiumIcon
    override val ErrorContainer = NovaCommonPalette.HintRed01L70
    /**
     * OnErrorContainer shares OnSurface (D).
     */
    override val OnErrorContainer = OnSurface
    override val Warning = NovaCommonPalette.HintYellow01
    override val OnWarning = OnError
    override val Success = NovaCommonPalette.HintGreen01D18
    /**
     * SuccessContainer takes HintGreen01D10 through PremiumFlagLowEmphasis, and SuccessIcon below
     * takes HintGreen01 through PremiumIcon. Success and premium colors therefore change together.
     */
    override val SuccessContainer = PremiumFlagLowEmphasis
    override val OnSuccessContainer = OnWarning
    override val SuccessIcon = PremiumIcon
    override val OnSuccessIcon = OnSuccessContainer
}
