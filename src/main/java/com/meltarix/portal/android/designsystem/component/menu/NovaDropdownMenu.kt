/*
 * Wraps Material3's dropdown menu and its items in Nova colors. The menu draws on the surface
 * container role and uses the Nova extra-small shape unless a shape is passed. Each item draws its
 * text in onSurface and both icons in onSurfaceVariant. The shape default is read from the theme
 * locals at the call site.
 */
package com.meltarix.portal.android.designsystem.component.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes

/**
 * A Material3 dropdown menu on the Nova surface container color.
 */
@Composable
fun NovaDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    shape: Shape = LocalNovaShapes.current.extraSmall,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Visibility follows expanded alone. A tap outside or a back press only calls
    // onDismissRequest, and the menu stays open until the caller sets expanded to false.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        shape = shape,
        containerColor = LocalNovaColorScheme.current.surfaceContainer,
        content = content,
    )
}

/**
 * One entry of a [NovaDropdownMenu], its text and icons in the Nova on-surface colors.
 */
@Composable
fun NovaDropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
) {
    val colors = LocalNovaColorScheme.current
    // Only the enabled text and icon colors are set, so disabled items keep the MenuDefaults
    // disabled colors.
    DropdownMenuItem(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        colors = MenuDefaults.itemColors(
            textColor = colors.onSurface,
            leadingIconColor = colors.onSurfaceVariant,
            trailingIconColor = colors.onSurfaceVariant,
        ),
    )
}
