/*
 * Adapts a DefaultSelectionTracker keyed by resource id to a CloudSelectionTracker over the
 * adapter's loaded ResourceLight items. An observer registered at construction forwards
 * single-item changes to onItemStateChanged. It also rebinds every row when the selection turns
 * empty or non-empty. The isBulkSelect and ignoreSelectionObserver flags mute the per-item
 * callback while selectAll, clearSelection or that rebind run. hasSelection is saved with the
 * instance state so that a restore to the same state doesn't rebind.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import android.os.Bundle

import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

class TimelineSelectionTracker(
    internal val timelineTracker: DefaultSelectionTracker<String>,
    private val adapter: TimelinePagedAdapter,
    private val onItemStateChanged: (key: String, selected: Boolean) -> Unit
) : CloudSelectionTracker<ResourceLight> {

    private var isBulkSelect: Boolean = false
    private var ignoreSelectionObserver = false
    /**
     * Last seen emptiness of the selection, compared in updateSelectionModeIfNeeded to detect a
     * switch into or out of selection mode.
     */
    private var hasSelection = false

    init {
        timelineTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {

            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            override fun onItemStateChanged(key: String, selected: Boolean) {
                if (!isBulkSelect && !ignoreSelectionObserver) {
                    onItemStateChanged.invoke(key, selected)
                }
            }

            private fun updateSelectionModeIfNeeded() {
                if (timelineTracker.hasSelection() != hasSelection) {
                    hasSelection = timelineTracker.hasSelection()
                    // Any item-state callback raised during the rebind is not forwarded.
                    ignoreSelectionObserver = true
                    adapter.notifyDataSetChanged()
                    ignoreSelectionObserver = false
                }
            }
        })
    }

    /**
     * Precondition: the observer must be for String keys, because the unchecked cast is not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) =
        timelineTracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)

    /**
     * Compares counts only: true when the selection holds as many ids as there are loaded
     * resources.
     */
    override fun areAllItemsSelected(): Boolean = adapter.loadedResources.count() == timelineTracker.selection.size()

    override fun clearSelection(): Boolean {
        isBulkSelect = true
        val result = timelineTracker.clearSelection()
        isBulkSelect = false
        return result
    }

    override fun getResourceById(id: String): ResourceLight? = adapter.loadedResources.find { it.resourceId == id }

    /**
     * Returns the first loaded resource, in adapter order, whose id is selected, or null when none
     * is loaded.
     */
    override fun getSelectedResource(): ResourceLight? {
        val selectedIds = timelineTracker.selection.toSet()
        return adapter.loadedResources.find { selectedIds.contains(it.resourceId) }
    }

    override fun getSelectedResources(): Set<ResourceLight> {
        val selectedIds = timelineTracker.selection.toSet()
        return adapter.loadedResources.filter { selectedIds.contains(it.resourceId) }.toSet()
    }

    override fun getSelectedResourcesCount(): Int = timelineTracker.selection.size()

    override fun hasSelection(): Boolean = timelineTracker.hasSelection()

    override fun isSelected(resource: ResourceLight): Boolean {
        val resourceId = resource.resourceId
        return timelineTracker.selection.contains(resourceId)
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
        // Restored before the tracker so that onSelectionRestored compares against the saved
        // state.
        this.hasSelection = bundle?.getBoolean("HAS_SELECTION_KEY", false) ?: false
        timelineTracker.onRestoreInstanceState(bundle)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean("HAS_SELECTION_KEY", hasSelection)
        timelineTracker.onSaveInstanceState(bundle)
    }

    /**
     * The resource must be a ResourceLight, or the cast throws ClassCastException.
     */
    override fun select(resource: Resource): Boolean = timelineTracker.select((resource as ResourceLight).resourceId)

    /**
     * Per-item callbacks are muted, but the observer's selection-changed check still runs.
     */
    override fun selectAll() {
        isBulkSelect = true
        adapter.loadedResources.forEach { resource ->
            timelineTracker.select(resource.resourceId)
        }
        isBulkSelect = false
    }

    /**
     * Returns the result of whichever of deselect or select ran.
     */
    override fun toggleSelection(resource: Resource): Boolean =
        with(resource as ResourceLight) {
            if (timelineTracker.selection.contains(resourceId)) {
                timelineTracker.deselect(resourceId)
            } else {
                timelineTracker.select(resourceId)
            }
        }
}
