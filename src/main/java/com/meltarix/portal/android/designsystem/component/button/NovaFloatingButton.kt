/*
 * Wraps the Material 3 floating action button so that its shape and colours come from the Nova
 * theme instead of from the caller. Only the click handler, modifier and content are passed
 * through from the caller.
 */
package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes

/**
 * Unlike NovaIconButton, the modifier has no default, so every call site must pass one, even if it
 * is just Modifier.
 */
@Composable
public fun NovaFloatingButton(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Both values come from the nearest enclosing providers of these composition locals at this
    // point in the tree.
    val shapes = LocalNovaShapes.current
    val colors = LocalNovaColorScheme.current
    // The content colour is paired with the secondary container colour via contentColorFor, so the
    // two change together when the theme changes.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = shapes.large,
        containerColor = colors.secondary,
        contentColor = colors.secondary.contentColorFor(),
        content = content,
    )
}
