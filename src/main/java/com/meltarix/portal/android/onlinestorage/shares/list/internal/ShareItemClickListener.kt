/*
 * Handles taps on share rows. A plain tap is first reported as an Open user action. It then opens
 * the resource together with all the adapter's resources, but only if nothing is selected. A
 * selection tap flips that resource's selection and returns without reporting or opening.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ShareItemClickListener(val fragment: InternalSharesFragment) : AbstractResourceViewHolder.OnItemClickListener {

    override fun onItemClicked(position: Int, resource: Resource, toggleSelection: Boolean) {
        if (!toggleSelection) {
            // The Open action is recorded even when the open below is skipped because other items
            // are selected.
            fragment.internalSharesViewModel.onTapItemUserActionShares(resource, AnalyticsUserActionType.Open)
        }
        val selectionTracker = fragment.selectionTracker
        if (toggleSelection) {
            // Flip the selection state of the clicked resource
            val internalTracker = selectionTracker.internalTracker
            val resourceId = resource.resourceId
            // Tapping a selected resource deselects it; tapping it again selects it.
            if (internalTracker.isSelected(resourceId)) {
                internalTracker.deselect(resourceId)
                return
            }
            internalTracker.select(resourceId)
            return
        }
        // Outside of selection mode a click opens the resource
        if (!selectionTracker.internalTracker.hasSelection()) {
            // The whole list of resources in the adapter goes along with the tapped one.
            fragment.internalSharesViewModel.open(resource, fragment.adapter.getResourcesFromShareListItems(), false)
        }
    }
}
