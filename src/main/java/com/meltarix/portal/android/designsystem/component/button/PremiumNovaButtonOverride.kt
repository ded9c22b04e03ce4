/*
 * Draws the premium look of a Nova button for the filled, tonal and text types, and fails with an
 * error for any other type. ButtonContent picks a brush, a content color, a label style and a
 * shape from the current button type, then passes them to ButtonScaffold. ButtonScaffold wraps a
 * centered Row of at least the minimum button size in the content color and text style, and hands
 * it to PremiumSurfaceContent. One interaction source is shared across these steps: the Surface
 * records presses into it, and ButtonContent reads the pressed state back to choose the target
 * shape. The Surface itself is transparent, and a Box inside it paints the brush within the
 * button's shape.
 */
package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.internal.rememberAnimatedShape
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.novaHorizontalGradient
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

internal object PremiumNovaButtonOverride : NovaButtonOverride {

    @Composable
    override fun ButtonContent(
        scope: NovaButtonScope
    ) {
        // The type comes from a composition local, not from the scope, so the same scope renders
        // differently depending on what an ancestor provides.
        val buttonType = LocalNovaButtonType.current
        // Remembered so the same source survives recomposition; a fresh source would lose the
        // pressed state that drives the shape below.
        val interactionSource = remember { MutableInteractionSource() }
        val containerColor = scope.colors.containerColor

        // Filled paints the gradient, Tonal paints the scope's container color as a solid brush,
        // and Text paints nothing visible.
        val containerBrush = when (buttonType) {
            NovaButtonType.Filled -> novaHorizontalGradient(true)
            NovaButtonType.Tonal -> SolidColor(containerColor)
            NovaButtonType.Text -> SolidColor(Color.Transparent)
            else -> throwUnsupportedNovaButtonType(buttonType)
        }

        val contentColor = when (buttonType) {
            NovaButtonType.Filled -> LocalNovaColorScheme.current.onPremiumGradientButton
            NovaButtonType.Text -> LocalNovaColorScheme.current.premiumTextButton
            NovaButtonType.Tonal -> LocalNovaColorScheme.current.onTonalButtonContainerPremium
            else -> throwUnsupportedNovaButtonType(buttonType)
        }

        // Text and Tonal put contentColor into the style itself, while Filled keeps labelLarge's
        // own color; Filled is also the only type passed shouldBeTextStyle = false below.
        val textStyle = when (buttonType) {
            NovaButtonType.Filled -> LocalNovaTypography.current.labelLarge
            NovaButtonType.Text -> LocalNovaTypography.current
                .labelLarge.copy(color = contentColor)
            NovaButtonType.Tonal -> LocalNovaTypography.current
                .labelLarge.copy(color = contentColor)
            else -> throwUnsupportedNovaButtonType(buttonType)
        }

            val spec = MaterialTheme.motionScheme.defaultEffectsSpec<Float>()
        val isPressed = interactionSource.collectIsPressedAsState().value
        // Each press or release changes isPressed, which recomposes this function and switches the
        // target between the two shapes.
        val target = if (isPressed) scope.shapes.pressedShape else scope.shapes.shape
        // Only rounded corner shapes can be animated between the default and the pressed state
        val shape = if (scope.shapes.shape is RoundedCornerShape && scope.shapes.pressedShape is RoundedCornerShape) {
            // Keying on the shapes object throws away the remembered animation when new shapes
            // arrive, so it does not keep animating from the old values.
            key(scope.shapes) {
                // The cast holds because both shapes were checked to be RoundedCornerShape just
                // above.
                rememberAnimatedShape(target as RoundedCornerShape, spec)
            }
        } else {
            target
        }

        ButtonScaffold(
            onClick = scope.onClick,
            enabled = scope.enabled,
            modifier = scope.modifier,
            shape = shape,
            containerBrush = containerBrush,
            contentPadding = scope.contentPadding,
            textStyle = textStyle,
            shouldBeTextStyle = buttonType != NovaButtonType.Filled,
            contentColor = contentColor,
            interactionSource = interactionSource,
            content = scope.content
        )
    }

    /**
     * Returning Nothing lets this call serve as the else branch of the brush, color and style
     * expressions alike.
     */
    fun throwUnsupportedNovaButtonType(buttonType: NovaButtonType): Nothing {
        error("Premium variant is not supported for button type: $buttonType")
    }

    @Composable
    private fun ButtonScaffold(
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        shape: Shape,
        containerBrush: Brush,
        contentPadding: PaddingValues,
        textStyle: TextStyle,
        shouldBeTextStyle: Boolean,
        interactionSource: MutableInteractionSource,
        contentColor: Color,
        content: @Composable RowScope.() -> Unit
    ) {
        // Kept as a lambda so the Row is composed inside the Surface's content and picks up the
        // locals provided around it.
        val rowContent: @Composable () -> Unit = {
            ProvideContentColorTextStyle(
                contentColor,
                textStyle,
                shouldBeTextStyle,
            ) {
                Row(
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = NovaButtonDefaults.MinWidth,
                            minHeight = NovaButtonDefaults.MinHeight
                        )
                        .padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }

        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteTonalElevation provides LocalAbsoluteTonalElevation.current
        ) {
            PremiumSurfaceContent(
                modifier = modifier.semantics { role = Role.Button },
                shape = shape,
                containerBrush = containerBrush,
                interactionSource = interactionSource,
                enabled = enabled,
                onClick = onClick,
                content = rowContent
            )
        }
    }

    @Composable
    private fun PremiumSurfaceContent(
        modifier: Modifier,
        shape: Shape,
        containerBrush: Brush,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // The Surface has a transparent color and zero elevations, so it only handles shape,
        // clicks and the interaction source; all visible fill comes from the brush Box.
        Surface(
            modifier = modifier,
            shape = shape,
            color = Color.Transparent,
            contentColor = LocalContentColor.current,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            interactionSource = interactionSource,
            enabled = enabled,
            onClick = onClick
        ) {
            // propagateMinConstraints passes the Surface's minimum size down through both Boxes,
            // so the brush background and the Row fill the whole button area.
            Box(
                modifier = Modifier.then(Modifier.background(containerBrush)),
                propagateMinConstraints = true,
            ) {
                Box(
                    propagateMinConstraints = true
                ) {
                    content()
                }
            }
        }
    }
}
