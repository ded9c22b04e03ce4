/*
 * Provides the current color scheme to Compose and turns tokens and background colors into colors
 * from that scheme. Two static composition locals hold a scheme and a fixed set, and each has a
 * default that is used when no provider sits above the caller. A token's color is read from the
 * matching field of whatever scheme is current, so providing another scheme higher in the tree
 * changes every lookup below it. A content color is found by matching a background color by value
 * against the scheme's fields and returning the paired foreground field. The composable overloads
 * fall back to LocalContentColor when nothing matches, while the scheme-taking overloads return
 * Color.Unspecified.
 */
@file:JvmName("NovaColorSchemeKt")

package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens

/**
 * Being static, reads are not tracked one by one, so providing a new scheme recomposes the whole
 * subtree under the provider; fine for a theme that rarely changes, costly if swapped often.
 */
val LocalNovaColorScheme = staticCompositionLocalOf {
    // Only used when a composable reads the local with no provider above it, for example in a
    // preview or test that skips the theme wrapper.
    gmxLightColorScheme()
}

/**
 * Holds the fixed variant, which is separate from the switchable scheme above; the token lookup
 * below never reads it.
 */
val LocalNovaColorSchemeFixed = staticCompositionLocalOf {
    NovaColorScheme.Fixed()
}

/**
 * One branch per token keeps each token-to-field pairing visible at a glance, which trips the
 * length and complexity checks.
 */
@Suppress("ComplexMethod", "LongMethod")
val NovaColorSchemeTokens.value: Color
    /**
     * Read-only composable, so it may read composition locals but must not call composables that
     * emit or remember anything.
     */
    @Composable
    @ReadOnlyComposable
    get() = when (this) {
        // The when has no else branch, so it must cover every token to compile, and a new token
        // fails the build until it gets a branch here; each !! throws if the current scheme leaves
        // that field null.
        NovaColorSchemeTokens.SurfaceColor -> LocalNovaColorScheme.current.surface!!
        NovaColorSchemeTokens.OnSurfaceColor -> LocalNovaColorScheme.current.onSurface!!
        NovaColorSchemeTokens.SurfaceVariantColor -> LocalNovaColorScheme.current.surfaceVariant!!
        NovaColorSchemeTokens.OnSurfaceVariantColor -> LocalNovaColorScheme.current.onSurfaceVariant!!
        NovaColorSchemeTokens.SurfaceContainerLowestColor -> LocalNovaColorScheme.current.surfaceContainerLowest!!
        NovaColorSchemeTokens.SurfaceContainerLowColor -> LocalNovaColorScheme.current.surfaceContainerLow!!
        NovaColorSchemeTokens.SurfaceContainerColor -> LocalNovaColorScheme.current.surfaceContainer!!
        NovaColorSchemeTokens.SurfaceContainerHighColor -> LocalNovaColorScheme.current.surfaceContainerHigh!!
        NovaColorSchemeTokens.SurfaceContainerHighestColor -> LocalNovaColorScheme.current.surfaceContainerHighest!!
        NovaColorSchemeTokens.SurfaceBrightColor -> LocalNovaColorScheme.current.surfaceBright!!
        NovaColorSchemeTokens.SurfaceDimColor -> LocalNovaColorScheme.current.surfaceDim!!
        NovaColorSchemeTokens.PrimaryColor -> LocalNovaColorScheme.current.primary!!
        NovaColorSchemeTokens.OnPrimaryColor -> LocalNovaColorScheme.current.onPrimary!!
        NovaColorSchemeTokens.PrimaryContainerColor -> LocalNovaColorScheme.current.primaryContainer!!
        NovaColorSchemeTokens.OnPrimaryContainerColor -> LocalNovaColorScheme.current.onPrimaryContainer!!
        NovaColorSchemeTokens.SecondaryColor -> LocalNovaColorScheme.current.secondary!!
        NovaColorSchemeTokens.OnSecondaryColor -> LocalNovaColorScheme.current.onSecondary!!
        NovaColorSchemeTokens.AvatarColor -> LocalNovaColorScheme.current.avatar!!
        NovaColorSchemeTokens.OnAvatarColor -> LocalNovaColorScheme.current.onAvatar!!
        NovaColorSchemeTokens.OutlineColor -> LocalNovaColorScheme.current.outline!!
        NovaColorSchemeTokens.OutlineVariantColor -> LocalNovaColorScheme.current.outlineVariant!!
        NovaColorSchemeTokens.OnTonalButtonContainerPremiumColor ->
            LocalNovaColorScheme.current.onTonalButtonContainerPremium!!
        NovaColorSchemeTokens.PremiumTextButtonColor -> LocalNovaColorScheme.current.premiumTextButton!!
        NovaColorSchemeTokens.OnPremiumGradientButtonColor -> LocalNovaColorScheme.current.onPremiumGradientButton!!
        NovaColorSchemeTokens.PremiumFlagHighEmphasisColor -> LocalNovaColorScheme.current.premiumFlagHighEmphasis!!
        NovaColorSchemeTokens.OnPremiumFlagHighEmphasisColor ->
            LocalNovaColorScheme.current.onPremiumFlagHighEmphasis!!
        NovaColorSchemeTokens.PremiumFlagLowEmphasisColor -> LocalNovaColorScheme.current.premiumFlagLowEmphasis!!
        NovaColorSchemeTokens.OnPremiumFlagLowEmphasisColor ->
            LocalNovaColorScheme.current.onPremiumFlagLowEmphasis!!
        NovaColorSchemeTokens.PremiumIconColor -> LocalNovaColorScheme.current.premiumIcon!!
        NovaColorSchemeTokens.OnPremiumIconColor -> LocalNovaColorScheme.current.onPremiumIcon!!
        NovaColorSchemeTokens.InverseSurfaceColor -> LocalNovaColorScheme.current.inverseSurface!!
        NovaColorSchemeTokens.InverseOnSurfaceColor -> LocalNovaColorScheme.current.inverseOnSurface!!
        NovaColorSchemeTokens.InversePrimaryColor -> LocalNovaColorScheme.current.inversePrimary!!
        NovaColorSchemeTokens.InversePremiumColor -> LocalNovaColorScheme.current.inversePremium!!
        NovaColorSchemeTokens.ErrorColor -> LocalNovaColorScheme.current.error!!
        NovaColorSchemeTokens.OnErrorColor -> LocalNovaColorScheme.current.onError!!
        NovaColorSchemeTokens.ErrorContainerColor -> LocalNovaColorScheme.current.errorContainer!!
        NovaColorSchemeTokens.OnErrorContainerColor -> LocalNovaColorScheme.current.onErrorContainer!!
        NovaColorSchemeTokens.WarningColor -> LocalNovaColorScheme.current.warning!!
        NovaColorSchemeTokens.OnWarningColor -> LocalNovaColorScheme.current.onWarning!!
        NovaColorSchemeTokens.SuccessColor -> LocalNovaColorScheme.current.success!!
        NovaColorSchemeTokens.SuccessContainerColor -> LocalNovaColorScheme.current.successContainer!!
        NovaColorSchemeTokens.OnSuccessContainerColor -> LocalNovaColorScheme.current.onSuccessContainer!!
        NovaColorSchemeTokens.SuccessIconColor -> LocalNovaColorScheme.current.successIcon!!
        NovaColorSchemeTokens.OnSuccessIconColor -> LocalNovaColorScheme.current.onSuccessIcon!!
        NovaColorSchemeTokens.TonalButtonContainerColor -> LocalNovaColorScheme.current.tonalButtonContainer!!
        NovaColorSchemeTokens.ShadowColor -> LocalNovaColorScheme.current.shadow!!
        NovaColorSchemeTokens.ScrimColor -> LocalNovaColorScheme.current.scrim!!
    }

