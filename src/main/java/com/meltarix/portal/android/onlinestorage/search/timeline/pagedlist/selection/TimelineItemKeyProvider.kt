/*
 * Maps between adapter positions and resource ids for the selection library. Only resource items
 * get a key, so any other item returns null and cannot be selected.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import androidx.recyclerview.selection.ItemKeyProvider

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

internal class TimelineItemKeyProvider(
    private val timelinePagedAdapter: TimelinePagedAdapter
) : ItemKeyProvider<String>() {

    override fun getKey(position: Int): String? {
        val item = (timelinePagedAdapter.getItem(position))
        return when (item) {
            is TimelineItem.Resource -> item.resource.resourceId
            else -> null
        }
    }

    /**
     * Linear scan of the differ's current list. It returns -1 when no resource item has this id.
     */
    override fun getPosition(key: String): Int =
        timelinePagedAdapter.listDiffer.currentList.indexOfFirst {
            it is TimelineItem.Resource && key == it.resource.resourceId
        }
}
