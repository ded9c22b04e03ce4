/*
 * Builds the NovaColorScheme for a brand in light or dark mode. Light Gmx goes through
 * gmxLightColorScheme. Every other case maps to that brand's palette object, and
 * paletteColorScheme copies the palette's tokens over Material3's default light or dark scheme and
 * then adds the Nova-only roles. Nothing is cached here; NovaTheme remembers the result for each
 * brand and mode pair.
 */
@file:Suppress("LongMethod")

package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import com.meltarix.portal.android.designsystem.theme.NovaBrand
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaPaletteTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.dark.GmxPaletteDarkTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.light.WebdePaletteLightTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.dark.WebdePaletteDarkTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.light.EuePaletteLightTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.dark.EuePaletteDarkTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.light.MailcomPaletteLightTokens
import com.meltarix.portal.android.designsystem.theme.color.palette.dark.MailcomPaletteDarkTokens

/**
 * The color scheme of [brand], light or dark. Each call builds a new instance, as
 * [gmxLightColorScheme] does.
 */
fun novaColorScheme(brand: NovaBrand, isDarkTheme: Boolean): NovaColorScheme = when (brand) {
    // Gmx is the only brand with a separate light builder; its dark scheme comes from palette
    // tokens like the other brands. For example, Gmx with false calls gmxLightColorScheme(), and
    // with true calls paletteColorScheme(GmxPaletteDarkTokens, true).
    NovaBrand.Gmx -> if (isDarkTheme) paletteColorScheme(GmxPaletteDarkTokens, true) else gmxLightColorScheme()
    // For Webde, Eue and Mailcom, one flag picks both the palette object and the base scheme, so a
    // dark palette is never laid over light defaults.
    NovaBrand.Webde -> paletteColorScheme(if (isDarkTheme) WebdePaletteDarkTokens else WebdePaletteLightTokens, isDarkTheme)
    NovaBrand.Eue -> paletteColorScheme(if (isDarkTheme) EuePaletteDarkTokens else EuePaletteLightTokens, isDarkTheme)
    NovaBrand.Mailcom -> paletteColorScheme(if (isDarkTheme) MailcomPaletteDarkTokens else MailcomPaletteLightTokens, isDarkTheme)
}

/**
 * Like [gmxLightColorScheme], from [tokens]: the scheme's own defaults for [isDarkTheme], with every
 * role that the palette defines taken from it.
 */
private fun paletteColorScheme(tokens: NovaPaletteTokens, isDarkTheme: Boolean): NovaColorScheme {
    // The base scheme supplies every Material role that is not copied, such as tertiary,
    // secondaryContainer and background, so those keep Material3's defaults for the mode. A new
    // palette token affects the Material scheme only once it is added to this copy.
    val scheme = (if (isDarkTheme) darkColorScheme() else lightColorScheme()).copy(
        primary = tokens.Primary,
        onPrimary = tokens.OnPrimary,
        primaryContainer = tokens.PrimaryContainer,
        onPrimaryContainer = tokens.OnPrimaryContainer,
        inversePrimary = tokens.InversePrimary,
        secondary = tokens.Secondary,
        onSecondary = tokens.OnSecondary,
        surface = tokens.Surface,
        onSurface = tokens.OnSurface,
        surfaceVariant = tokens.SurfaceVariant,
        onSurfaceVariant = tokens.OnSurfaceVariant,
        inverseSurface = tokens.InverseSurface,
        inverseOnSurface = tokens.InverseOnSurface,
        error = tokens.Error,
        onError = tokens.OnError,
        errorContainer = tokens.ErrorContainer,
        onErrorContainer = tokens.OnErrorContainer,
        outline = tokens.Outline,
        outlineVariant = tokens.OutlineVariant,
        scrim = tokens.Scrim,
        surfaceBright = tokens.SurfaceBright,
        surfaceDim = tokens.SurfaceDim,
        surfaceContainer = tokens.SurfaceContainer,
        surfaceContainerHigh = tokens.SurfaceContainerHigh,
        surfaceContainerHighest = tokens.SurfaceContainerHighest,
        surfaceContainerLow = tokens.SurfaceContainerLow,
        surfaceContainerLowest = tokens.SurfaceContainerLowest,
    )

    // Roles that Material3 has no slot for go into NovaColorScheme beside the Material scheme:
    // avatar, premium, warning, success, tonal button and shadow. Both halves come from the same
    // tokens, so they always share brand and mode.
    return NovaColorScheme(
        scheme = scheme,
        avatar = tokens.Avatar,
        onAvatar = tokens.OnAvatar,
        onTonalButtonContainerPremium = tokens.OnTonalButtonContainerPremium,
        premiumTextButton = tokens.PremiumTextButton,
        onPremiumGradientButton = tokens.OnPremiumGradientButton,
        premiumFlagHighEmphasis = tokens.PremiumFlagHighEmphasis,
        onPremiumFlagHighEmphasis = tokens.OnPremiumFlagHighEmphasis,
        premiumFlagLowEmphasis = tokens.PremiumFlagLowEmphasis,
        onPremiumFlagLowEmphasis = tokens.OnPremiumFlagLowEmphasis,
        premiumIcon = tokens.PremiumIcon,
        onPremiumIcon = tokens.OnPremiumIcon,
        inversePremium = tokens.InversePremium,
        warning = tokens.Warning,
        onWarning = tokens.OnWarning,
        success = tokens.Success,
        successContainer = tokens.SuccessContainer,
        onSuccessContainer = tokens.OnSuccessContainer,
        successIcon = tokens.SuccessIcon,
        onSuccessIcon = tokens.OnSuccessIcon,
        tonalButtonContainer = tokens.TonalButtonContainer,
        shadow = tokens.Shadow,
    )
}

