/*
 * Maps stored timeline entries to UI timeline items. A resource entry becomes
 * TimelineItem.Resource built from ResourceLight. Every other entry becomes a placeholder that
 * keeps only its date.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.MediaTypeLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.toResourceId

object TimelineStoreItemToTimelineItemConverter {

    fun mapToTimelineItem(item: TimelineStoreItem): TimelineItem =
        when (item) {
            is TimelineStoreItem.Resource -> {
                val resource = item.timelineResource
                // The stored mime type is an integer code matched against each MediaTypeLight
                // intValue, and a code that matches nothing falls back to the UNKNOWN mime type.
                val mappedResource = ResourceLight.create(
                    resource.resourceId.toResourceId(),
                    resource.name,
                    (MediaTypeLight.values().find { it.intValue.toInt() == resource.mimeType } ?: MediaTypeLight.UNKNOWN).mimeType,
                    resource.eTag,
                    resource.thumbnailUri,
                    resource.creationMillis,
                    resource.parentResourceId.toResourceId(),
                    resource.description,
                )
                TimelineItem.Resource(mappedResource)
            }

            else -> TimelineItem.Placeholder(item.date)
        }
}
