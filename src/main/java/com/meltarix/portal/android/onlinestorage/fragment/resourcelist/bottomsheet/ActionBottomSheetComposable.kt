/*
 * Shows a list of actions inside a modal bottom sheet styled with the Nova design system.
 * ActionBottomSheet owns the sheet state and theme, and hands each ActionBottomSheetEntry, in list
 * order, to BottomSheetAction. BottomSheetAction draws one clickable row from the entry's label,
 * optional icons and beta flag. Tapping a row only runs that entry's onClick. Closing the sheet is
 * reported through onDismissRequest, so the caller decides whether to remove the sheet from
 * composition.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.designsystem.component.badge.NovaBadge
import com.meltarix.portal.android.designsystem.component.badge.NovaBadgeType
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionBottomSheet(
    list: ImmutableList<ActionBottomSheetEntry>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-expanded
    // stop, and remembering the state keeps it across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    NovaTheme {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
        ) {
            LazyColumn {
                // Rows follow list order; an empty list gives an empty sheet that can still be
                // dismissed.
                items(list) { actionEntry ->
                    BottomSheetAction(actionEntry)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomSheetAction(
    entry: ActionBottomSheetEntry,
    modifier: Modifier = Modifier,
) {
    // The whole list item is the click target, with a ripple from its own remembered interaction
    // source; only onClick is wired, so long and double presses do nothing.
    ListItem(
        headlineContent = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Gap(LocalNovaSpacing.current.xs)
                Text(text = entry.label.getText())
                // The extra gap is added only together with the badge, so labels of non-beta
                // entries end flush.
                if (entry.isBeta) {
                    Gap(LocalNovaSpacing.current.s)
                    NovaBadge(
                        type = NovaBadgeType.LowEmphasis {
                            Text("beta")
                        },
                    )
                }
            }
        },
        modifier = modifier
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = entry.onClick,
            ),
        leadingContent = entry.leadingIcon?.let {
            {
                // A null leadingIcon turns into a null slot, so ListItem reserves no leading
                // space; trailingIcon works the same way.
                NovaIcon(
                    imageVector = it,
                    contentDescription = null,
                )
            }
        },
        trailingContent = entry.trailingIcon?.let {
            {
                // Icons are tinted with the LocalContentColor in effect where BottomSheetAction is
                // composed, not with the contentColor given to the list item, so icon and label
                // colors can differ.
                NovaIcon(
                    imageVector = it,
                    contentDescription = null,
                )
            }
        },
        colors = ListItemDefaults.colors(
            containerColor = LocalNovaColorScheme.current.surfaceContainerLow,
            contentColor = LocalNovaColorScheme.current.surfaceContainerLow.contentColorFor(),
            leadingContentColor = LocalContentColor.current,
            trailingContentColor = LocalContentColor.current,
        ),
    )
}
