/*
 * Forwards selection tracker events: a changed selection updates the action mode and then notifies
 * its callback, while a restored selection only notifies the callback without starting or
 * refreshing the mode.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic

class FilesActionModeSelectionObserver(
    private val actionMode: FilesActionMode<ResourceBasic>
) : SelectionTracker.SelectionObserver<Resource>() {
    override fun onSelectionChanged() {
        actionMode.updateActionMode()
        actionMode.callback.onSelectionChanged()
    }

    override fun onSelectionRestored() {
        actionMode.callback.onSelectionChanged()
    }
}
