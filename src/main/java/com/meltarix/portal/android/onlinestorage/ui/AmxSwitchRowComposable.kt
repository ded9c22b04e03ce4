package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksShapes
import com.meltarix.portal.android.looksui.components.LooksSwitch
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * The state is held by the caller. The switch shows only the checked value passed in, so the
 * caller must update it in onCheckedChange, or toggling has no visible effect.
 */
@Composable
fun AmxSwitchRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headlineContent: @Composable () -> Unit,
    supportingContent: @Composable () -> Unit,
    shape: Shape = LocalLooksShapes.current.small,
    enabled: Boolean = true,
    containerColor: Color = LocalLooksColors.current.surface,
    contentColor: Color = containerColor.looksContentColorFor(),
    values: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 16.dp
    )
) {
    // toggleable with Role.Switch makes the whole row one switch target for clicks and
    // accessibility. It calls onCheckedChange with the inverse of checked. Clipping first keeps
    // the ripple inside the shape.
    AmxBaseRow(
        modifier = modifier
            .clip(shape)
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
        title = headlineContent,
        leading = leadingContent,
        trailing = {
            // The whole row handles toggling, so the switch itself has no callback
            Box(modifier = Modifier.padding(start = 16.dp)) {
                // checked and enabled mirror the row's values, so the switch shows the row's
                // current and disabled state.
                LooksSwitch(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = enabled
                )
            }
        },
        subtitle = supportingContent,
        shape = shape,
        emphasized = enabled,
        backgroundColor = containerColor,
        contentColor = contentColor,
        padding = values,
    )
}
