/*
 * Gathers every color role the design system uses into one object: a Material 3 ColorScheme plus
 * app-specific roles such as avatar, premium, warning, success, tonal button and shadow colors.
 * The Material roles are lifted out of the wrapped scheme into top-level properties, so callers
 * read every role the same way. The nested Fixed class holds palette colors that don't depend on
 * any scheme, and NovaColor reads them through its fixed tokens. Both classes override toString to
 * spell out their colors by name.
 */
package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaFixedPalette

/**
 * Every extra role is a required constructor parameter with no default, so each factory, such as
 * gmxLightColorScheme, must supply all of them. As a plain class it has no generated equals, so
 * two schemes compare by reference.
 */
class NovaColorScheme(
    val scheme: ColorScheme,

    val avatar: Color,
    val onAvatar: Color,

    val onTonalButtonContainerPremium: Color,
    val premiumTextButton: Color,
    val onPremiumGradientButton: Color,
    val premiumFlagHighEmphasis: Color,
    val onPremiumFlagHighEmphasis: Color,
    val premiumFlagLowEmphasis: Color,
    val onPremiumFlagLowEmphasis: Color,
    val premiumIcon: Color,
    val onPremiumIcon: Color,
    val inversePremium: Color,

    val warning: Color,
    val onWarning: Color,

    val success: Color,
    val successContainer: Color,
    val onSuccessContainer: Color,
    val successIcon: Color,
    val onSuccessIcon: Color,

    val tonalButtonContainer: Color,
    val shadow: Color,
) {
    /**
     * NovaColor.getValue maps IllustrationGrey, White and DFixed to properties of these same names
     * on the value from LocalNovaColorSchemeFixed. Every instance holds the same NovaFixedPalette
     * colors, since nothing is passed in.
     */
    class Fixed {
        val illustrationGrey = NovaFixedPalette.IllustrationGrey
        val white = NovaFixedPalette.Whitefixed
        val d = NovaFixedPalette.Dfixed

        /**
         * Lists the three fixed colors by name, in declaration order.
         */
        override fun toString(): String =
            "NovaColorScheme.Fixed(" +
                "illustrationGrey=$illustrationGrey, " +
                "white=$white, " +
                "d=$d, " +
                ")"
    }

    /**
     * These initializers run once, when the object is built, so each property holds the scheme's
     * color at that moment rather than following the scheme afterwards.
     */
    val primary = scheme.primary
    val onPrimary = scheme.onPrimary
    val primaryContainer = scheme.primaryContainer
    val onPrimaryContainer = scheme.onPrimaryContainer
    val inversePrimary = scheme.inversePrimary

    val secondary = scheme.secondary
    val onSecondary = scheme.onSecondary

    val surface = scheme.surface
    val onSurface = scheme.onSurface
    val surfaceVariant = scheme.surfaceVariant
    val onSurfaceVariant = scheme.onSurfaceVariant
    val inverseSurface = scheme.inverseSurface
    val inverseOnSurface = scheme.inverseOnSurface

    val error = scheme.error
    val onError = scheme.onError
    val errorContainer = scheme.errorContainer
    val onErrorContainer = scheme.onErrorContainer

    val outline = scheme.outline
    val outlineVariant = scheme.outlineVariant
    /**
     * scrim sits with the outline roles here but is printed last by toString.
     */
    val scrim = scheme.scrim

    val surfaceBright = scheme.surfaceBright
    val surfaceDim = scheme.surfaceDim
    val surfaceContainer = scheme.surfaceContainer
    val surfaceContainerHigh = scheme.surfaceContainerHigh
    val surfaceContainerHighest = scheme.surfaceContainerHighest
    val surfaceContainerLow = scheme.surfaceContainerLow
    val surfaceContainerLowest = scheme.surfaceContainerLowest

    /**
     * Starts with the surface roles rather than following declaration order. Scheme roles with no
     * property of their own here, such as secondaryContainer, tertiary, background or surfaceTint,
     * are not listed, so the string can't show them.
     */
    override fun toString(): String =
        "NovaColorScheme(" +
            "surface=$surface, " +
            "onSurface=$onSurface, " +
            "surfaceVariant=$surfaceVariant, " +
            "onSurfaceVariant=$onSurfaceVariant, " +
            "surfaceContainerLowest=$surfaceContainerLowest, " +
            "surfaceContainerLow=$surfaceContainerLow, " +
            "surfaceContainer=$surfaceContainer, " +
            "surfaceContainerHigh=$surfaceContainerHigh, " +
            "surfaceContainerHighest=$surfaceContainerHighest, " +
            "surfaceBright=$surfaceBright, " +
            "surfaceDim=$surfaceDim, " +
            "primary=$primary, " +
            "onPrimary=$onPrimary, " +
            "primaryContainer=$primaryContainer, " +
            "onPrimaryContainer=$onPrimaryContainer, " +
            "secondary=$secondary, " +
            "onSecondary=$onSecondary, " +
            "avatar=$avatar, " +
            "onAvatar=$onAvatar, " +
            "outline=$outline, " +
            "outlineVariant=$outlineVariant, " +
            "onTonalButtonContainerPremium=$onTonalButtonContainerPremium, " +
            "premiumTextButton=$premiumTextButton, " +
            "onPremiumGradientButton=$onPremiumGradientButton, " +
            "premiumFlagHighEmphasis=$premiumFlagHighEmphasis, " +
            "onPremiumFlagHighEmphasis=$onPremiumFlagHighEmphasis, " +
            "premiumFlagLowEmphasis=$premiumFlagLowEmphasis, " +
            "onPremiumFlagLowEmphasis=$onPremiumFlagLowEmphasis, " +
            "premiumIcon=$premiumIcon, " +
            "onPremiumIcon=$onPremiumIcon, " +
            "inverseSurface=$inverseSurface, " +
            "inverseOnSurface=$inverseOnSurface, " +
            "inversePrimary=$inversePrimary, " +
            "inversePremium=$inversePremium, " +
            "error=$error, " +
            "onError=$onError, " +
            "errorContainer=$errorContainer, " +
            "onErrorContainer=$onErrorContainer, " +
            "warning=$warning, " +
            "onWarning=$onWarning, " +
            "success=$success, " +
            "successContainer=$successContainer, " +
            "onSuccessContainer=$onSuccessContainer, " +
            "successIcon=$successIcon, " +
            "onSuccessIcon=$onSuccessIcon, " +
            "tonalButtonContainer=$tonalButtonContainer, " +
            "shadow=$shadow, " +
            "scrim=$scrim, " +
            ")"
}
