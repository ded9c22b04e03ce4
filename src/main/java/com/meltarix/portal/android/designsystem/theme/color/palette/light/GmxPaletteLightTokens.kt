/*
 * Supplies the light-mode value for every NovaPaletteTokens role, with base colors from
 * NovaCommonPalette and the remaining roles aliased to roles declared earlier. Unlike the other
 * light token objects, the premium roles draw on GMXLavender constants, and InversePremium has its
 * own constant instead of following InversePrimary. The success roles also take their own
 * constants. Properties initialize in declaration order, so each alias must stay below the role it
 * reads.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens

internal object GmxPaletteLightTokens : NovaPaletteTokens {
    override val Surface = NovaCommonPalette.White
    override val Primary = NovaCommonPalette.GMXBlue
    override val OnPrimary = Surface
    override val PrimaryContainer = NovaCommonPalette.GMXBlueL94
    override val OnPrimaryContainer = Primary
    override val Secondary = NovaCommonPalette.GMXBlueL15
    override val OnSecondary = OnPrimary
    override val Avatar = NovaCommonPalette.GMXBlueL70
    /**
     * OnAvatar reuses Secondary (GMXBlueL15) rather than taking a separate constant.
     */
    override val OnAvatar = Secondary
    override val SurfaceVariant = NovaCommonPalette.DL97
    override val OnSurface = NovaCommonPalette.D
    override val OnSurfaceVariant = NovaCommonPalette.DL37
    override val SurfaceContainerLowest = NovaCommonPalette.DL99
    override val SurfaceContainerLow = NovaCommonPalette.DL98
    override val SurfaceContainer = NovaCommonPalette.DL96
    override val SurfaceContainerHigh = NovaCommonPalette.DL95
    override val SurfaceContainerHighest = NovaCommonPalette.DL94
    override val SurfaceBright = OnSecondary
    /**
     * SurfaceDim aliases SurfaceContainer (DL96), and TonalButtonContainer later aliases
     * SurfaceDim, so all three roles match.
     */
    override val SurfaceDim = SurfaceContainer
    override val Outline = NovaCommonPalette.DL70
    /**
     * GMXLavenderL15 flows from here into PremiumTextButton, PremiumFlagHighEmphasis and
     * PremiumIcon.
     */
    override val OnTonalButtonContainerPremium = NovaCommonPalette.GMXLavenderL15
    override val PremiumTextButton = OnTonalButtonContainerPremium
    /**
     * OnPremiumGradientButton reaches White through SurfaceBright, OnSecondary, OnPrimary and
     * Surface. It then passes White on to OnPremiumFlagHighEmphasis, OnPremiumIcon, OnError,
     * OnWarning, OnSuccessContainer and OnSuccessIcon.
     */
    override val OnPremiumGradientButton = SurfaceBright
    override val PremiumFlagHighEmphasis = PremiumTextButton
    override val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    override val PremiumFlagLowEmphasis = NovaCommonPalette.GMXLavenderL70
    /**
     * OnPremiumFlagLowEmphasis uses OnSurface (D) rather than White, and OnErrorContainer below
     * reuses it.
     */
    override val OnPremiumFlagLowEmphasis = OnSurface
    override val PremiumIcon = PremiumFlagHighEmphasis
    override val OnPremiumIcon = OnPremiumFlagHighEmphasis
    override val OutlineVariant = NovaCommonPalette.DL82
    override val InverseSurface = NovaCommonPalette.DL7
    override val InverseOnSurface = SurfaceContainerHigh
    override val InversePrimary = NovaCommonPalette.GMXBlueDark
    override val InversePremium = NovaCommonPalette.GMXLavenderDark
    override val Error = NovaCommonPalette.HintRed01
    override val TonalButtonContainer = SurfaceDim
    override val Shadow = NovaCommonPalette.Black
    override val Scrim = Shadow
    override val OnError = OnPremiumIcon
    override val ErrorContainer = NovaCommonPalette.HintRed01L70
    override val OnErrorContainer = OnPremiumFlagLowEmphasis
    override val Warning = NovaCommonPalette.HintYellow01
    override val OnWarning = OnError
    override val Success = NovaCommonPalette.HintGreen01D18
    /**
     * SuccessContainer and SuccessIcon take HintGreen01D10 and HintGreen01 directly. The premium
     * roles hold GMXLavender values in this object, so the success colors do not follow them.
     */
    override val SuccessContainer = NovaCommonPalette.HintGreen01D10
    override val OnSuccessContainer = OnWarning
    override val SuccessIcon = NovaCommonPalette.HintGreen01
    override val OnSuccessIcon = OnSuccessContainer
}
