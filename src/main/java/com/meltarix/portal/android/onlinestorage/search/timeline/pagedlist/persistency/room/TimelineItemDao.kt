/*
 * Room access to timeline_items: inserting, deleting, reading in date order and replacing rows.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface TimelineItemDao {

    /**
     * REPLACE means an item whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(items: ArrayList<TimelineItem>)

    @Query("DELETE FROM timeline_items")
    fun deleteTimelineTable()

    @RawQuery(
            observedEntities = [TimelineItem::class]
    )
    fun hasPersistedContent(query: SimpleSQLiteQuery): Long

    /**
     * Newest day first and ids ascending within a day, the same order as the paged query, so
     * positions in both results point to the same rows.
     */
    @Query("SELECT id, creationMillis, day FROM timeline_items ORDER BY day DESC, id ASC")
    fun getAllItemsIdsSortedByDate(): List<TimelineItemIdDateDay>

    /**
     * For example, position 40 and count 20 skip 40 rows and return the next 20.
     */
    @Query("SELECT * FROM timeline_items ORDER BY day DESC, id ASC LIMIT :count OFFSET :position")
    fun getItemsAtPositionSortedByDate(position: Int, count: Int): List<TimelineItem>

    /**
     * MAX and MIN return NULL on an empty table, hence the nullable result.
     */
    @Query("SELECT MAX(day) from timeline_items")
    fun getMaxDay(): Long?

    @Query("SELECT MIN(day) from timeline_items")
    fun getMinDay(): Long?

    @Query("DELETE FROM timeline_items WHERE id IN (:ids) ")
    fun removeItems(ids: ArrayList<Long>)

    /**
     * Runs both steps in one transaction, so readers never see the rows removed but not yet
     * inserted again, and the rows keep their ids.
     */
    @Transaction
    fun replaceItems(items: ArrayList<TimelineItem>) {
        removeItems(ArrayList(items.map(TimelineItem::id)))
        insertItems(items)
    }
}
