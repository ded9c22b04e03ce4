/*
 * Loads a single folder by its _id column. invoke casts the untyped connection, binds folderId,
 * resolves all twenty column positions by name, steps once and, when a row comes back, maps it
 * into a FolderEntity; otherwise it returns null.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.FolderEntity

/**
 * Loads the folder with the given _id, or returns null when no such row exists.
 */
public class FolderDaoImplQueryById(
  private val folderId: Long,
) : Function1<Any?, Any?> {
  /**
   * The result is a FolderEntity or null typed as Any?, so callers must cast it back.
   */
  public override fun invoke(connection: Any?): Any? {
    // An argument of any other type throws a ClassCastException here, before anything is prepared.
    val _connection: SQLiteConnection = connection as SQLiteConnection
    // Only the first row stepped is read. Any further row is ignored.
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM folder WHERE _id = ?")
    try {
      // The query has a single placeholder, and SQLite bind positions start at 1, so the index is
      // the literal 1.
      _stmt.bindLong(1, folderId)
      // Positions are looked up by name, so the table's column order does not matter. A missing
      // column throws before any row is read.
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
      val _result: FolderEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        // When a row matched, this equals folderId, because the query filters on _id.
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
        // The 64-bit value is cut to 32 bits, so a stored 4294967297 reads as 1.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpTotalMailCount: Int
        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
        val _tmpIsSyncEnabled: Boolean
        // Any nonzero stored value reads as true.
        _tmpIsSyncEnabled = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt() != 0
        val _tmpParentFolderId: Long
        _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
        val _tmpLastSynced: Long
        _tmpLastSynced = _stmt.getLong(_columnIndexOfLastSynced)
        val _tmpDepth: Int
        // Depth is narrowed the same way as the counts and the type.
        _tmpDepth = _stmt.getLong(_columnIndexOfDepth).toInt()
        val _tmpCurrentlyRefreshing: Boolean
        // Nonzero means true, tested after narrowing, so 2 gives true and 4294967296 gives false.
        _tmpCurrentlyRefreshing = _stmt.getLong(_columnIndexOfCurrentlyRefreshing).toInt() != 0
        val _tmpSortingPath: String
        // Sorting path gets no NULL check, like name and path.
        _tmpSortingPath = _stmt.getText(_columnIndexOfSortingPath)
        // Etag, expire days and the revision are the only fields checked for NULL, so only these
        // three may come out as null.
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
          // Narrowed to Int only when the column is not NULL, so 30 stays 30.
          _tmpExpireDays = _stmt.getLong(_columnIndexOfExpireDays).toInt()
        }
        val _tmpLastVisit: Long
        // Last visit and sync point stay Long with no narrowing, so their full 64-bit range is
        // kept.
        _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
        val _tmpSyncPoint: Long
        _tmpSyncPoint = _stmt.getLong(_columnIndexOfSyncPoint)
        val _tmpXTrinityMailBoxRevision: String?
        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
          _tmpXTrinityMailBoxRevision = null
        } else {
          _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
        }
        // Arguments are positional and must match the FolderEntity constructor order; two swapped
        // values of the same type would still compile.
        _result = FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit,_tmpSyncPoint,_tmpXTrinityMailBoxRevision)
      } else {
        // No matching row yields null instead of an exception.
        _result = null
      }
      // Returning from inside try means the finally block closes the statement after the entity is
      // built.
      return _result
    } finally {
      // The statement is closed on every path, including when a read throws.
      _stmt.close()
    }
  }
}
