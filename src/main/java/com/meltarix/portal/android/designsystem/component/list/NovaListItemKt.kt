/*
 * Wraps the clickable Material3 ListItem overload. It uses a transparent container and takes its
 * content colours from the current Nova colour scheme, so the parent's background shows through.
 * Clicks, long clicks and interaction state pass straight through.
 */
package com.meltarix.portal.android.designsystem.component.list

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * leadingContent and content are required, while the other slots and onLongClick default to null
 * and are left out when absent.
 */
@Composable
fun NovaListItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    leadingContent: @Composable () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The colours are read from LocalNovaColorScheme during composition, so providing a different
    // scheme higher in the tree recolours the item.
    ListItem(
        selected = false,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        overlineContent = overlineContent,
        supportingContent = supportingContent,
        onLongClick = onLongClick,
        colors = ListItemDefaults
            .colors(
                containerColor = Color.Transparent,
                selectedContainerColor = LocalNovaColorScheme.current.primaryContainer,
                contentColor = LocalNovaColorScheme.current.onSurface,
                supportingContentColor = LocalNovaColorScheme.current.onSurfaceVariant,
                leadingContentColor = LocalNovaColorScheme.current.onSurfaceVariant
            ),
        interactionSource = interactionSource,
        content = content
    )
}
