package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * State of the overflow indicator: number of remaining items
 */
class AttachmentOverflowItemState {
    /**
     * Compose state, so a new count recomposes the indicator label.
     */
    var remainingItemCount: Int by mutableIntStateOf(0)
}
