/*
 * Answers selection queries for Search from the fragment's nested selection tracker: selection
 * mode means the tracker has any selection.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Utility class to be used in Search to check if an item is selected.
 */
class SearchSelectionChecker(
    private val fragment: SearchFragment
) : SelectionChecker {

    override fun isInSelectionMode(): Boolean {
        return fragment.selectionTracker.selectionTracker.hasSelection()
    }

    override fun isSelected(resource: Any?): Boolean {
        val mSelection = fragment.selectionTracker.selectionTracker.mSelection
        // A null resource gives a null id, which is passed to contains as is.
        val resourceId = (resource as Resource?)?.resourceId
        return mSelection.contains(resourceId)
    }
}
