/*
 * Adapts a DefaultSelectionTracker keyed by resourceId to CloudSelectionTracker over the
 * ResourceAdapter's Resource items. Its observer forwards single-item changes to the optional
 * callback and rebinds all rows when the selection switches between empty and non-empty. It also
 * sets the adapter's listUpdateCallback so each reported list change dispatches a fake ACTION_UP
 * to the RecyclerView. Queries map selected ids back to Resources by scanning adapter.items.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ExplorerSelectionTracker(
    internal val selectionTracker: DefaultSelectionTracker<String>,
    val adapter: ResourceAdapter,
    val recyclerView: RecyclerView,
    private val onItemStateChanged: ((selectionId: String, selected: Boolean) -> Unit)?
) : CloudSelectionTracker<Resource> {

    /**
     * Last observed selection mode, compared with the tracker to detect a switch, and saved to the
     * bundle.
     */
    private var hasSelection = false
    /**
     * True only while notifyDataSetChanged runs, so item-state events raised during that rebind
     * are not forwarded.
     */
    private var ignoreSelectionObserver = false
    /**
     * True during selectAll and clearSelection, muting the per-item callback for their many
     * changes.
     */
    private var isBulkSelect = false

    init {
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                // Forwards one item's change only outside a bulk change or rebind; a null callback
                // means nothing is forwarded.
                if (!isBulkSelect && !ignoreSelectionObserver) {
                    onItemStateChanged?.invoke(key, selected)
                }
            }

            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            // Selecting the first item turns false into true and rebinds, selecting a second
            // leaves both true and does nothing, and clearing the last item rebinds again.
            private fun updateSelectionModeIfNeeded() {
                if (selectionTracker.hasSelection() != hasSelection) {
                    hasSelection = selectionTracker.hasSelection()
                    ignoreSelectionObserver = true
                    adapter.notifyDataSetChanged()
                    ignoreSelectionObserver = false
                }
            }
        })
        // Every list change dispatches a synthetic ACTION_UP to the list
        adapter.listUpdateCallback = object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                // The event starts now and ends 10 ms later at (0, 0); when it reaches
                // SelectionSwipeRefreshCoordinator's listener, that listener clears its pressed
                // state and may re-enable swipe-to-refresh.
                recyclerView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 10,
                        MotionEvent.ACTION_UP,
                        0f,
                        0f,
                        0
                    )
                )
            }

            override fun onInserted(position: Int, count: Int) {
                recyclerView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 10,
                        MotionEvent.ACTION_UP,
                        0f,
                        0f,
                        0
                    )
                )
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                recyclerView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 10,
                        MotionEvent.ACTION_UP,
                        0f,
                        0f,
                        0
                    )
                )
            }

            override fun onRemoved(position: Int, count: Int) {
                recyclerView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 10,
                        MotionEvent.ACTION_UP,
                        0f,
                        0f,
                        0
                    )
                )
                // Deselects the ids read from the adapter at positions position until position +
                // count, e.g. position 3 and count 2 deselect the ids at 3 and 4.
                for (i in position until count + position) {
                    selectionTracker.deselect(adapter.getItem(i).resourceId)
                }
            }
        }
    }

    override fun select(resource: Resource): Boolean {
        return selectionTracker.select(resource.resourceId)
    }

    override fun selectAll() {
        // Per-item events are not forwarded here; observers learn of it through
        // notifySelectionChanged, which also runs the mode check and may rebind every row.
        isBulkSelect = true
        selectionTracker.setItemsSelectedQuietly(adapter.items.map { it.resourceId }, true)
        selectionTracker.notifySelectionChanged()
        isBulkSelect = false
    }

    override fun getSelectedResources(): Set<Resource> {
        // Ids with no matching adapter item are dropped, and the set keeps adapter order.
        val savedSelectedResourceIds = selectionTracker.selection.toSet()
        return adapter.items.filter { savedSelectedResourceIds.contains(it.resourceId) }.toSet()
    }

    override fun clearSelection(): Boolean {
        isBulkSelect = true
        val selectionChanged = selectionTracker.clearSelection()
        isBulkSelect = false
        return selectionChanged
    }

    override fun hasSelection(): Boolean {
        return selectionTracker.hasSelection()
    }

    @Suppress("UNCHECKED_CAST")
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        selectionTracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean(HAS_SELECTION_KEY, hasSelection)
        selectionTracker.onSaveInstanceState(bundle)
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
        // Restoring the flag first lets the tracker's restore callback compare against the saved
        // mode; a null bundle resets it to false.
        hasSelection = bundle?.getBoolean(HAS_SELECTION_KEY) ?: false
        selectionTracker.onRestoreInstanceState(bundle)
    }

    override fun getSelectedResourcesCount(): Int {
        return selectionTracker.selection.size()
    }

    override fun areAllItemsSelected(): Boolean {
        // Compares counts only: 5 items with 5 selected ids gives true, and an empty list with no
        // selection also gives true.
        return adapter.items.size == selectionTracker.selection.size()
    }

    override fun toggleSelection(resource: Resource): Boolean {
        return toggleResourceSelection(resource)
    }

    override fun isSelected(item: Resource): Boolean {
        return selectionTracker.isSelected(item.resourceId)
    }

    override fun getResourceById(id: String): Resource? {
        return adapter.items.find { it.resourceId == id }
    }

    override fun getSelectedResource(): Resource? {
        val savedSelectedResourceIds = selectionTracker.selection.toSet()
        return adapter.items.find { savedSelectedResourceIds.contains(it.resourceId) }
    }

    /**
     * Flips the item's state and returns whatever the tracker's select or deselect call reports.
     */
    private fun toggleResourceSelection(resource: Resource): Boolean {
        val resourceId = resource.resourceId
        return if (selectionTracker.isSelected(resourceId)) {
            selectionTracker.deselect(resourceId)
        } else {
            selectionTracker.select(resourceId)
        }
    }

    companion object {
        private const val HAS_SELECTION_KEY = "HAS_SELECTION_KEY"
    }
}
