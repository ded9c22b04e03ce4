/*
 * Holds a photo grid's selected ids and its drag-selection state. The id set and the drag flag are
 * snapshot state, so changing them triggers recomposition, while the drag start index and the
 * pre-drag copy are plain fields.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateSet

@Stable
class PhotoGridSelectionState {
    val _selectedIds = SnapshotStateSet<String>()
    var isDragActive by mutableStateOf(false)

    // Index of the item where the active drag started.
    var dragStartIndex: Int? = null

    // Snapshot of _selectedIds taken at the moment a drag begins.
    var preDragIds: Set<String> = emptySet()

    /**
     * Readers recompose only when the set flips between empty and non-empty, not on each added or
     * removed id.
     */
    val selectionEnabled by derivedStateOf { _selectedIds.isNotEmpty() }

    companion object {
        /**
         * Saves only the ids, so after a restore the drag fields come back as their defaults.
         */
        val Saver = listSaver<PhotoGridSelectionState, String>(
            save = { it._selectedIds.toList() },
            restore = { PhotoGridSelectionState().also { s -> s._selectedIds.addAll(it) } },
        )
    }
}
