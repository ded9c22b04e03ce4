package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The container, content and border colors of a segmented button, selected (active) or not,
 * enabled or not.
 */
@Immutable
data class LooksSegmentedButtonColors(
    val activeContainerColor: Color,
    val activeContentColor: Color,
    val activeBorderColor: Color,
    val inactiveContainerColor: Color,
    val inactiveContentColor: Color,
    val inactiveBorderColor: Color,
    val disabledActiveContainerColor: Color,
    val disabledActiveContentColor: Color,
    val disabledActiveBorderColor: Color,
    val disabledInactiveContainerColor: Color,
    val disabledInactiveContentColor: Color,
    val disabledInactiveBorderColor: Color,
)
