/*
 * Builds a modal date picker dialog: a fixed-width surface with caller content on top and a row of
 * action buttons at its bottom end. NovaDatePickerDialog puts the content in a weighted box, so
 * the content yields space when the surface reaches its height cap and the buttons stay visible.
 * The button row can start with a leading button, separated from the rest by a gap. It then hands
 * the confirm and dismiss buttons to DialogFlowRow, which packs them from the end edge and wraps
 * them onto new lines. Colors and shape come from the Material3 date picker defaults and tokens,
 * and spacing, text color and typography come from the design system's locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltarix.portal.android.designsystem.component.date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.tokens.DatePickerModalTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.takeOrElse
import androidx.compose.ui.window.DialogProperties
import com.meltarix.portal.android.designsystem.component.button.NovaButtonDefaults
import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * Only confirmButton is required. A null leadingButton or dismissButton leaves that slot empty.
 * The content lambda runs with the Column as its receiver, so it can use ColumnScope modifiers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NovaDatePickerDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingButton: (@Composable () -> Unit)? = null,
    dismissButton: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Of these colors, only containerColor is used, for the surface background.
    val colors: DatePickerColors = DatePickerDefaults.colors()
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier.wrapContentHeight(),
        properties = properties
    ) {
        // requiredWidth keeps the surface at DialogMinWidth even when the incoming constraints are
        // narrower or wider. Zero tonal elevation keeps the container color unchanged.
        Surface(
            modifier = Modifier
                .requiredWidth(DialogMinWidth)
                // Constrain surface to a max height of 568dp.
                .heightIn(max = DialogMinWidth + DialogMaxHeightDiff),
            shape = DatePickerModalTokens.ContainerShape.value,
            color = colors.containerColor,
            tonalElevation = 0.dp
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // A weighted child is measured after the unweighted button box. Its height is
                // therefore capped at whatever the buttons leave free. Because fill is false,
                // short content keeps its natural height instead of stretching.
                Box(modifier = Modifier.weight(weight = 1f, fill = false), contentAlignment = Alignment.TopStart) {
                    this@Column.content()
                }
                val xs = LocalNovaSpacing.current.xs
                // The confirm/dismiss buttons
                Box(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = xs, end = xs, bottom = xs),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Buttons that read the local content color and text style get the primary
                    // color and labelLarge by default.
                    ProvideContentColorTextStyle(
                        contentColor = LocalNovaColorScheme.current.primary,
                        textStyle = LocalNovaTypography.current.labelLarge
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            leadingButton?.invoke()
                            // The gap is added only when a leading button exists. Otherwise the
                            // flow row sits directly against the row's start.
                            if (leadingButton != null) {
                                FillGap()
                            }

                            // An unspecified size counts as zero. Example: with xs 8dp and a
                            // button MinHeight of 40dp, a 48dp minimum gives 8 - (48 - 40) = 0dp.
                            // A zero minimum gives 8 - (0 - 40) = 48dp, which the coerceIn clamps
                            // back down to 8dp.
                            val minimumInteractiveSize = LocalMinimumInteractiveComponentSize.current.takeOrElse { 0.dp }
                            // Vertical spacing between wrapped buttons, reduced by the extra height the
                            // minimum interactive size adds on top of the button's own minimum height.
                            val buttonVerticalPadding = (
                                LocalNovaSpacing.current.xs - (minimumInteractiveSize - NovaButtonDefaults.MinHeight)
                                )
                                .coerceIn(
                                    minimumValue = 0.dp,
                                    maximumValue = LocalNovaSpacing.current.xs
                                )

                            DialogFlowRow(
                                horizontalSpacing = LocalNovaSpacing.current.xs,
                                verticalSpacing = buttonVerticalPadding
                            ) {
                                // The flow row's direction is reversed, so the confirm button is
                                // placed first from the end edge, and dismiss lands on its start
                                // side.
                                confirmButton()
                                dismissButton?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the children like a FlowRow whose items start at the end edge and wrap. Each child
 * still measures and draws in the ambient layout direction.
 */
@Composable
private fun DialogFlowRow(
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable () -> Unit
) {
    val startDirection = LocalLayoutDirection.current
    // The when is exhaustive over both directions, so no else branch is needed.
    val endDirection = when (startDirection) {
        LayoutDirection.Ltr -> LayoutDirection.Rtl
        LayoutDirection.Rtl -> LayoutDirection.Ltr
    }
    CompositionLocalProvider(
        LocalLayoutDirection provides endDirection
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing)
        ) {
            // The original direction is restored here so that button contents, such as text or
            // icons, are not mirrored.
            CompositionLocalProvider(
                LocalLayoutDirection provides startDirection
            ) {
                content()
            }
        }
    }
}

/**
 * Serves both as the fixed surface width and as the base of the maximum surface height.
 */
private val DialogMinWidth = 360.dp

// Added to DialogMinWidth to give the max surface height
private val DialogMaxHeightDiff = 208.dp
