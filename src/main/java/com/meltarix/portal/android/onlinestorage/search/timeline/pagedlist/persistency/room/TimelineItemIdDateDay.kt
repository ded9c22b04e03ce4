/*
 * Holds a row's id, optional creation time and day from timeline_items.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

data class TimelineItemIdDateDay(
    val id: Long,
    val creationMillis: Long?,
    val day: Int
)
