/*
 * Wraps AmxBaseRow in a row that reacts to taps across its whole area. The caller's modifier is
 * clipped to the row shape and then made clickable, so the click area follows that shape. The
 * enabled flag gates clicks and is also passed on as emphasized.
 */
package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksShapes
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * The contentColor default is computed from containerColor, so passing only a new containerColor
 * also changes the default text color. Padding defaults to 16 dp on every side.
 */
@Composable
fun AmxClickableRow(
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable () -> Unit,
    trailingContent: @Composable (() -> Unit)? = null,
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
    // A null headline becomes an empty composable, so AmxBaseRow always receives a title. A
    // nullable trailing slot is passed through unchanged.
    AmxBaseRow(
        modifier = modifier
            .clip(shape)
            .clickable(
                enabled = enabled,
                onClickLabel = null,
                role = null,
                onClick = onClick,
            ),
        title = headlineContent ?: {},
        leading = leadingContent,
        trailing = trailingContent,
        subtitle = supportingContent,
        shape = shape,
        emphasized = enabled,
        backgroundColor = containerColor,
        contentColor = contentColor,
        padding = values,
    )
}
