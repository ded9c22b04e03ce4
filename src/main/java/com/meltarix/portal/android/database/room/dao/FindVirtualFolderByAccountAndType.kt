/*
 * Reads the virtual folder for an account id and type through a prepared statement and maps it to
 * a VirtualFolderEntity, or returns null when no row matches. The instance holds only the two
 * values to bind, and invoke runs them against the connection it is given. Column positions are
 * looked up by name before the single step, then each column is read into a local and passed by
 * position to the entity constructor. Only etag, sortKey and xTrinityMailBoxRevision are checked
 * for NULL.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

@Suppress("NAME_SHADOWING", "DEPRECATION")
class FindVirtualFolderByAccountAndType(private val accountId: Long,private val type: String): Function1<SQLiteConnection, VirtualFolderEntity?> {
  /**
   * Steps at most once, so even without the LIMIT only the first matching row would be read.
   */
  override fun invoke(_connection: SQLiteConnection): VirtualFolderEntity? {
    // Without ORDER BY, when several rows share accountId and type, the row LIMIT 1 keeps is
    // whichever SQLite yields first.
    val _sql: String = "SELECT * FROM virtualFolders WHERE accountId = ? AND type = ? LIMIT 1"
    // Prepared outside the try, so the finally only runs once there is a statement to close.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Parameter indexes are 1-based and follow the order of the ? placeholders in the query.
      var _argIndex: Int = 1
      // For example, accountId 7 and type "inbox" select the row where accountId = 7 AND type =
      // 'inbox'.
      _stmt.bindLong(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, type)
      // Columns are resolved by name because SELECT * fixes no column order in this code. A
      // missing column throws here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRemoteUid: Int = getColumnIndexOrThrow(_stmt, "remoteVirtualFolderUid")
      val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfRemoteQuery: Int = getColumnIndexOrThrow(_stmt, "remoteQuery")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
      val _columnIndexOfTotalMailCount: Int = getColumnIndexOrThrow(_stmt, "totalMailCount")
      val _columnIndexOfCurrentlyRefreshing: Int = getColumnIndexOrThrow(_stmt, "currentlyRefreshing")
      val _columnIndexOfLastSynced: Int = getColumnIndexOrThrow(_stmt, "lastSynced")
      val _columnIndexOfLastVisit: Int = getColumnIndexOrThrow(_stmt, "lastVisit")
      val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
      val _columnIndexOfSortKey: Int = getColumnIndexOrThrow(_stmt, "sortKey")
      val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
      val _columnIndexOfNewMailsQuery: Int = getColumnIndexOrThrow(_stmt, "newMailsQuery")
      val _columnIndexOfClearNewQuery: Int = getColumnIndexOrThrow(_stmt, "clearNewQuery")
      val _columnIndexOfSyncPoint: Int = getColumnIndexOrThrow(_stmt, "syncPoint")
      val _columnIndexOfXTrinityMailBoxRevision: Int = getColumnIndexOrThrow(_stmt, "xTrinityMailBoxRevision")
      // Set exactly once, on one of the two branches of the step check.
      val _result: VirtualFolderEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        // Columns read without an isNull check feed non-null parameters; only the three nullable
        // columns further down are tested first.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpRemoteUid: String
        _tmpRemoteUid = _stmt.getText(_columnIndexOfRemoteUid)
        val _tmpAccountUid: String
        _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
        val _tmpAccountId: Long
        _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpRemoteQuery: String
        _tmpRemoteQuery = _stmt.getText(_columnIndexOfRemoteQuery)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpUnreadCount: Int
        // toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE comes back
        // wrapped, e.g. 2147483648 reads as -2147483648.
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpTotalMailCount: Int
        // The same 32-bit narrowing applies here and to newMessages below.
        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
        val _tmpCurrentlyRefreshing: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCurrentlyRefreshing).toInt()
        // Any nonzero value reads as true. The adapters write only 1 or 0.
        _tmpCurrentlyRefreshing = _tmp != 0
        val _tmpLastSynced: Long
        // lastSynced, lastVisit and syncPoint keep their full 64-bit values.
        _tmpLastSynced = _stmt.getLong(_columnIndexOfLastSynced)
        val _tmpLastVisit: Long
        _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
        val _tmpEtag: String?
        if (_stmt.isNull(_columnIndexOfEtag)) {
          _tmpEtag = null
        } else {
          _tmpEtag = _stmt.getText(_columnIndexOfEtag)
        }
        val _tmpSortKey: Long?
        if (_stmt.isNull(_columnIndexOfSortKey)) {
          _tmpSortKey = null
        } else {
          _tmpSortKey = _stmt.getLong(_columnIndexOfSortKey)
        }
        val _tmpNewMessages: Int
        _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
        val _tmpNewMailsQuery: String
        _tmpNewMailsQuery = _stmt.getText(_columnIndexOfNewMailsQuery)
        val _tmpClearNewQuery: String
        _tmpClearNewQuery = _stmt.getText(_columnIndexOfClearNewQuery)
        val _tmpSyncPoint: Long
        _tmpSyncPoint = _stmt.getLong(_columnIndexOfSyncPoint)
        val _tmpXTrinityMailBoxRevision: String?
        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
          _tmpXTrinityMailBoxRevision = null
        } else {
          _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
        }
        // The arguments are matched by position, not by name. Swapping two of the same type, such
        // as lastSynced and lastVisit, would still compile but mix up the values.
        _result = VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery,_tmpSyncPoint,_tmpXTrinityMailBoxRevision)
      } else {
        // step returned false, so no row has this accountId and type.
        _result = null
      }
      return _result
    } finally {
      // Runs on return and on exception, so the statement is closed on every path.
      _stmt.close()
    }
  }
}
