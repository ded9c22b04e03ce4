/*
 * Answers selection queries for timeline items from the fragment's selection tracker.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

internal class TimelineSelectionChecker(private val fragment: TimelineFragment) : SelectionChecker<TimelineItem> {
    /**
     * Selection mode lasts while the timeline tracker holds any selection.
     */
    override fun isInSelectionMode(): Boolean = fragment.selectionTracker.timelineTracker.hasSelection()
    override fun isSelected(item: TimelineItem): Boolean {
        return when (item) {
            is TimelineItem.Resource -> {
                fragment.selectionTracker.isSelected(item.resource)
            }
            else -> {
                // Only resource items can be selected, so any other kind of item reports false,
                // even in selection mode.
                false
            }
        }
    }
}
