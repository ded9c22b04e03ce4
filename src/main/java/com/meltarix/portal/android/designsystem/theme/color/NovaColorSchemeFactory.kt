/*
 * Builds the light color scheme for the Gmx palette in two steps. First a Material 3 ColorScheme
 * is made from GmxPaletteLightTokens, then it is wrapped in a NovaColorScheme together with the
 * extra roles from the same token object. Each call returns a new instance and needs no
 * composition, since lightColorScheme is a plain function.
 */
package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.palette.light.GmxPaletteLightTokens

/**
 * Takes no arguments, so the result depends only on GmxPaletteLightTokens. Any lightColorScheme
 * parameter not named below keeps the library's default.
 */
@Suppress("LongMethod")
fun gmxLightColorScheme(): NovaColorScheme {
    // Roles without a palette token are filled with Color.Magenta
    val scheme = lightColorScheme(
        primary = GmxPaletteLightTokens.Primary,
        onPrimary = GmxPaletteLightTokens.OnPrimary,
        primaryContainer = GmxPaletteLightTokens.PrimaryContainer,
        onPrimaryContainer = GmxPaletteLightTokens.OnPrimaryContainer,
        inversePrimary = GmxPaletteLightTokens.InversePrimary,

        secondary = GmxPaletteLightTokens.Secondary,
        onSecondary = GmxPaletteLightTokens.OnSecondary,
        secondaryContainer = Color.Magenta,
        onSecondaryContainer = Color.Magenta,
        tertiary = Color.Magenta,
        onTertiary = Color.Magenta,
        tertiaryContainer = Color.Magenta,
        onTertiaryContainer = Color.Magenta,
        background = Color.Magenta,
        onBackground = Color.Magenta,

        surface = GmxPaletteLightTokens.Surface,
        onSurface = GmxPaletteLightTokens.OnSurface,
        surfaceVariant = GmxPaletteLightTokens.SurfaceVariant,
        onSurfaceVariant = GmxPaletteLightTokens.OnSurfaceVariant,
        surfaceTint = Color.Magenta,
        inverseSurface = GmxPaletteLightTokens.InverseSurface,
        inverseOnSurface = GmxPaletteLightTokens.InverseOnSurface,

        error = GmxPaletteLightTokens.Error,
        onError = GmxPaletteLightTokens.OnError,
        errorContainer = GmxPaletteLightTokens.ErrorContainer,
        onErrorContainer = GmxPaletteLightTokens.OnErrorContainer,

        outline = GmxPaletteLightTokens.Outline,
        outlineVariant = GmxPaletteLightTokens.OutlineVariant,
        scrim = GmxPaletteLightTokens.Scrim,

        surfaceBright = GmxPaletteLightTokens.SurfaceBright,
        surfaceDim = GmxPaletteLightTokens.SurfaceDim,
        surfaceContainer = GmxPaletteLightTokens.SurfaceContainer,
        surfaceContainerHigh = GmxPaletteLightTokens.SurfaceContainerHigh,
        surfaceContainerHighest = GmxPaletteLightTokens.SurfaceContainerHighest,
        surfaceContainerLow = GmxPaletteLightTokens.SurfaceContainerLow,
        surfaceContainerLowest = GmxPaletteLightTokens.SurfaceContainerLowest,
    )

    // Roles with no slot in Material's ColorScheme go to NovaColorScheme's own parameters. None of
    // the Magenta-filled roles above is exposed as a NovaColorScheme property, so they stay
    // reachable only through scheme. NovaColorScheme.Fixed is not built here, since its colors
    // come from NovaFixedPalette and don't vary with this palette. Example: primary on the result
    // equals GmxPaletteLightTokens.Primary, read once from scheme by NovaColorScheme's
    // initializer.
    return NovaColorScheme(
        scheme = scheme,

        avatar = GmxPaletteLightTokens.Avatar,
        onAvatar = GmxPaletteLightTokens.OnAvatar,

        onTonalButtonContainerPremium = GmxPaletteLightTokens.OnTonalButtonContainerPremium,
        premiumTextButton = GmxPaletteLightTokens.PremiumTextButton,
        onPremiumGradientButton = GmxPaletteLightTokens.OnPremiumGradientButton,
        premiumFlagHighEmphasis = GmxPaletteLightTokens.PremiumFlagHighEmphasis,
        onPremiumFlagHighEmphasis = GmxPaletteLightTokens.OnPremiumFlagHighEmphasis,
        premiumFlagLowEmphasis = GmxPaletteLightTokens.PremiumFlagLowEmphasis,
        onPremiumFlagLowEmphasis = GmxPaletteLightTokens.OnPremiumFlagLowEmphasis,
        premiumIcon = GmxPaletteLightTokens.PremiumIcon,
        onPremiumIcon = GmxPaletteLightTokens.OnPremiumIcon,
        inversePremium = GmxPaletteLightTokens.InversePremium,

        warning = GmxPaletteLightTokens.Warning,
        onWarning = GmxPaletteLightTokens.OnWarning,

        success = GmxPaletteLightTokens.Success,
        successContainer = GmxPaletteLightTokens.SuccessContainer,
        onSuccessContainer = GmxPaletteLightTokens.OnSuccessContainer,
        successIcon = GmxPaletteLightTokens.SuccessIcon,
        onSuccessIcon = GmxPaletteLightTokens.OnSuccessIcon,

        tonalButtonContainer = GmxPaletteLightTokens.TonalButtonContainer,
        shadow = GmxPaletteLightTokens.Shadow,
    )
}
