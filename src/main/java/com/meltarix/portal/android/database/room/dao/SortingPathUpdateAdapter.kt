/*
 * Changes only the sorting path of one folder row, matched by folderId, and leaves every other
 * column as it is. folderId fills both the `_id` assignment and the WHERE placeholder, so the row
 * keeps its id.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.SortingPathUpdate

internal class SortingPathUpdateAdapter : EntityDeleteOrUpdateAdapter<SortingPathUpdate>() {
    override fun createQuery(): String {
        return "UPDATE OR ABORT `folder` SET `_id` = ?,`sorting_path` = ? WHERE `_id` = ?"
    }

    override fun bind(statement: SQLiteStatement, value: SortingPathUpdate) {
        statement.bindLong(1, value.folderId)
        statement.bindText(2, value.newSortingPath)
        // WHERE `_id` = ?
        statement.bindLong(3, value.folderId)
    }
}
