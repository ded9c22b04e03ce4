/*
 * Wraps a DefaultSelectionTracker keyed by resource id and exposes it as a CloudSelectionTracker
 * of Resource. Ids are turned back into resources by looking them up in the adapter's current
 * items. An observer added in init forwards single item changes to the onItemStateChanged
 * callback, except while a bulk operation or a row refresh is running. When the selection switches
 * between empty and non-empty, the observer rebinds every row. Each flag is set and cleared around
 * a synchronous call, so it is true only for the length of that call.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.selection

import android.os.Bundle
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter

internal class InternalShareListSelectionTracker(
    internal val internalTracker: DefaultSelectionTracker<String>,
    private val adapter: InternalShareListAdapter,
    private val onItemStateChanged: (String, Boolean) -> Unit
) : CloudSelectionTracker<Resource> {

    /**
     * Last empty or non-empty state the observer saw, so rows are rebound only when that state
     * flips.
     */
    private var hasSelection: Boolean = false
    private var ignoreSelectionObserver: Boolean = false
    /**
     * True only during clearSelection and selectAll, so the callback is not called once per item.
     */
    private var isBulkSelect: Boolean = false

    init {
        internalTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (!isBulkSelect && !ignoreSelectionObserver) {
                    this@InternalShareListSelectionTracker.onItemStateChanged(key, selected)
                }
            }

            override fun onSelectionChanged() = updateSelectionModeIfNeeded()
            override fun onSelectionRestored() = updateSelectionModeIfNeeded()

            private fun updateSelectionModeIfNeeded() {
                // Example: selecting the first item flips false to true and rebinds all rows.
                // Selecting a second item keeps the value true and rebinds nothing.
                if (internalTracker.hasSelection() != hasSelection) {
                    hasSelection = internalTracker.hasSelection()
                    // refresh all items without forwarding their state changes
                    ignoreSelectionObserver = true
                    adapter.notifyDataSetChanged()
                    ignoreSelectionObserver = false
                }
            }
        })
    }

    /**
     * The cast is unchecked, so the observer must handle String keys, the tracker's key type.
     */
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) =
        internalTracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)

    override fun areAllItemsSelected(): Boolean {
        // Counts only Resource rows and compares that number with the number of selected keys. For
        // example, 3 resources with 3 selected keys gives true.
        return adapter.shares.filterIsInstance<InternalShareListItem.Resource>().size == getSelectedResourcesCount()
    }

    /**
     * Clears the selection on the internal tracker without forwarding the single item state changes.
     */
    override fun clearSelection(): Boolean {
        isBulkSelect = true
        val result = internalTracker.clearSelection()
        isBulkSelect = false
        return result
    }

    override fun getResourceById(id: String): Resource? {
        return adapter.getResourcesFromShareListItems().firstOrNull { resource -> resource.resourceId == id }
    }

    override fun getSelectedResource(): Resource? {
        // Copied into a set so that each resource's id check is a set lookup.
        val selectedResources = internalTracker.selection.toSet()
        // Goes through the resources in adapter order, so the first selected one in the list wins.
        // Returns null when none is selected.
        return adapter.getResourcesFromShareListItems().firstOrNull { resource ->
            selectedResources.contains(resource.resourceId)
        }
    }

    override fun getSelectedResources(): Set<Resource> {
        val selectedResources = internalTracker.selection.toSet()
        return adapter.getResourcesFromShareListItems().filter { resource ->
            selectedResources.contains(resource.resourceId)
        }.toSet()
    }

    override fun getSelectedResourcesCount(): Int {
        return internalTracker.selection.size()
    }

    override fun hasSelection(): Boolean {
        return internalTracker.hasSelection()
    }

    override fun isSelected(resource: Resource): Boolean {
        return internalTracker.selection.contains(resource.resourceId)
    }

    /**
     * Restoring raises onSelectionRestored, which also updates hasSelection and rebinds rows if
     * needed.
     */
    override fun onRestoreInstanceState(state: Bundle?) = internalTracker.onRestoreInstanceState(state)

    override fun onSaveInstanceState(outState: Bundle) = internalTracker.onSaveInstanceState(outState)

    override fun select(resource: Resource): Boolean {
        return internalTracker.select(resource.resourceId)
    }

    /**
     * Callers get no per-item callbacks. Selection-changed events still reach the observer, so
     * rows can still be rebound once the selection becomes non-empty.
     */
    override fun selectAll() {
        isBulkSelect = true

        adapter.getResourcesFromShareListItems().forEach { resource ->
            internalTracker.select(resource.resourceId)
        }

        isBulkSelect = false
    }

    override fun toggleSelection(resource: Resource): Boolean {
        val id = resource.resourceId
        // Returns the tracker's result for whichever call was made, select or deselect.
        return if (internalTracker.selection.contains(id)) internalTracker.deselect(id) else internalTracker.select(id)
    }
}
