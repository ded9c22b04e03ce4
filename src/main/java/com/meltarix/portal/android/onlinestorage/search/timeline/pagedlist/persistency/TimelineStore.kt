package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import java.util.Date

/**
 * Creates a [java.util.Map] containing matches between days and number of appearances for
 * [TimelineStoreItem] within the given list.
 */
fun List<TimelineStoreItem>.getDailyAggregation(): Map<Date, Int> {
    // Each date is cut to the start of its day so items from one day share a key. Division rounds
    // toward zero for dates before the epoch.
    val listOfDays = this.map { Date((it.date / DateConstants.ONE_DAY_IN_MILLIS) * DateConstants.ONE_DAY_IN_MILLIS) }
    return listOfDays.groupingBy { it }.eachCount()
}
