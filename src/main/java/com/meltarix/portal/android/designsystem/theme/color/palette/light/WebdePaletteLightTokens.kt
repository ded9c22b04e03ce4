/*
 * Assigns a colour from the shared common palette to each light-theme colour role of the palette
 * interface. Many roles alias a role declared above them instead of naming a palette colour.
 * Because object properties are initialised top to bottom, each alias has to stay below the
 * property it reads.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette.light

import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens

/**
 * Light palette design tokens of the WEB.DE theme, built on [NovaCommonPalette].
 */
@Suppress("unused", "MagicNumber")
internal object WebdePaletteLightTokens : NovaPaletteTokens {

    // General Surface Palettes

    override val Surface = NovaCommonPalette.White

    // Primary Palettes

    override val Primary = NovaCommonPalette.WEBInteraction01
    /**
     * OnPrimary is Surface, which is white. The "on" colours for premium, error, warning and
     * success all resolve back to this value through the alias chain below.
     */
    override val OnPrimary = Surface
    override val PrimaryContainer = NovaCommonPalette.WEBInteraction01L90
    /**
     * OnPrimaryContainer reuses Primary. The premium tonal button, text button and icon roles
     * resolve to it as well.
     */
    override val OnPrimaryContainer = Primary

    // Secondary Palettes

    override val Secondary = NovaCommonPalette.WEBBrand01
    override val OnSecondary = NovaCommonPalette.D

    // Avatar palettes

    override val Avatar = NovaCommonPalette.WEBInteraction01L70
    override val OnAvatar = NovaCommonPalette.WEBInteraction01L15

    // Surface Palettes

    override val SurfaceVariant = NovaCommonPalette.DL97
    /**
     * OnSurface reuses OnSecondary, and OnErrorContainer reuses OnSurface in turn.
     */
    override val OnSurface = OnSecondary
    override val OnSurfaceVariant = NovaCommonPalette.DL37
    /**
     * The container levels go one palette step darker from lowest to highest: DL99, DL98, DL96,
     * DL95 and DL94. SurfaceDim is DL93.
     */
    override val SurfaceContainerLowest = NovaCommonPalette.DL99
    override val SurfaceContainerLow = NovaCommonPalette.DL98
    override val SurfaceContainer = NovaCommonPalette.DL96
    override val SurfaceContainerHigh = NovaCommonPalette.DL95
    override val SurfaceContainerHighest = NovaCommonPalette.DL94
    override val SurfaceBright = OnPrimary
    override val SurfaceDim = NovaCommonPalette.DL93

    // Outline Palettes

    override val Outline = NovaCommonPalette.DL70

    // Container Palettes

    override val OnTonalButtonContainerPremium = OnPrimaryContainer
    override val PremiumTextButton = OnTonalButtonContainerPremium
    override val OnPremiumGradientButton = SurfaceBright
    override val PremiumFlagHighEmphasis = NovaCommonPalette.HintGreen01D10
    override val OnPremiumFlagHighEmphasis = OnPremiumGradientButton
    /**
     * Low- and high-emphasis premium flags share one colour. SuccessContainer reuses it too.
     */
    override val PremiumFlagLowEmphasis = PremiumFlagHighEmphasis
    override val OnPremiumFlagLowEmphasis = OnPremiumFlagHighEmphasis
    override val PremiumIcon = PremiumTextButton
    override val OnPremiumIcon = OnPremiumFlagLowEmphasis

    // Inverse Palettes

    override val OutlineVariant = NovaCommonPalette.DL82
    override val InverseSurface = NovaCommonPalette.DL7
    /**
     * InverseOnSurface reuses SurfaceContainerHigh, which is DL95.
     */
    override val InverseOnSurface = SurfaceContainerHigh
    override val InversePrimary = NovaCommonPalette.WEBInteraction02
    override val InversePremium = InversePrimary

    // Error Palettes

    override val Error = NovaCommonPalette.HintRed01
    override val TonalButtonContainer = SurfaceContainer
    override val Shadow = NovaCommonPalette.Black
    /**
     * Scrim and Shadow are both black.
     */
    override val Scrim = Shadow
    override val OnError = OnPremiumIcon
    override val ErrorContainer = NovaCommonPalette.HintRed01L70
    override val OnErrorContainer = OnSurface

    // Warning Palettes

    override val Warning = NovaCommonPalette.HintYellow01
    override val OnWarning = OnError

    // Success Palettes

    override val Success = NovaCommonPalette.HintGreen01D18
    override val SuccessContainer = PremiumFlagLowEmphasis
    override val OnSuccessContainer = OnWarning
    override val SuccessIcon = NovaCommonPalette.HintGreen01
    /**
     * The chain resolves as OnSuccessIcon, OnSuccessContainer, OnWarning, OnError, OnPremiumIcon,
     * OnPremiumFlagLowEmphasis, OnPremiumFlagHighEmphasis, OnPremiumGradientButton, SurfaceBright,
     * OnPrimary, then White.
     */
    override val OnSuccessIcon = OnSuccessContainer
}
