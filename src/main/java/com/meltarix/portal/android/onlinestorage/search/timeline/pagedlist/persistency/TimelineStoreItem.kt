/*
 * Models a stored timeline entry as either a date-only placeholder or a resource whose date comes
 * from its creation time. Both kinds sort by day and then by id. toTimelineItem turns either kind
 * into a database row that keeps only the day number, with the resource attached or left null.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineResource

/**
 * Specific data model class used for storing and retrieving items from the on-device database.
 */
sealed class TimelineStoreItem : Comparable<TimelineStoreItem> {
    abstract val id: Long
    abstract val date: Long

    data class Placeholder @JvmOverloads constructor(
        override val date: Long,
        override val id: Long = -1L
    ) : TimelineStoreItem() {
        override fun toString(): String {
            return "Placeholder(id=$id, date=${DateFormatUtils.formatDateWithoutTimezone(date)})"
        }
    }

    data class Resource(val timelineResource: TimelineResource, override val id: Long) : TimelineStoreItem() {
        /**
         * Unlike Placeholder, the date is not passed in but read from the resource's creation
         * time.
         */
        override val date = timelineResource.creationMillis

        override fun toString(): String {
            return "Resource(id=$id, date=${DateFormatUtils.formatDateWithoutTimezone(date)})"
        }
    }

    /**
     * Comparator which is used to sort [TimelineStoreItem] by day. Items with the same day are sorted by id.
     */
    override fun compareTo(other: TimelineStoreItem): Int {
        // Dividing by the day length truncates each date to a day number, so items on the same day
        // are ordered only by id.
        var result = (date / DateConstants.ONE_DAY_IN_MILLIS).compareTo(other.date / DateConstants.ONE_DAY_IN_MILLIS)
        if (result == 0) {
            result = id.compareTo(other.id)
        }

        return result
    }

    /**
     * The id argument replaces the item's own id in the row: RoomTimelineStore passes 0 on insert
     * and the map key on replace. The row keeps only the day, so a placeholder read back later
     * gets the start of that day.
     */
    fun toTimelineItem(id: Long): TimelineItem =
        when (this) {
            is Placeholder ->
                TimelineItem(
                    id = id,
                    day = (date / DateConstants.ONE_DAY_IN_MILLIS).toInt(),
                    resource = null
                )

            is Resource ->
                TimelineItem(
                    id = id,
                    day = (date / DateConstants.ONE_DAY_IN_MILLIS).toInt(),
                    resource = timelineResource
                )
        }
}
