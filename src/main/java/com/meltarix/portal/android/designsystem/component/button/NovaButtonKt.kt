/*
 * Supplies the app's button composables: each public variant fixes its colors, optional border and
 * a variant tag, then hands everything to one internal NovaButton that delegates drawing to a
 * swappable override object. The variant tag and the override travel through two composition
 * locals, so code composed inside a button can read which variant and which override are in
 * effect. ProvideButtonFeature picks the override for a subtree from the gradient flag, and the
 * outlined variant forces the default one back for itself. The file-wide suppression lets the file
 * use material3's internal token objects and their value extension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonShapes
import androidx.compose.material3.tokens.ButtonSmallTokens
import androidx.compose.material3.tokens.OutlinedButtonTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.LocalUsingGradientAllowed

/**
 * Falls back to DefaultNovaButtonOverride when no ancestor provides a value, so buttons outside
 * ProvideButtonFeature get the default look.
 */
val LocalNovaButtonOverride: ProvidableCompositionLocal<NovaButtonOverride> =
    compositionLocalOf { DefaultNovaButtonOverride }

/**
 * Defaults to Filled; each public variant below provides its own value around the inner call, so
 * readers of LocalNovaButtonType.current inside the button see the right variant.
 */
val LocalNovaButtonType: ProvidableCompositionLocal<NovaButtonType> =
    compositionLocalOf { NovaButtonType.Filled }

/**
 * Shared entry point for every variant; unlike the public overloads, shapes, colors, padding,
 * modifier and enabled have no defaults, so callers must resolve all visual choices first.
 */
@Composable
internal fun NovaButton(
    onClick: () -> Unit,
    shapes: ButtonShapes,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    modifier: Modifier,
    enabled: Boolean,
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Bundles every argument into one object so an override receives a single parameter through
    // ButtonContent.
    val scope = NovaButtonScope(
        onClick = onClick,
        shapes = shapes,
        modifier = modifier,
        enabled = enabled,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
    // Disabled buttons always use the default look
    if (enabled) {
        // Uses whichever override the nearest provider set, either the one chosen by
        // ProvideButtonFeature or the default forced by NovaOutlinedButton.
        LocalNovaButtonOverride.current.ButtonContent(scope)
    } else {
        DefaultNovaButtonOverride.ButtonContent(scope)
    }
}

/**
 * Filled variant: secondary container with onSecondary content; when disabled, onSurface at 10%
 * alpha for the container and 38% for content.
 */
@Composable
fun NovaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shapes: ButtonShapes = NovaButtonDefaults.shapes(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.contentPaddingFor(NovaButtonDefaults.MinHeight),
    content: @Composable RowScope.() -> Unit
) {
    // The type must be provided around the inner call, not after it, so it is in scope while
    // ButtonContent composes.
    CompositionLocalProvider(
        LocalNovaButtonType provides NovaButtonType.Filled
    ) {
        // Passing colors and border by name resolves this call to the internal overload, since the
        // public one has neither parameter.
        NovaButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shapes = shapes,
            contentPadding = contentPadding,
            colors = NovaButtonDefaults.buttonColors(
                containerColor = LocalNovaColorScheme.current.secondary,
                contentColor = LocalNovaColorScheme.current.onSecondary,
                disabledContainerColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.1f),
                disabledContentColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.38f),
            ),
            border = null,
            content = content
        )
    }
}

/**
 * Tonal variant, differing from the filled one only in its tag and in using tonalButtonContainer
 * with onPrimaryContainer content.
 */
@Composable
fun NovaTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shapes: ButtonShapes = NovaButtonDefaults.shapes(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.contentPaddingFor(NovaButtonDefaults.MinHeight),
    content: @Composable RowScope.() -> Unit
) {
    CompositionLocalProvider(
        LocalNovaButtonType provides NovaButtonType.Tonal
    ) {
        NovaButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shapes = shapes,
            contentPadding = contentPadding,
            colors = NovaButtonDefaults.buttonColors(
                containerColor = LocalNovaColorScheme.current.tonalButtonContainer,
                contentColor = LocalNovaColorScheme.current.onPrimaryContainer,
                disabledContainerColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.1f),
                disabledContentColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.38f),
            ),
            border = null,
            content = content
        )
    }
}

/**
 * NovaTextButton compose function. It displays a text-only button without container background.
 */
@Composable
fun NovaTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shapes: ButtonShapes = NovaButtonDefaults.shapes(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.contentPaddingFor(NovaButtonDefaults.MinHeight),
    content: @Composable RowScope.() -> Unit
) {
    // Tags the subtree as Text; the container color is Unspecified and border is left at its null
    // default, so only the content color gives the button its look.
    CompositionLocalProvider(
        LocalNovaButtonType provides NovaButtonType.Text
    ) {
        NovaButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shapes = shapes,
            contentPadding = contentPadding,
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Unspecified,
                contentColor = LocalNovaColorScheme.current.primary,
                disabledContainerColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.1f),
                disabledContentColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.38f),
            ),
            content = content
        )
    }
}

/**
 * Besides its tag, this variant replaces the override with the default, so even under
 * ProvideButtonFeature with gradients allowed an outlined button uses DefaultNovaButtonOverride.
 */
@Deprecated("Use NovaButton instead to support outlined button")
@Composable
fun NovaOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shapes: ButtonShapes = NovaButtonDefaults.shapes(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.contentPaddingFor(NovaButtonDefaults.MinHeight),
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(
        LocalNovaButtonType provides NovaButtonType.Outlined,
        LocalNovaButtonOverride provides DefaultNovaButtonOverride,// override always to default for outline button
    ) {
        NovaButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shapes = shapes,
            contentPadding = contentPadding,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Unspecified, // set container to be transparent
                contentColor = LocalNovaColorScheme.current.primary,
                disabledContainerColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.1f),
                disabledContentColor = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.38f),
            ),
            border = BorderStroke(ButtonSmallTokens.OutlinedOutlineWidth, OutlinedButtonTokens.OutlineColor.value),
            content = content
        )
    }
}

/**
 * Wrap a subtree in this to choose the override for every enabled button inside it; the flag is
 * read from the nearest provider of LocalUsingGradientAllowed.
 */
@Composable
fun ProvideButtonFeature(
    content: @Composable () -> Unit,
) {
    // Example: with the flag true, buttons inside get PremiumNovaButtonOverride; with it false
    // they get DefaultNovaButtonOverride, the same as having no provider at all.
    val override = if (LocalUsingGradientAllowed.current) {
        PremiumNovaButtonOverride
    }else {
        DefaultNovaButtonOverride
    }
    CompositionLocalProvider(
        LocalNovaButtonOverride provides override,
        content = content
    )
}
