/*
 * Limits selection in the external share list. Keys are looked up in the loaded state and
 * positions in the adapter, and both resolve to a resource checked by isResourceSelectable.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class SetupSelectionTracker(private val fragment: ExternalShareFragment) : SelectionTracker.SelectionPredicate<String>() {

    override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
        // Outside the LOADED state, or for a key with no matching resource, nothing is selectable.
        return if (fragment.viewModel.shareContentStateLiveData.value is ShareContentState.LOADED) {
            val resources = (fragment.viewModel.shareContentStateLiveData.value as ShareContentState.LOADED).resources
            isResourceSelectable(resources.firstOrNull { it.resourceId == key })
        } else {
            false
        }
    }

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
        // Negative positions are refused before the adapter is asked.
        return if (position >= 0 && isResourceSelectable(fragment.adapter.getItem(position))) {
            true
        } else {
            false
        }
    }

    override fun canSelectMultiple(): Boolean {
        return true
    }

    fun isResourceSelectable(resource: Resource?): Boolean {
        // The writable flag must already hold a value. While it is false, containers cannot be
        // selected.
        return if (resource == null || (!fragment.viewModel.writableActionsVisibilityLiveData.value!! && resource.isContainer)) {
            false
        } else {
            true
        }
    }
}
