/*
 * Shows an attachment as an outlined Material 3 assist chip with a leading icon and a one-line
 * label, and passes taps to the given callback. Colors and text style are read from the Nova theme
 * locals each time the chip composes.
 */
package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * As an Attachment, its Content is what a containing row composes for this item; icon goes
 * straight into the chip's leading slot.
 */
class FileAttachment(
    val label: String,
    val onClick: () -> Unit,
    val icon: @Composable () -> Unit,
) : Attachment {
    @Composable
    override fun Content() {
        // The theme outline color is passed as the first positional argument of assistChipColors
        // and also as the border color.
        AssistChip(
            onClick = onClick,
            label = {
                Text(
                    modifier = Modifier.sizeIn(maxWidth = 72.dp),
                    text = label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalNovaTypography.current.labelLarge,
                )
            },
            colors = AssistChipDefaults.assistChipColors(LocalNovaColorScheme.current.outline),
            border = AssistChipDefaults.assistChipBorder(enabled = true, borderColor = LocalNovaColorScheme.current.outline),
            leadingIcon = icon,
        )
    }
}
