/*
 * Forwards every argument unchanged to the Material 3 icon button and adds no theme lookups of its
 * own.
 */
package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * By default the button is enabled and uses the small round icon-button shape.
 */
@Composable
public fun NovaIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = IconButtonDefaults.smallRoundShape,
    content: @Composable () -> Unit,
) {
    // IconButton returns Unit, so returning its result behaves the same as simply calling it.
    return IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        content = content,
    )
}
