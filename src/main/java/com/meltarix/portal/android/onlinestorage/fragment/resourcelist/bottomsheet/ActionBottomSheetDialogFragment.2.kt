package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.designsystem.component.badge.NovaBadge
import com.meltarix.portal.android.designsystem.component.badge.NovaBadgeType
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

/**
 * Renders one bottom-sheet action. A tap runs no action itself; it only reports item.id back
 * through onClick.
 */
@Composable
internal fun ActionListItem(
    item: ActionBottomSheetItem,
    onClick: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps its
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // The click handler is applied to the caller's modifier, so the whole list item is the touch
    // target.
    val clickModifier = modifier
        .combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onClick(item.id) },
        )
    // The leading icon has no content description, so screen readers rely on the headline text
    // alone.
    ListItem(
        headlineContent = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Gap(size = LocalNovaSpacing.current.xs)
                Text(text = item.text.getText())
                // The badge and its extra gap appear only for beta items.
                if (item.isBeta) {
                    Gap(size = LocalNovaSpacing.current.s)
                    NovaBadge(type = NovaBadgeType.LowEmphasis { Text("Beta") })
                }
            }
        },
        modifier = clickModifier,
        leadingContent = { NovaIcon(vector = item.icon, contentDescription = null) },
        colors = ListItemDefaults.colors(
            leadingIconColor = LocalNovaColorScheme.current.onSurface,
        ),
    )
}
