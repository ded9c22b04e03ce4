/*
 * No-op CloudSelectionTracker for lists without selection: it holds no state, ignores observers
 * and bundles, and every query reports nothing selected, so callers can use it wherever a tracker
 * is required.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class EmptySelectionTracker : CloudSelectionTracker<Resource> {
    override fun select(resource: Resource): Boolean {
        return false
    }

    override fun selectAll() {
    }

    override fun getSelectedResources(): Set<Resource> {
        return emptySet()
    }

    /**
     * Returns true although nothing is cleared, while select and toggleSelection return false, so
     * callers see clearing as succeeding and selecting as failing.
     */
    override fun clearSelection(): Boolean {
        return true
    }

    override fun hasSelection(): Boolean {
        return false
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
    }

    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }

    override fun getSelectedResourcesCount(): Int {
        return 0
    }

    /**
     * False even for an empty list, since no selection exists.
     */
    override fun areAllItemsSelected(): Boolean {
        return false
    }

    override fun toggleSelection(resource: Resource): Boolean {
        return false
    }

    override fun isSelected(item: Resource): Boolean {
        return false
    }

    override fun getSelectedResource(): Resource? {
        return null
    }

    override fun getResourceById(id: String): Resource? {
        return null
    }
}
