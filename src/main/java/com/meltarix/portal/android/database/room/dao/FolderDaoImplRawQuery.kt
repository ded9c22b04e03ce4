/*
 * Runs caller-supplied SQL with the RoomRawQuery's bindings and turns every result row into a
 * FolderEntity, keeping the order in which the database returns the rows.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.FolderEntity

class FolderDaoImplRawQuery(private val sql: String, private val query: RoomRawQuery, folderDao: FolderDao_Impl) :
    Function1<SQLiteConnection, List<FolderEntity>> {
    override fun invoke(`_connection`: SQLiteConnection): List<FolderEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // The binding function fills the placeholders after prepare and before the first step.
            query.getBindingFunction().invoke(_stmt)
            val _result: MutableList<FolderEntity> = mutableListOf()
            // Each step moves to the next row. A result with no rows gives an empty list, not
            // null.
            while (_stmt.step()) {
                val _item: FolderEntity
                _item = FolderDao_Impl.__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
