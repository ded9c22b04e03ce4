/*
 * Finds a folder row by its remote folder uid and type on a given SQLite connection and returns it
 * as a FolderEntity, or null when none matches. The uid is bound as text and the type as an
 * integer, and column positions are resolved by name. The first result row, if any, is copied
 * column by column into the entity. The statement is closed in every outcome, including a thrown
 * error.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.FolderEntity

@Suppress(
    "ktlint:standard:max-line-length",
    "KotlinUnusedImport",
    "ktlint:standard:import-ordering",
    "ktlint:standard:property-naming",
    "ktlint:standard:indent",
    "ktlint:standard:argument-list-wrapping",
    "ktlint:standard:function-signature",
    "ktlint:standard:no-empty-first-line-in-class-body",
)
/**
 * Keeps the uid and type until invoke receives a connection to query with.
 */
class FolderDaoImplQueryByUidAndType(
  private val remoteFolderUid: String,
  private val type: Int,
) : Function1<Any?, Any?> {
  override operator fun invoke(p0: Any?): Any? {
    // Passing anything other than a SQLiteConnection throws ClassCastException.
    val _connection = p0 as SQLiteConnection
    val _stmt = _connection.prepare("SELECT * FROM folder WHERE remote_folder_uid = ? AND type = ?")
    try {
      // Binding indices start at 1 and follow the placeholder order in the SQL: remoteFolderUid
      // fills the first, type the second.
      var _argIndex = 1
      // remoteFolderUid is a non-null String, so this lookup cannot search for a NULL uid.
      _stmt.bindText(_argIndex, remoteFolderUid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, type.toLong())
      // Column positions are found by name; a column absent from the result throws here, before
      // any row is read.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRemoteFolderUid = getColumnIndexOrThrow(_stmt, "remote_folder_uid")
      val _columnIndexOfAccountUid = getColumnIndexOrThrow(_stmt, "account_uid")
      val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "account_id")
      val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPath = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUnreadCount = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfTotalMailCount = getColumnIndexOrThrow(_stmt, "total_mail_count")
      val _columnIndexOfIsSyncEnabled = getColumnIndexOrThrow(_stmt, "is_sync_enabled")
      val _columnIndexOfParentFolderId = getColumnIndexOrThrow(_stmt, "parent_folder_id")
      val _columnIndexOfLastSynced = getColumnIndexOrThrow(_stmt, "last_synced")
      val _columnIndexOfDepth = getColumnIndexOrThrow(_stmt, "depth")
      val _columnIndexOfCurrentlyRefreshing = getColumnIndexOrThrow(_stmt, "currently_refreshing")
      val _columnIndexOfSortingPath = getColumnIndexOrThrow(_stmt, "sorting_path")
      val _columnIndexOfEtag = getColumnIndexOrThrow(_stmt, "etag")
      val _columnIndexOfExpireDays = getColumnIndexOrThrow(_stmt, "expire_days")
      val _columnIndexOfLastVisit = getColumnIndexOrThrow(_stmt, "last_visit")
      val _columnIndexOfSyncPoint = getColumnIndexOrThrow(_stmt, "sync_point")
      val _columnIndexOfXTrinityMailBoxRevision = getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
      val _result: FolderEntity?
      if (_stmt.step()) {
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
        // The Long-to-Int narrowing keeps the low 32 bits, so a stored 4294967297 would become 1.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpTotalMailCount: Int
        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
        val _tmpIsSyncEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
        // Any nonzero integer, for example 2, reads as true; 0 reads as false.
        _tmpIsSyncEnabled = _tmp != 0
        val _tmpParentFolderId: Long
        _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
        val _tmpLastSynced: Long
        _tmpLastSynced = _stmt.getLong(_columnIndexOfLastSynced)
        val _tmpDepth: Int
        _tmpDepth = _stmt.getLong(_columnIndexOfDepth).toInt()
        val _tmpCurrentlyRefreshing: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfCurrentlyRefreshing).toInt()
        _tmpCurrentlyRefreshing = _tmp_1 != 0
        val _tmpSortingPath: String
        _tmpSortingPath = _stmt.getText(_columnIndexOfSortingPath)
        // Only etag, expire_days and x_trinity_mail_box_revision are tested with isNull, which
        // turns SQL NULL into Kotlin null.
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
        // The arguments are matched by position to FolderEntity's constructor, so a change to its
        // parameter order must be mirrored here.
        _result =
            FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit,_tmpSyncPoint,_tmpXTrinityMailBoxRevision)
      } else {
        // When no row matches, the result is null instead of a thrown error.
        _result = null
      }
      return _result
    } finally {
      // Closing here runs on every path, so the prepared statement is released even if a read
      // throws.
      _stmt.close()
    }
  }
}