/**
 * Use it in the Icons, Text contents to choose color automatically based on Theme.
 * Falls back to [LocalContentColor] when the color has no counterpart in the current scheme.
 */
@Composable
fun contentColorFor(color: Color): Color =
    contentColorFor(LocalNovaColorScheme.current, color).takeOrElse {
        // Reached when the scheme-level lookup gives Color.Unspecified, that is for any color not
        // listed there, such as surfaceDim, scrim or an arbitrary literal.
        LocalContentColor.current
    }

/** [contentColorFor] of this color. */
@JvmName("contentColorForColor")
@Composable
fun Color.contentColorFor(): Color = contentColorFor(this)

/** [contentColorFor] of [color] in this scheme. */
@JvmName("contentColorForInScheme")
fun NovaColorScheme.contentColorFor(color: Color): Color = contentColorFor(this, color)

/**
 * Has no composable dependency, so it can run outside composition, for example in tests or when
 * deriving colors ahead of time.
 */
@Suppress("CyclomaticComplexMethod")
fun contentColorFor(
    colorScheme: NovaColorScheme,
    color: Color
): Color {
    // Compares by value and stops at the first match, so if two fields share the same color the
    // earlier branch wins: with primary equal to avatar, passing that color yields onAvatar, not
    // onPrimary.
    return when (color) {
        colorScheme.avatar -> colorScheme.onAvatar
        colorScheme.primary -> colorScheme.onPrimary
        colorScheme.secondary -> colorScheme.onSecondary
        colorScheme.error -> colorScheme.onError
        colorScheme.primaryContainer -> colorScheme.onPrimaryContainer
        colorScheme.errorContainer -> colorScheme.onErrorContainer
        colorScheme.inverseSurface -> colorScheme.inverseOnSurface
        colorScheme.surface -> colorScheme.onSurface
        colorScheme.surfaceVariant -> colorScheme.onSurfaceVariant
        // All the bright and container surface levels share onSurface, so text keeps one
        // foreground color whichever elevation it sits on.
        colorScheme.surfaceBright -> colorScheme.onSurface
        colorScheme.surfaceContainer -> colorScheme.onSurface
        colorScheme.surfaceContainerHigh -> colorScheme.onSurface
        colorScheme.surfaceContainerHighest -> colorScheme.onSurface
        colorScheme.surfaceContainerLow -> colorScheme.onSurface
        colorScheme.surfaceContainerLowest -> colorScheme.onSurface
        colorScheme.successContainer -> colorScheme.onSuccessContainer
        colorScheme.successIcon -> colorScheme.onSuccessIcon
        colorScheme.premiumIcon -> colorScheme.onPremiumIcon
        colorScheme.premiumFlagHighEmphasis -> colorScheme.onPremiumFlagHighEmphasis
        colorScheme.premiumFlagLowEmphasis -> colorScheme.onPremiumFlagLowEmphasis
        // Fields with no branch, such as success, outline or the tonal and gradient button colors,
        // fall through to Color.Unspecified, which callers can test with isSpecified or replace
        // with takeOrElse.
        colorScheme.warning -> colorScheme.onWarning
        else -> Color.Unspecified
    }
}
