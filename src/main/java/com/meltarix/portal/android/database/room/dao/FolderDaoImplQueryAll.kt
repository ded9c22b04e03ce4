/*
 * Reads every row of the folder table, ordered by sorting_path, into a list of FolderEntity
 * objects, using an open SQLite connection passed as the single argument. Column positions are
 * looked up by name once, then each step of the statement copies one row's columns into locals and
 * builds an entity from them. The statement is closed in every case, including when a lookup or a
 * read throws.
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
 * Holds no state, so one instance can be reused for any number of reads.
 */
class FolderDaoImplQueryAll() : Function1<Any?, Any?> {
  override operator fun invoke(p0: Any?): Any? {
    // The argument must be a SQLiteConnection; anything else throws ClassCastException before a
    // statement is prepared.
    val _connection = p0 as SQLiteConnection
    val _stmt = _connection.prepare("SELECT * FROM folder ORDER BY sorting_path")
    try {
      // Indexes are resolved by column name rather than position, so the mapping still holds if
      // the table's column order differs; a missing column throws before any row is read.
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
      // An empty table leaves this list empty rather than returning null.
      val _result: MutableList<FolderEntity> = mutableListOf()
      // step returns false once the rows run out, which ends the loop.
      while (_stmt.step()) {
        val _item: FolderEntity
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
        // Integer columns come back as Long, and toInt keeps only the low 32 bits, so a stored
        // 4294967297 would become 1.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpTotalMailCount: Int
        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
        val _tmpIsSyncEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
        // Any nonzero stored value counts as true, so 2 reads as true and only 0 reads as false.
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
        // etag, expire_days and x_trinity_mail_box_revision are the only columns checked with
        // isNull; each yields null for SQL NULL and the column value otherwise.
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
        // Arguments are positional, so their order has to match FolderEntity's constructor
        // parameters; swapping two of the same type would compile yet put data in the wrong
        // fields.
        _item =
            FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit,_tmpSyncPoint,_tmpXTrinityMailBoxRevision)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the statement whether the loop finishes or a read throws.
      _stmt.close()
    }
  }
}
