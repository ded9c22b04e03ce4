/*
 * Assigns every NovaPaletteTokens role a NovaCommonPalette color for a dark scheme built on the
 * GMX-prefixed entries. It shares the neutral and hint choices of EuePaletteDarkTokens but uses
 * lavender entries for premium roles. As there, aliases chain roles to a few base colors and must
 * stay below the roles they name.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette.dark

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens

internal object GmxPaletteDarkTokens : NovaPaletteTokens {
    /**
     * Root of the longest chain here: OnPrimary, SurfaceDim, OnPremiumGradientButton, both
     * OnPremiumFlag roles, InverseOnSurface and OnError all end at this D value, so the flags get
     * dark text.
     */
    override val Surface = NovaCommonPalette.D
    override val Primary = NovaCommonPalette.GMXBlueDark
    override val OnPrimary = Surface
    override val PrimaryContainer = NovaCommonPalette.GMXBlueDarkD72
    override val OnPrimaryContainer = Primary
    override val Secondary = NovaCommonPalette.GMXBlueL15
    override val OnSecondary = NovaCommonPalette.White
    override val Avatar = NovaCommonPalette.GMXBlueL70
    override val OnAvatar = NovaCommonPalette.GMXBlueD30

    override val SurfaceVariant = NovaCommonPalette.DL3
    override val OnSurface = NovaCommonPalette.DL96
    override val OnSurfaceVariant = NovaCommonPalette.DL70
    override val SurfaceContainerLowest = NovaCommonPalette.DL1
    override val SurfaceContainerLow = NovaCommonPalette.DL2
    override val SurfaceContainer = NovaCommonPalette.DL4
    override val SurfaceContainerHigh = NovaCommonPalette.DL5
    override val SurfaceContainerHighest = NovaCommonPalette.DL6
    /**
     * DL8 here, against DL7 in EuePaletteDarkTokens, is the only surface-level difference between
     * the two dark sets.
     */
    override val SurfaceBright = NovaCommonPalette.DL8
    override val SurfaceDim = OnPrimary
    override val Outline = NovaCommonPalette.DL37

    override val OnTonalButtonContainerPremium = NovaCommonPalette.GMXLavenderL70
    override val PremiumTextButton = NovaCommonPalette.GMXLavenderDark
    override val OnPremiumGradientButton = SurfaceDim
    override val PremiumFlagHighEmphasis = PremiumTextButton
    override val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    override val PremiumFlagLowEmphasis = OnTonalButtonContainerPremium
    override val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    override val PremiumIcon = NovaCommonPalette.GMXLavenderL15
    /**
     * White here feeds OnWarning, OnSuccessContainer and OnSuccessIcon, while the premium flags
     * take D instead.
     */
    override val OnPremiumIcon = OnSecondary
    override val OutlineVariant = NovaCommonPalette.DL17
    override val InverseSurface = OnSurface
    override val InverseOnSurface = OnPremiumFlagLowEmphasis
    override val InversePrimary = NovaCommonPalette.GMXBlue
    /**
     * Takes PremiumIcon's lavender, whereas EuePaletteDarkTokens reuses InversePrimary.
     */
    override val InversePremium = PremiumIcon
    override val Error = NovaCommonPalette.HintRed02
    override val TonalButtonContainer = OutlineVariant
    override val Shadow = NovaCommonPalette.Black
    override val Scrim = Shadow
    override val OnError = InverseOnSurface
    override val ErrorContainer = NovaCommonPalette.HintRed02D80
    override val OnErrorContainer = InverseSurface
    override val Warning = NovaCommonPalette.HintYellow01
    override val OnWarning = OnPremiumIcon
    override val Success = NovaCommonPalette.HintGreen02
    /**
     * Set directly, unlike EuePaletteDarkTokens, which reaches the same green through
     * PremiumFlagLowEmphasis. Here that role is lavender.
     */
    override val SuccessContainer = NovaCommonPalette.HintGreen01D10
    override val OnSuccessContainer = OnWarning
    override val SuccessIcon = Success
    override val OnSuccessIcon = OnSuccessContainer
}
