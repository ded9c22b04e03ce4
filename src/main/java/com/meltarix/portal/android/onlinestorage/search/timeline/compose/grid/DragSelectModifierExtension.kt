/*
 * Adds long-press drag selection to a lazy photo grid. A long press on a resource item starts the
 * drag: it snapshots the resource items with their grid indices, records the start index and the
 * selection from before the drag, and selects the pressed item. Each drag move passes the pointer
 * position to the handler to update the selection and sets an auto-scroll speed from the pointer's
 * nearness to the top or bottom edge. Ending or cancelling the gesture goes to the handler's
 * endDrag.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.coroutineScope

/** Interval between auto-scroll steps while drag-selecting. */
internal val SCROLL_INTERVAL = 16.milliseconds

internal fun Modifier.dragSelect(
  gridState: LazyGridState,
  selectionState: PhotoGridSelectionState,
  items: ImmutableList<PhotoGridItem>,
): Modifier = composed {
  // The gesture block restarts only with its Unit key, so items are read through this state to see
  // the latest list.
  val currentItemsState = rememberUpdatedState(items)
  val haptic = LocalHapticFeedback.current
  pointerInput(Unit) {
    val maxScrollSpeedPx = 40.dp.toPx()

    coroutineScope {
      val handler = DragSelectHandler(gridState, selectionState, { currentItemsState.value }, this)

      detectDragGesturesAfterLongPress(
        onDragStart = { offset ->
          val currentItems = handler.currentItems()
          val result = handler.findResourceAt(offset, currentItems)
          if (result != null) {
            val (index, resource) = result
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            handler.lastDragOffset = offset
            // Pairs each resource with its index in the full item list, so non-resource items are
            // skipped while grid indices stay intact.
            handler.resourceItems = currentItems.mapIndexedNotNull { i, item ->
              (item as? PhotoGridItem.Resource)?.let { IndexedValue(i, it) }
            }
            // Begin the drag: remember the start index and the selection as it was before the drag
            val dragSelectionState = handler.selectionState
            dragSelectionState.isDragActive = true
            dragSelectionState.dragStartIndex = index
            // Copied before the pressed id is added, so the pre-drag set holds the start item only
            // if it was already selected.
            dragSelectionState.preDragIds = dragSelectionState._selectedIds.toSet()
            dragSelectionState._selectedIds.add(resource.id)
          }
        },
        onDragEnd = { handler.endDrag() },
        onDragCancel = { handler.endDrag() },
        onDrag = { change, _ ->
          if (!handler.selectionState.isDragActive) return@detectDragGesturesAfterLongPress
          val position = change.position

          // Edge-based auto-scroll
          val fraction = (position.y / size.height.coerceAtLeast(1)).coerceIn(0f, 1f)
          val edgeZone = 0.15f
          val bottomEdge = 1f - edgeZone
          val scrollSpeed = when {
            fraction < edgeZone -> {
              // Speed grows quadratically toward the edge: at fraction 0.05, t is about 0.67 and
              // speed about -0.44 of the max, scrolling up.
              val t = 1f - fraction / edgeZone
              -t * t * maxScrollSpeedPx
            }
            fraction > bottomEdge -> {
              // At fraction 0.925, t is 0.5 and speed is 0.25 of the max, scrolling down.
              val t = (fraction - bottomEdge) / (1f - bottomEdge)
              t * t * maxScrollSpeedPx
            }
            else -> 0f
          }

          handler.lastDragOffset = position
          handler.updateSelection(position)

          val wasScrolling = handler.currentScrollSpeed != 0f
          val isScrolling = scrollSpeed != 0f
          handler.currentScrollSpeed = scrollSpeed
          if (wasScrolling != isScrolling) {
            // The job is replaced only when scrolling starts or stops; a speed change while
            // already scrolling just updates currentScrollSpeed and keeps the running job.
            handler.scrollJob?.cancel()
            handler.scrollJob = if (isScrolling) {
              handler.launchScrollLoop()
            } else {
              null
            }
          }
        },
      )
    }
  }
}
