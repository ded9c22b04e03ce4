/*
 * Answers selection questions for the shares list by reading the fragment's selection tracker. The
 * list is in selection mode whenever the tracker holds any selection.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker

class InternalSharesFragmentInitializeListSelectionChecker(val fragment: InternalSharesFragment) : SelectionChecker<InternalShareListItem> {

    override fun isInSelectionMode(): Boolean {
        return fragment.selectionTracker.internalTracker.hasSelection()
    }

    override fun isSelected(item: InternalShareListItem): Boolean {
        // Only resource items can be selected; every other kind of list item reports false.
        if (item is InternalShareListItem.Resource) {
            val selectionTracker = fragment.selectionTracker
            val resource = item.resource
            val internalTracker = selectionTracker.internalTracker
            // The item counts as selected only when its resource ID is in the tracker.
            return internalTracker.isSelected(resource?.resourceId)
        }
        return false
    }
}
