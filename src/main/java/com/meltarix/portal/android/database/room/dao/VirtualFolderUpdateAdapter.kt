/*
 * Overwrites every column of the virtualFolders row whose `_id` equals the entity's id. Under OR
 * ABORT, a constraint violation stops the statement and undoes its own changes but keeps earlier
 * changes in the transaction. Unlike the insert adapters there is no nullif, so id 0 only matches
 * a row stored with id 0.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

class VirtualFolderUpdateAdapter : EntityDeleteOrUpdateAdapter<VirtualFolderEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `virtualFolders` SET `_id` = ?,`remoteVirtualFolderUid` = ?,`accountUuid` = ?,`accountId` = ?,`name` = ?,`remoteQuery` = ?,`type` = ?,`unreadCount` = ?,`totalMailCount` = ?,`currentlyRefreshing` = ?,`lastSynced` = ?,`lastVisit` = ?,`etag` = ?,`sortKey` = ?,`newMessages` = ?,`newMailsQuery` = ?,`clearNewQuery` = ?,`syncPoint` = ?,`xTrinityMailBoxRevision` = ? WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: VirtualFolderEntity) {
    // The SET list also writes `_id`, and it gets the same id as the WHERE clause, so the key is
    // rewritten unchanged.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.remoteUid)
    statement.bindText(3, entity.accountUid)
    statement.bindLong(4, entity.accountId)
    statement.bindText(5, entity.name)
    statement.bindText(6, entity.remoteQuery)
    statement.bindText(7, entity.type)
    statement.bindLong(8, entity.unreadCount.toLong())
    statement.bindLong(9, entity.totalMailCount.toLong())
    val _tmp: Int = if (entity.currentlyRefreshing) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    statement.bindLong(11, entity.lastSynced)
    statement.bindLong(12, entity.lastVisit)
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
    // Index 20 is the WHERE placeholder, so an entity whose id has no row updates zero rows rather
    // than failing.
    statement.bindLong(20, entity.id)
  }
}
