/*
 * Turns a caller-supplied folder SELECT into a list of FolderEntity rows for one account. invoke
 * casts the incoming connection, prepares the stored sql, binds the account uid to the first
 * placeholder and each set value to the ones after it, then resolves every column index by name
 * once. Each stepped row is read column by column into the entity constructor, with NULL checks
 * only on the three nullable fields, and the statement is closed in finally whether reading
 * succeeds or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.FolderEntity

/**
 * The sql is expected to hold one placeholder for the account uid followed by one placeholder per
 * element of values, filled in the set's iteration order.
 */
public class FolderDaoImplQueryByAccountAndTypes(
  private val sql: String,
  private val accountUid: String,
  private val values: Set<Number>,
) : Function1<Any?, Any?> {
  /**
   * Returns a possibly empty list, never null; an empty list means no row matched.
   */
  public override fun invoke(connection: Any?): Any {
    val _connection: SQLiteConnection = connection as SQLiteConnection
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<FolderEntity> = ArrayList()
    try {
      // For values {1, 6}, the account uid goes to index 1, 1L to index 2 and 6L to index 3; an
      // empty set binds only index 1.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountUid)
      // The set values fill the placeholders that follow the first one
      _argIndex = 2
      for (_item: Number in values) {
        // Each value is widened to Long, so any Number subtype fits.
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // Indexes are looked up by column name once before the loop, so the column order of the
      // caller's SELECT does not matter, and a missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRemoteFolderUid: Int = getColumnIndexOrThrow(_stmt, "remote_folder_uid")
      val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "account_uid")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfTotalMailCount: Int = getColumnIndexOrThrow(_stmt, "total_mail_count")
      val _columnIndexOfIsSyncEnabled: Int = getColumnIndexOrThrow(_stmt, "is_sync_enabled")
      val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parent_folder_id")
      val _columnIndexOfLastSynced: Int = getColumnIndexOrThrow(_stmt, "last_synced")
      val _columnIndexOfDepth: Int = getColumnIndexOrThrow(_stmt, "depth")
      val _columnIndexOfCurrentlyRefreshing: Int = getColumnIndexOrThrow(_stmt, "currently_refreshing")
      val _columnIndexOfSortingPath: Int = getColumnIndexOrThrow(_stmt, "sorting_path")
      val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
      val _columnIndexOfExpireDays: Int = getColumnIndexOrThrow(_stmt, "expire_days")
      val _columnIndexOfLastVisit: Int = getColumnIndexOrThrow(_stmt, "last_visit")
      val _columnIndexOfSyncPoint: Int = getColumnIndexOrThrow(_stmt, "sync_point")
      val _columnIndexOfXTrinityMailBoxRevision: Int = getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
      // step returns false once rows run out, ending the loop; each row becomes one entity, kept
      // in query order.
      while (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpRemoteFolderUid: String
        _tmpRemoteFolderUid = _stmt.getText(_columnIndexOfRemoteFolderUid)
        val _tmpAccountUid: String
        _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
        val _tmpAccountId: Long
        _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        val _tmpType: Int
        // Integer columns are read as 64-bit values and narrowed with toInt to fit the entity's
        // Int fields.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpTotalMailCount: Int
        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
        val _tmpIsSyncEnabled: Boolean
        // Flags are stored as integers; any nonzero value, such as 1 or 2, reads as true and only
        // 0 reads as false.
        _tmpIsSyncEnabled = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt() != 0
        val _tmpParentFolderId: Long
        _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
        val _tmpLastSynced: Long
        _tmpLastSynced = _stmt.getLong(_columnIndexOfLastSynced)
        val _tmpDepth: Int
        _tmpDepth = _stmt.getLong(_columnIndexOfDepth).toInt()
        val _tmpCurrentlyRefreshing: Boolean
        _tmpCurrentlyRefreshing = _stmt.getLong(_columnIndexOfCurrentlyRefreshing).toInt() != 0
        val _tmpSortingPath: String
        _tmpSortingPath = _stmt.getText(_columnIndexOfSortingPath)
        // Only etag, expire_days and the revision column are checked with isNull because they map
        // to nullable fields; the other columns are read directly.
        val _tmpEtag: String?
        if (_stmt.isNull(_columnIndexOfEtag)) {
          _tmpEtag = null
        } else {
          _tmpEtag = _stmt.getText(_columnIndexOfEtag)
        }
        val _tmpExpireDays: Int?
        if (_stmt.isNull(_columnIndexOfExpireDays)) {
          _tmpExpireDays = null
        } else {
          _tmpExpireDays = _stmt.getLong(_columnIndexOfExpireDays).toInt()
        }
        val _tmpLastVisit: Long
        _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
        val _tmpSyncPoint: Long
        _tmpSyncPoint = _stmt.getLong(_columnIndexOfSyncPoint)
        val _tmpXTrinityMailBoxRevision: String?
        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
          _tmpXTrinityMailBoxRevision = null
        } else {
          _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
        }
        _result.add(FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit,_tmpSyncPoint,_tmpXTrinityMailBoxRevision))
      }
      return _result
    } finally {
      // Closing in finally releases the statement even when a column lookup or read throws.
      _stmt.close()
    }
  }
}
