package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

/**
 * Selection details of a timeline cell. Only resource cells have a key, the same one that
 * [TimelineItemKeyProvider] gives.
 */
internal class TimelineItemDetails(
    private val position: Int,
    private val item: TimelineItem?,
) : ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition(): Int = position

    override fun getSelectionKey(): String? = (item as? TimelineItem.Resource)?.resource?.resourceId
}
