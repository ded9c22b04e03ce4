/*
 * Builds a single-choice row of segmented buttons on top of the Material Surface. The row lays its
 * children out as one selectable group with negative spacing, so that the borders of neighbouring
 * buttons overlap. It also gives the children a remembered scope, which is the receiver the button
 * composable needs. Each button works out its container, content and border colors, and its
 * content alpha, from one of four enabled/selected states. The default colors are built on first
 * use, stored on the theme colors and reused on later calls. SegmentedButtonContent draws the icon
 * and label centered inside the padding.
 */
package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.ProvideTextStyle

/**
 * Every colored property uses the same four-way state choice. For example, enabled=false with
 * selected=true takes the disabledActive colors, and enabled=false with selected=false takes the
 * disabledInactive colors. weight(1f) makes all buttons in the row share its width equally, and
 * the RadioButton role matches the selectableGroup set on the row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LooksSingleChoiceSegmentedButtonRowScope.LooksSegmentedButton(
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier,
    enabled: Boolean = true,
    // The default colors are created once and cached on the theme colors
    colors: LooksSegmentedButtonColors =
        LooksTheme.colors.defaultSegmentedButtonColorsCached ?: LooksSegmentedButtonColors(
            activeContainerColor = LooksTheme.colors.buttonSelectedContainer,
            activeContentColor = LooksTheme.colors.primary,
            activeBorderColor = LooksTheme.colors.primary,
            inactiveContainerColor = Color.Transparent,
            inactiveContentColor = LooksTheme.colors.primary,
            inactiveBorderColor = LooksTheme.colors.textColorTertiary,
            disabledActiveContainerColor = LooksTheme.colors.buttonSelectedContainer.copy(alpha = 0.12f),
            disabledActiveContentColor = LooksTheme.colors.primary.copy(alpha = 0.38f),
            disabledActiveBorderColor = LooksTheme.colors.primary.copy(alpha = 0.12f),
            disabledInactiveContainerColor = Color.Transparent,
            disabledInactiveContentColor = LooksTheme.colors.primary.copy(alpha = 0.38f),
            disabledInactiveBorderColor = LooksTheme.colors.textColorTertiary.copy(alpha = 0.12f)
        ).also { LooksTheme.colors.defaultSegmentedButtonColorsCached = it },
    border: BorderStroke = BorderStroke(
        1.dp,
        if (enabled && selected) {
            // The border color is picked here. A border passed in by the caller skips this choice,
            // so the border then ignores the colors argument.
            colors.activeBorderColor
        } else if (enabled && !selected) {
            colors.inactiveBorderColor
        } else if (!enabled && selected) {
            colors.disabledActiveBorderColor
        } else {
            colors.disabledInactiveBorderColor
        }
    ),
    contentPadding: PaddingValues = LooksSegmentedButtonDefaults.ContentPadding,
    icon: @Composable () -> Unit = {},
    label: @Composable () -> Unit,
): Unit =
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier.weight(1f).semantics { role = Role.RadioButton },
        enabled = enabled,
        shape = shape,
        color = if (enabled && selected) {
            // With the default colors, an unselected enabled button has a transparent container,
            // so only its border and content are visible.
            colors.activeContainerColor
        } else if (enabled && !selected) {
            colors.inactiveContainerColor
        } else if (!enabled && selected) {
            colors.disabledActiveContainerColor
        } else {
            colors.disabledInactiveContainerColor
        },
        contentColor = if (enabled && selected) {
            colors.activeContentColor
        } else if (enabled && !selected) {
            colors.inactiveContentColor
        } else if (!enabled && selected) {
            colors.disabledActiveContentColor
        } else {
            colors.disabledInactiveContentColor
        },
        border = border,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        // Content alpha follows the alpha of the chosen content color. With the default colors, a
        // disabled button gets 0.38 because its content color was copied with alpha 0.38f.
        CompositionLocalProvider(
            value = LocalContentAlpha provides if (enabled && selected) {
                colors.activeContentColor.alpha
            } else if (enabled && !selected) {
                colors.inactiveContentColor.alpha
            } else if (!enabled && selected) {
                colors.disabledActiveContentColor.alpha
            } else {
                colors.disabledInactiveContentColor.alpha
            }
        ) {
            // The padding and slots are passed through unchanged, so the layout and text style
            // come from SegmentedButtonContent.
            SegmentedButtonContent(
                icon, label, contentPadding,
            )
        }
    }

/**
 * The spacing is negated before use, so the default space of 1.dp gives spacedBy(-1.dp).
 * Neighbouring buttons then overlap by exactly the default 1.dp border width, and two adjacent
 * borders draw as a single line.
 */
@Composable
fun LooksSingleChoiceSegmentedButtonRow(
    modifier: Modifier,
    space: Dp = 1.dp,
    content: @Composable LooksSingleChoiceSegmentedButtonRowScope.() -> Unit
): Unit =
    Row(
        modifier = modifier.selectableGroup(),
        // Negative spacing lets neighbouring button borders overlap
        horizontalArrangement = Arrangement.spacedBy(-space),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember keeps the same scope instance across recompositions of the row instead of
        // creating a new one each time.
        val scope = remember { LooksSingleChoiceSegmentedButtonRowScopeWrapper() }
        scope.content()
    }

@Composable
fun SegmentedButtonContent(
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    contentPadding: PaddingValues
) {
    // Label text takes the theme's button style with centered alignment, so labels that wrap stay
    // centered within the button.
    val labelBaseStyle = LocalLooksTypography.current.button.copy(textAlign = TextAlign.Center)

    Box(
        modifier = Modifier.padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // The icon sits 8.dp to the left of the label. The default empty icon emits nothing, so in
        // that case only the label is placed.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            // The text style wraps only the label, so the icon keeps whatever style is already in
            // the surrounding composition.
            ProvideTextStyle(labelBaseStyle) {
                label()
            }
        }
    }
}
