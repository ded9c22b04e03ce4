/*
 * Pairs a timeline entry's id with its date in milliseconds and orders such pairs by day, then by
 * id.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils

data class TimelineStoreIdAndDate(val date: Long, val id: Long) : Comparable<TimelineStoreIdAndDate> {
    override fun compareTo(other: TimelineStoreIdAndDate): Int {
        // Integer division by the day length drops the time of day, so two dates on the same day
        // tie and the id decides the order.
        var result = (date / DateConstants.ONE_DAY_IN_MILLIS).compareTo(other.date / DateConstants.ONE_DAY_IN_MILLIS)
        if (result == 0) {
            result = id.compareTo(other.id)
        }

        return result
    }

    override fun toString(): String {
        return "TimelineStoreIdAndDate(id=$id, date=${DateFormatUtils.formatDateWithoutTimezone(date)})"
    }
}
