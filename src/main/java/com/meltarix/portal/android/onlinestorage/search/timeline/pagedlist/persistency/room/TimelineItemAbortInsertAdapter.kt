/*
 * Builds the SQL and parameter binding that Room uses to write TimelineItem rows into the
 * timeline_items table, with the abort conflict rule. Room prepares the text from createQuery,
 * then calls bind once per entity before running the statement. The ten placeholders map one to
 * one, in order, onto the quoted column list. The DAO's insertItems uses this adapter.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Insert [TimelineItem] into room
 * - Abort when an item conflicts with one that already exists in the table
 */
internal class TimelineItemAbortInsertAdapter : EntityInsertAdapter<TimelineItem>() {

    /**
     * nullif(?, 0) sends an id of 0 to SQLite as NULL rather than 0. Any other id is inserted
     * exactly as given.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `timeline_items` (`id`,`day`,`resourceId`,`name`," +
            "`mimeType`,`eTag`,`thumbnailUri`,`creationMillis`,`parentResourceId`,`description`) " +
            "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    /**
     * Id and day are bound first. The eight resource columns come from the embedded resource, or
     * are all NULL when there is none. That all-NULL pattern is what the DAO's paged read turns
     * back into a null resource.
     */
    override fun bind(statement: SQLiteStatement, entity: TimelineItem) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.day.toLong())
        val timelineResource = entity.resource
        if (timelineResource != null) {
            statement.bindLong(3, timelineResource.resourceId)
            statement.bindText(4, timelineResource.name)
            statement.bindLong(5, timelineResource.mimeType.toLong())
            statement.bindText(6, timelineResource.eTag)
            // bindText takes a non-null String, so nullable fields need an explicit bindNull
            // branch.
            if (timelineResource.thumbnailUri == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, timelineResource.thumbnailUri)
            }
            statement.bindLong(8, timelineResource.creationMillis)
            statement.bindLong(9, timelineResource.parentResourceId)
            if (timelineResource.description == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, timelineResource.description)
            }
        } else {
            // Every resource column must be NULL here. If any column held a value, the DAO's read
            // would try to build a TimelineResource from the row.
            statement.bindNull(3)
            statement.bindNull(4)
            statement.bindNull(5)
            statement.bindNull(6)
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
            statement.bindNull(10)
        }
    }
}
