/*
 * Renders the default overflow indicator, a label giving the remaining item count followed by a
 * plus sign. The label takes its content color and text style from the current theme locals.
 */
package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * Composable renders a label with [state].[AttachmentOverflowItemState.remainingItemCount] followed by a plus sign
 */
@Composable
fun AttachmentOverflowIndicator(state: AttachmentOverflowItemState) {
    ProvideContentColorTextStyle(
        contentColor = LocalNovaColorScheme.current.onSurface,
        textStyle = LocalNovaTypography.current.labelLarge
    ) {
        // Because remainingItemCount is snapshot state, this text recomposes whenever the count
        // changes; a count of 3 shows "3+".
        Text(text = "${state.remainingItemCount}+")
    }
}
