package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDao

/**
 * Internal timeline storage wrapper class.
 *
 * @param [dao] Data access object for the on-device database
 */
class RoomTimelineStore(val dao: TimelineItemDao) {

    /**
     * Gets the timeline ids and the date stored in the on-device database
     * @return [java.util.List] with the timeline data only containing the date and id
     */
    @Synchronized
    fun getAllItemsSortedByDate(): ArrayList<TimelineStoreIdAndDate> {
        // Every method of this class synchronizes on the instance, so calls through one store
        // never interleave.
        val result = ArrayList<TimelineStoreIdAndDate>()
        dao.getAllItemsIdsSortedByDate().forEach {
            val creationMillis = it.creationMillis

            // Rows without creationMillis fall back to the start of their stored day, e.g. day 3
            // gives 3 * ONE_DAY_IN_MILLIS.
            val date = if (creationMillis != null) {
                creationMillis
            } else {
                DateConstants.ONE_DAY_IN_MILLIS * it.day
            }

            result.add(TimelineStoreIdAndDate(date, it.id))
        }

        return result
    }

    /**
     * Get a specific list of items from the on-device database
     * @param [from] Offset of the first item (the whole list does not need to be fetched)
     * @param [limit] Number of items to return
     * @return [java.util.List] Containing the items between index [from] and [from] + [limit] from all items
     */
    @Synchronized
    fun getItemsAtPositionSortedByDate(from: Int, limit: Int): ArrayList<TimelineStoreItem> {
        val result = ArrayList<TimelineStoreItem>()
        dao.getItemsAtPositionSortedByDate(from, limit).forEach {
            val id = it.id
            val resource = it.resource
            result.add(
                if (resource == null) {
                    // A row without a resource becomes a Placeholder dated at the start of its
                    // day, so any time of day is not kept.
                    TimelineStoreItem.Placeholder(date = it.day * DateConstants.ONE_DAY_IN_MILLIS, id = id)
                } else {
                    TimelineStoreItem.Resource(resource, id)
                }
            )
        }

        return result
    }

    /**
     * Inserts a list of timeline items ino the on-device database
     */
    @Synchronized
    fun insertItems(items: List<TimelineStoreItem>) {
        val result = ArrayList<TimelineItem>()
        items.forEach {
            // Every row is built with id 0L; the ids carried by the items are not passed on.
            result.add(it.toTimelineItem(0L))
        }

        dao.insertItems(result)
    }

    /**
     * Removes a list of timeline items in the on-device database defined by their ids
     */
    @Synchronized
    fun removeItems(ids: List<Long>) {
        // SQLite has a limit for the number of operands in a single statement of 999! So we split the list up
        val batches = ids.chunked(SQLiteDefinitions.MAX_SQLITE_STATEMENT_OPERANDS)

        // Each chunk is a separate DAO call, and an empty id list makes no call at all.
        batches.forEach { batch ->
            dao.removeItems(ArrayList(batch))
        }
    }

    /**
     * Inserts or replaces a list of timeline items in the on-device database defined by their ids
     */
    @Synchronized
    fun replaceItems(items: Map<Long, TimelineStoreItem>) {
        val result = ArrayList<TimelineItem>()
        items.forEach {
            // The map key becomes the row id and takes the place of the item's own id.
            result.add(it.value.toTimelineItem(it.key))
        }

        dao.replaceItems(result)
    }

    override fun toString(): String {
        return "RoomTimelineStore(dao=$dao)"
    }
}
