/*
 * Implements TimelineItemDao over Room. Each method prepares its SQL on a connection handed to it
 * by performBlocking and closes the statement in a finally block. Writers pass (false, true) and
 * readers pass (true, false), so writes run read-write inside a transaction and reads run
 * read-only without one. The two insert adapters share one column layout and differ only in
 * conflict handling: insertItems aborts on a clash and replaceItems overwrites. Both readers of
 * whole rows sort by day DESC then id DESC. As a result, positions in getAllItemsIdsSortedByDate
 * line up with the OFFSET used by getItemsAtPositionSortedByDate.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery

@Suppress("ktlint")
class TimelineItemDao_Impl(__db: RoomDatabase) : TimelineItemDao {
  private val __db: RoomDatabase

  /**
   * Adapter with INSERT OR REPLACE, used by replaceItems.
   */
  private val __insertAdapterOfTimelineItem = TimelineItemReplaceInsertAdapter()

  /**
   * Adapter with INSERT OR ABORT, used by insertItems.
   */
  private val __insertAdapterOfTimelineItem_1 = TimelineItemAbortInsertAdapter()

  init {
    this.__db = __db
  }

  /**
   * A conflicting item makes its insert fail, and that error is thrown out of the transactional
   * block.
   */
  override fun insertItems(items: ArrayList<TimelineItem>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTimelineItem_1.insert(_connection, items)
    }
  }

  override fun replaceItems(items: ArrayList<TimelineItem>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTimelineItem.insert(_connection, items)
    }
  }

  override fun removeItems(itemIds: ArrayList<Long>) {
    // Adds one placeholder per id. For example, three ids give "DELETE FROM timeline_items WHERE
    // id IN (?,?,?)", and an empty list adds no placeholders.
    val _sql: String = buildString {
      append("DELETE FROM timeline_items WHERE id IN (")
      val _inputSize: Int = itemIds.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based and are bound in list order, so the nth id fills the nth "?".
        var _argIndex: Int = 1
        for (_item: Long in itemIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One step runs the whole DELETE, because the statement returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * On an empty table, min(day) still returns one row, holding NULL. The isNull check turns that
   * row into a null result.
   */
  override fun getMinDay(): Long? {
    val _sql: String = "SELECT min(day) FROM timeline_items"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          // Covers the case where the statement yields no row at all.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as getMinDay: returns null when the table is empty, otherwise the largest day.
   */
  override fun getMaxDay(): Long? {
    val _sql: String = "SELECT max(day)FROM timeline_items"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same ordering as the paged query. The nth element of this list is therefore the row
   * at OFFSET n there.
   */
  override fun getAllItemsIdsSortedByDate(): List<TimelineItemIdDateDay> {
    val _sql: String = "SELECT id, creationMillis, day FROM timeline_items ORDER BY day DESC, id DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreationMillis: Int = getColumnIndexOrThrow(_stmt, "creationMillis")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _result: MutableList<TimelineItemIdDateDay> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimelineItemIdDateDay
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: Long
          _tmpDay = _stmt.getLong(_columnIndexOfDay)
          // creationMillis is read as nullable because rows without a resource store NULL in every
          // resource column.
          val _tmpCreationMillis: Long? = if (_stmt.isNull(_columnIndexOfCreationMillis)) null else _stmt.getLong(_columnIndexOfCreationMillis)
          // The day column is read as Long and narrowed to Int for the constructor.
          _item = TimelineItemIdDateDay(_tmpId, _tmpCreationMillis, _tmpDay.toInt())
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one page in descending day order. Ties within a day are broken by descending id, so
   * pages do not shift.
   */
  override fun getItemsAtPositionSortedByDate(position: Int, loadSize: Int): List<TimelineItem> {
    val _sql: String = "SELECT * FROM timeline_items ORDER BY day DESC, id DESC LIMIT ? OFFSET ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // loadSize fills LIMIT and position fills OFFSET. For example, position 40 and loadSize 20
        // return rows 41 to 60 of the ordering.
        _stmt.bindLong(_argIndex, loadSize.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, position.toLong())
        // SELECT * does not fix the column order, so each index is looked up by name. The lookup
        // throws if a column is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfResourceId: Int = getColumnIndexOrThrow(_stmt, "resourceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfETag: Int = getColumnIndexOrThrow(_stmt, "eTag")
        val _columnIndexOfThumbnailUri: Int = getColumnIndexOrThrow(_stmt, "thumbnailUri")
        val _columnIndexOfCreationMillis: Int = getColumnIndexOrThrow(_stmt,
            "creationMillis")
        val _columnIndexOfParentResourceId: Int = getColumnIndexOrThrow(_stmt,
            "parentResourceId")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<TimelineItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimelineItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: Int
          _tmpDay = _stmt.getLong(_columnIndexOfDay).toInt()
          val _tmpResource: TimelineResource?
          if (_stmt.isNull(_columnIndexOfResourceId) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfMimeType) && _stmt.isNull(_columnIndexOfETag) && _stmt.isNull(_columnIndexOfThumbnailUri) && _stmt.isNull(_columnIndexOfCreationMillis) && _stmt.isNull(_columnIndexOfParentResourceId) && _stmt.isNull(_columnIndexOfDescription)) {
            _tmpResource = null
          } else {
            val _tmpResourceId: Long
            _tmpResourceId = _stmt.getLong(_columnIndexOfResourceId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMimeType: Int
            _tmpMimeType = _stmt.getLong(_columnIndexOfMimeType).toInt()
            val _tmpETag: String
            _tmpETag = _stmt.getText(_columnIndexOfETag)
            val _tmpThumbnailUri: String?
            if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null
            } else {
              _tmpThumbnailUri = _stmt.getText(_columnIndexOfThumbnailUri)
            }
            val _tmpCreationMillis: Long
            _tmpCreationMillis = _stmt.getLong(_columnIndexOfCreationMillis)
            val _tmpParentResourceId: Long
            _tmpParentResourceId = _stmt.getLong(_columnIndexOfParentResourceId)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            _tmpResource = TimelineResource(_tmpResourceId,_tmpName,_tmpMimeType,_tmpETag,_tmpThumbnailUri,_tmpCreationMillis,_tmpParentResourceId,_tmpDescription)
          }
          _item = TimelineItem(_tmpId,_tmpDay,_tmpResource)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row, while the table itself stays in place.
   */
  override fun deleteTimelineTable() {
    val _sql: String = "DELETE FROM timeline_items"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Copies the caller's SimpleSQLiteQuery into a RoomRawQuery so its SQL and bindings can run on a
   * Room connection. It returns column 0 of the first row as a Long, or 0 when the query yields no
   * rows.
   */
  override fun hasPersistedContent(query: SimpleSQLiteQuery): Long {
    val rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The caller's arguments must be bound before the step, or the placeholders would run
        // unbound.
        rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
