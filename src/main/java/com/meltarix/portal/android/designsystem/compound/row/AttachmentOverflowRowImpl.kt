package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * Holds the total and the visible item counts of the attachment row
 */
class AttachmentOverflowRowImpl {
    var totalItemCount by mutableIntStateOf(0)

    var visibleItemCount by mutableIntStateOf(0)

    /** Need to persist the state across recompositions and rotations */
    companion object {
        // JvmField exposes Saver as a static field for Java callers.
        @JvmField
        val Saver = listSaver(
            save = { impl -> listOf(impl.totalItemCount, impl.visibleItemCount) },
            restore = {
                AttachmentOverflowRowImpl().apply {
                    // Indices must match the save order: total first, visible second.
                    totalItemCount = it[0]
                    visibleItemCount = it[1]
                }
            }
        )
    }
}
