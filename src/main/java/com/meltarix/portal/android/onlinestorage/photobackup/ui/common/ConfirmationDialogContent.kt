/*
 * Lays out a dialog's text and buttons with the Nova theme's spacing, typography and colors, read
 * from composition locals. The title is followed by a medium gap, then the muted description, then
 * a large gap above the button row. The buttons sit in one end-aligned row, with the optional
 * dismiss button before the confirm button.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * A confirmation dialog's content: title, description and its buttons, end-aligned. Like
 * NoFoldersSelectedDialogContent, it draws no dialog window; the caller hosts it. Without a
 * dismiss text or callback only the confirm button is shown.
 */
@Composable
fun ConfirmationDialogContent(
    title: String,
    description: String,
    confirmText: String,
    dismissText: String?,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)?,
) {
    val spacing = LocalNovaSpacing.current
    val typography = LocalNovaTypography.current

    // The Column starts its children at the start edge, and the button row alone overrides that
    // with Alignment.End.
    Column(modifier = Modifier.padding(spacing.l), horizontalAlignment = Alignment.Start) {
        Text(text = title, modifier = Modifier.padding(bottom = spacing.m), style = typography.titleLarge)
        Text(text = description, color = LocalNovaColorScheme.current.onSurfaceVariant, style = typography.bodyMedium)

        Gap(spacing.l)

        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(spacing.xxs),
        ) {
            // Both the text and the callback are needed. A text without a callback, or a callback
            // without a text, still shows only the confirm button.
            if (dismissText != null && onDismiss != null) {
                NovaTextButton(onClick = onDismiss) { Text(text = dismissText) }
            }
            // The confirm button is always last, so it sits at the far end of the row.
            NovaTextButton(onClick = onConfirm) { Text(text = confirmText) }
        }
    }
}
