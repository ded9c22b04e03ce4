/*
 * Maps a pointer position in a lazy photo grid to the resource item under it, and turns a drag
 * into a contiguous range selection. The handler holds the last drag offset, the indexed resource
 * list and the auto-scroll job. endDrag clears the drag fields on the shared selection state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DragSelectHandler(
    val gridState: LazyGridState,
    val selectionState: PhotoGridSelectionState,
    val currentItems: () -> List<PhotoGridItem>,
    val launchScope: CoroutineScope
) {
    /**
     * Last pointer position. The auto-scroll loop reads it again, so the selection follows content
     * that scrolls under a still finger.
     */
    var lastDragOffset: Offset = Offset.Zero

    /**
     * The indices are positions in the full item list, and they are compared with the index that
     * findResourceAt returns.
     */
    var resourceItems: List<IndexedValue<PhotoGridItem.Resource>> = emptyList()

    var scrollJob: Job? = null
    var currentScrollSpeed: Float = 0f

    fun findResourceAt(offset: Offset, items: List<PhotoGridItem>): Pair<Int, PhotoGridItem.Resource>? {
        // Hit-tests the visible items by their layout bounds, with the right and bottom edges
        // excluded, and returns null over a gap.
        val itemInfo = gridState.layoutInfo.visibleItemsInfo
            .firstOrNull { info ->
                offset.x >= info.offset.x && offset.x < info.offset.x + info.size.width &&
                    offset.y >= info.offset.y && offset.y < info.offset.y + info.size.height
            } ?: return null

        val key = itemInfo.key
        // The layout key is matched against resource ids, so a header under the pointer gives
        // null.
        val index = items.indexOfFirst { it is PhotoGridItem.Resource && it.id == key }
        if (index == -1) return null
        return index to (items[index] as PhotoGridItem.Resource)
    }

    // Selects every resource between the drag start and the item under the pointer,
    // on top of the selection that existed before the drag began.
    fun updateSelection(offset: Offset) {
        val (index, _) = findResourceAt(offset, currentItems()) ?: return
        val dragStartIndex = selectionState.dragStartIndex ?: return
        // The range works in either direction: a start of 7 and a pointer at 3 give 3..7.
        val range = minOf(dragStartIndex, index)..maxOf(dragStartIndex, index)
        val rangeIds = resourceItems.filter { it.index in range }.map { it.value.id }.toSet()
        // The selection is rebuilt on each move, so items dropped when the drag shrinks are
        // deselected.
        selectionState._selectedIds.clear()
        selectionState._selectedIds.addAll(selectionState.preDragIds + rangeIds)
    }

    // Ends the drag: auto-scroll stops and the selection made so far stays.
    fun endDrag() {
        scrollJob?.cancel()
        scrollJob = null
        currentScrollSpeed = 0f
        selectionState.isDragActive = false
        selectionState.dragStartIndex = null
    }
}
