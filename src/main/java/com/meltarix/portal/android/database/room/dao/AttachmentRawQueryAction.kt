/*
 * Runs caller-supplied SQL and turns each result row into an AttachmentEntity. The RoomRawQuery's
 * binding function fills the statement's parameters before the first step(), and the DAO's
 * converter maps each row. A query with no rows gives an empty list, and finally closes the
 * statement on every path.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentRawQueryAction(
  val sql: String,
  val query: RoomRawQuery,
  val dao: AttachmentDao_Impl,
) : Function1<SQLiteConnection, ArrayList<AttachmentEntity>> {
  override fun invoke(connection: SQLiteConnection): ArrayList<AttachmentEntity> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      query.getBindingFunction().invoke(_stmt)
      val _result: ArrayList<AttachmentEntity> = arrayListOf()
      while (_stmt.step()) {
        val _item: AttachmentEntity
        _item = dao.__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_stmt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
