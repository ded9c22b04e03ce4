/*
 * Builds and binds the statement that adds one virtualFolders row per entity; the OR IGNORE clause
 * makes SQLite silently skip a row that breaks a constraint such as a duplicate key, rather than
 * fail. The bind method fills nineteen placeholders in the order of the column list, so a column
 * added to the query must be bound at the matching index.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

class VirtualFolderInsertAdapter : EntityInsertAdapter<VirtualFolderEntity>() {
  // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `virtualFolders` (`_id`,`remoteVirtualFolderUid`,`accountUuid`,`accountId`,`name`,`remoteQuery`,`type`,`unreadCount`,`totalMailCount`,`currentlyRefreshing`,`lastSynced`,`lastVisit`,`etag`,`sortKey`,`newMessages`,`newMailsQuery`,`clearNewQuery`,`syncPoint`,`xTrinityMailBoxRevision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: VirtualFolderEntity) {
    // With id 0 the row gets a fresh id; with id 7 and row 7 already present, nothing is inserted.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.remoteUid)
    statement.bindText(3, entity.accountUid)
    statement.bindLong(4, entity.accountId)
    statement.bindText(5, entity.name)
    statement.bindText(6, entity.remoteQuery)
    statement.bindText(7, entity.type)
    // Int counters are widened because the statement binds only Long integers.
    statement.bindLong(8, entity.unreadCount.toLong())
    statement.bindLong(9, entity.totalMailCount.toLong())
    // Booleans are stored as integers: true binds 1, false binds 0.
    val _tmp: Int = if (entity.currentlyRefreshing) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    statement.bindLong(11, entity.lastSynced)
    statement.bindLong(12, entity.lastVisit)
    // Each nullable field (etag, sortKey, xTrinityMailBoxRevision) binds SQL NULL when absent,
    // otherwise its value.
    val _tmpEtag: String? = entity.etag
    if (_tmpEtag == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpEtag)
    }
    val _tmpSortKey: Long? = entity.sortKey
    if (_tmpSortKey == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSortKey)
    }
    statement.bindLong(15, entity.newMessages.toLong())
    statement.bindText(16, entity.newMailsQuery)
    statement.bindText(17, entity.clearNewQuery)
    statement.bindLong(18, entity.syncPoint)
    val _tmpXTrinityMailBoxRevision: String? = entity.xTrinityMailBoxRevision
    if (_tmpXTrinityMailBoxRevision == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpXTrinityMailBoxRevision)
    }
  }
}
