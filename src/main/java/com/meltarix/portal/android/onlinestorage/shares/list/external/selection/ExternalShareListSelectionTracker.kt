/*
 * Exposes the external share list's selection through the CloudSelectionTracker interface by
 * wrapping a DefaultSelectionTracker keyed by share hash. Calls that take or return resources
 * convert between ExternalShareListItem.Resource values and their hashes. Lookups from hashes back
 * to items go through the adapter's current resources, so results cover only items still present
 * there. An observer registered at construction sees every change and restore, and rebinds the
 * adapter when the selection switches between empty and non-empty. Saved state is handed entirely
 * to the wrapped tracker.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import android.os.Bundle

import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

internal class ExternalShareListSelectionTracker(internal val externalTracker: DefaultSelectionTracker<String>,
                                                 private val adapter: ExternalShareListAdapter
) : CloudSelectionTracker<ExternalShareListItem.Resource> {

    /**
     * Last seen emptiness of the selection, kept so that checkInvalidateItems can react to
     * transitions only and not to every change.
     */
    private var hasSelection = false

    /**
     * Registered in the constructor so the adapter is also refreshed when the selection is changed
     * directly on the wrapped tracker or restored from saved state.
     */
    init {
        externalTracker.addObserver(
                object : SelectionTracker.SelectionObserver<String>() {
                    override fun onSelectionChanged() {
                        checkInvalidateItems()
                    }
                    override fun onSelectionRestored() {
                        checkInvalidateItems()
                    }
                }
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun hasSelection(): Boolean {
        return externalTracker.hasSelection()
    }

    override fun isSelected(item: ExternalShareListItem.Resource): Boolean {
        return externalTracker.isSelected(item.resource.shareHash)
    }

    /**
     * Flips the hash's state and returns whatever the wrapped tracker's select or deselect call
     * reports.
     */
    override fun toggleSelection(resource: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource): Boolean {
        val shareId = (resource as ExternalShareListItem.Resource).resource.shareHash
        return if (externalTracker.isSelected(shareId)) {
            externalTracker.deselect(shareId)
        } else {
            externalTracker.select(shareId)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        externalTracker.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        externalTracker.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Each select call notifies the observers, but checkInvalidateItems rebinds only on the first
     * call if the selection was empty.
     */
    override fun selectAll() {
        adapter.getResourcesFromShareListItems()
            .map { resource -> resource.resource.shareHash }
            .forEach {
                externalTracker.select(it)
            }
    }

    override fun clearSelection(): Boolean {
        return externalTracker.clearSelection()
    }

    override fun getSelectedResourcesCount(): Int {
        return externalTracker.selection.size()
    }

    /**
     * Selected hashes are copied into a Set for fast lookups and then matched against the
     * adapter's resources. A selected hash with no matching item is dropped, so the result can be
     * smaller than getSelectedResourcesCount.
     */
    override fun getSelectedResources(): Set<ExternalShareListItem.Resource> {
        val selectedIdSet = externalTracker.selection.toSet()
        return adapter.getResourcesFromShareListItems()
            .filter { selectedIdSet.contains(it.resource.shareHash) }
            .toSet()
    }

    /**
     * Returns the first match in adapter order, not in selection order, and null when no selected
     * hash matches a current resource.
     */
    override fun getSelectedResource(): ExternalShareListItem.Resource? {
        val selectedIdSet = externalTracker.selection.toSet()
        return adapter.getResourcesFromShareListItems()
            .filter { selectedIdSet.contains(it.resource.shareHash) }
            .firstOrNull()
    }

    override fun getResourceById(resourceId: String): ExternalShareListItem.Resource? {
        return null
    }

    /**
     * Compares counts only. For example, 5 resource rows with 5 selected hashes gives true, and no
     * rows with an empty selection also gives true.
     */
    override fun areAllItemsSelected(): Boolean {
        val allResources = adapter.shares.filterIsInstance<ExternalShareListItem.Resource>()
        val selectedResourcesCount = getSelectedResourcesCount()
        return allResources.size == selectedResourcesCount
    }

    /**
     * Selecting a second item leaves hasSelection true, so nothing is rebound. Clearing the last
     * item flips it to false, and notifyDataSetChanged then redraws every row.
     */
    private fun checkInvalidateItems() {
        if (externalTracker.hasSelection() != hasSelection) {
            hasSelection = externalTracker.hasSelection()
            adapter.notifyDataSetChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun addObserver(
            observer: SelectionTracker.SelectionObserver<*>
    ) {
        // The cast is unchecked, so the observer passed in must handle String keys.
        externalTracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }

    override fun select(resource: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource): Boolean {
        val shareId = (resource as ExternalShareListItem.Resource).resource.shareHash
        return externalTracker.select(shareId)
    }
}
