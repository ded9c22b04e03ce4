/*
 * A Room row of timeline_items: a generated id, a day, and a nullable embedded resource, so a row
 * can hold only an id and a day.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "timeline_items",
    indices = [Index(value = ["day"])]
)
data class TimelineItem(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo val day: Int,
    @Embedded val resource: TimelineResource?
) : Comparable<TimelineItem> {
    /**
     * Sorts by day ascending, then by id; for example, (day 5, id 9) comes before (day 6, id 1).
     * The DAO queries sort days the other way.
     */
    override fun compareTo(other: TimelineItem): Int {
        val comparisonResult = day.compareTo(other.day)
        return if (comparisonResult != 0) {
            comparisonResult
        } else {
            id.compareTo(other.id)
        }
    }
}
