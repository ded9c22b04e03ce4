/*
 * Two dialog composables that work together: LooksDialogBody draws an elevated, rounded surface
 * holding a title, a message and then caller content in a column. LooksConfirmationDialogActions
 * is placed in that content, using the column's ColumnScope, to lay out confirm and cancel
 * buttons. The buttons start in one row and switch to a stacked column once the confirm label no
 * longer fits on one line.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography

@Composable
fun LooksConfirmationDialogActions(
    scope: ColumnScope,
    confirmText: String,
    onConfirmClick: () -> Unit,
    cancelText: String,
    onCancelClick: () -> Unit
) {
    // The receiver makes ColumnScope's align available, so callers must pass the scope of the
    // enclosing Column, such as the receiver of LooksDialogBody's content lambda.
    with(scope) {
        // Buttons start side by side and switch to a stacked layout once the confirm label overflows.
        val isInOneRow = remember { mutableStateOf(true) }
        val modifier = Modifier

        when (isInOneRow.value) {
            // In the one-row layout the Row aligns to the end, with cancel placed before confirm.
            true -> Row(modifier.align(Alignment.End)) {
                LooksTextButton(
                    modifier = Modifier,
                    text = { Text(text = cancelText.uppercase(), modifier = Modifier) },
                    onClick = onCancelClick
                )

                // The confirm label is limited to one line, so a long label overflows instead of
                // wrapping, and onTextLayout can report that overflow.
                LooksTextButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = {
                        Text(text = confirmText.uppercase(),
                            maxLines = 1,
                            onTextLayout = {
                                if (it.hasVisualOverflow) {
                                    // Writing this state during text layout triggers a
                                    // recomposition that replaces the Row with the stacked Column.
                                    isInOneRow.value = false
                                }
                            })
                    },
                    onClick = onConfirmClick
                )
            }

            // The Column fills the width so that align(End) pushes each button to the right edge,
            // with confirm on top.
            false -> Column(
                modifier
                    .fillMaxWidth()
                    .align(Alignment.End)
            ) {
                LooksTextButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.End),
                    text = { Text(text = confirmText.uppercase(), modifier = Modifier) },
                    onClick = onConfirmClick
                )
                LooksTextButton(
                    modifier = Modifier.align(Alignment.End),
                    text = { Text(text = cancelText.uppercase(), modifier = Modifier) },
                    onClick = onCancelClick
                )
            }
        }
    }
}

@Composable
fun LooksDialogBody(
    title: String,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    content: @Composable ColumnScope.() -> Unit
) {
    // With 1000dp available, widthIn caps the maximum at 560dp and 80% of that gives 448dp; with
    // 300dp available, 80% is 240dp, which is raised to the 280dp minimum.
    Surface(
        Modifier
            .widthIn(min = 280.dp, max = 560.dp)
            .fillMaxWidth(0.8f),
        shape = RoundedCornerShape(12.dp),
        color = LocalLooksColors.current.surface,
        elevation = 8.dp
    ) {

        Column(
            Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The textAlign parameter applies only to the title, not the message below it.
            Text(
                modifier = Modifier.wrapContentSize(),
                text = title,
                style = LocalLooksTypography.current.h6,
                textAlign = textAlign
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.wrapContentSize(),
                text = text,
                style = LocalLooksTypography.current.body2,
                color = LocalLooksColors.current.textColorSecondary
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Caller content comes last and inherits the column's padding and centring.
            content()
        }
    }
}
