/*
 * Runs the caller's content lambda against a fresh NovaButtonGroupScopeImpl to collect items, then
 * renders them in a Row, handing each item a ToggleButtonShapes chosen by its position. The first
 * item takes its start corners from the Full shape token, the last item takes its end corners from
 * it, and middle items rest at CornerSmall. Every item uses the Full shape when checked. The
 * latest lambda is held in state, so the item list is rebuilt when it changes.
 */
package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.theme.shape.value
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeKeyTokens
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeTokens

/**
 * Nova connected button group.
 *
 * Lays out the items added in [content] in a row, keeping the outer corners of the first and last
 * item fully rounded.
 */
@Composable
public fun NovaConnectedButtonGroup(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(2.dp),
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: NovaButtonGroupScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // Keeps the latest content in a State so that the key-less remember below still runs the
        // current lambda.
        val updatedContent by rememberUpdatedState(content)
        // The items are rebuilt whenever the latest content lambda changes.
        val scope by remember {
            // derivedStateOf recomputes when any state it read changes, including updatedContent,
            // so a new lambda yields a new scope and item list.
            derivedStateOf {
                NovaButtonGroupScopeImpl().apply(updatedContent)
            }
        }
        // For an empty list the range is 0..-1, so lastIndex is -1 and the loop draws nothing.
        // With a single item, index 0 matches the first branch before lastIndex.
        val lastIndex = scope.items.indices.last
        scope.items.forEachIndexed { index, item ->
            val innerCorner = NovaShapeKeyTokens.Full
            val innerCornerRadius = NovaConnectedButtonGroupDefaults.innerCornerCornerSize
            val pressedInnerCornerRadius = NovaConnectedButtonGroupDefaults.pressedInnerCornerCornerSize
            val shapes = when (index) {
                0 -> ToggleButtonShapes(
                    shape = innerCorner.value.topStart.let {
                        // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so
                        // the start corners come from the Full shape and the inner end corners are
                        // 8.dp, or 4.dp when pressed.
                        RoundedCornerShape(
                            it,
                            innerCornerRadius,
                            innerCornerRadius,
                            innerCorner.value.bottomStart,
                        )
                    },
                    pressedShape = innerCorner.value.topStart.let {
                        RoundedCornerShape(
                            it,
                            pressedInnerCornerRadius,
                            pressedInnerCornerRadius,
                            innerCorner.value.bottomStart,
                        )
                    },
                    checkedShape = innerCorner.value,
                )

                lastIndex -> ToggleButtonShapes(
                    shape = innerCorner.value.topStart.let {
                        // Mirrors the first item: topStart and bottomStart use the 8.dp inner
                        // radius, while topEnd and bottomEnd come from the Full shape.
                        RoundedCornerShape(innerCornerRadius, it, innerCorner.value.bottomStart, innerCornerRadius)
                    },
                    pressedShape = innerCorner.value.topStart.let {
                        RoundedCornerShape(
                            pressedInnerCornerRadius,
                            it,
                            innerCorner.value.bottomStart,
                            pressedInnerCornerRadius,
                        )
                    },
                    checkedShape = innerCorner.value,
                )

                else -> ToggleButtonShapes(
                    shape = NovaShapeTokens.CornerSmall,
                    pressedShape = RoundedCornerShape(
                        pressedInnerCornerRadius,
                        pressedInnerCornerRadius,
                        pressedInnerCornerRadius,
                        pressedInnerCornerRadius,
                    ),
                    checkedShape = innerCorner.value,
                )
            }
            item.ButtonGroupContent(shapes)
        }
    }
}
