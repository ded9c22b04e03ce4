/*
 * Builds and fills a parameterized SQL UPDATE so Room can write a whole FolderEntity back to its
 * row in the `folder` table. createQuery supplies the statement with 21 placeholders, and bind
 * fills them in the same order from the entity, ending with the id again for the WHERE clause. The
 * two methods must stay in step: a column added or reordered in one needs the same change in the
 * other.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.FolderEntity

internal class FolderUpdateAdapter : EntityDeleteOrUpdateAdapter<FolderEntity>() {
    override fun createQuery(): String {
        // OR ABORT makes a constraint conflict fail this statement rather than replace or ignore
        // the row. `_id` is set to the same value it is matched on, so the id never changes.
        return "UPDATE OR ABORT `folder` SET `_id` = ?,`remote_folder_uid` = ?,`account_uid` = ?,`account_id` = ?,`name` = ?,`path` = ?,`type` = ?,`unread_count` = ?,`total_mail_count` = ?,`is_sync_enabled` = ?,`parent_folder_id` = ?,`last_synced` = ?,`depth` = ?,`currently_refreshing` = ?,`sorting_path` = ?,`etag` = ?,`expire_days` = ?,`last_visit` = ?,`sync_point` = ?,`x_trinity_mail_box_revision` = ? WHERE `_id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.remoteFolderUid)
        statement.bindText(3, entity.accountUid)
        statement.bindLong(4, entity.accountId)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.path)
        statement.bindLong(7, entity.type.toLong())
        statement.bindLong(8, entity.unreadCount.toLong())
        statement.bindLong(9, entity.totalMailCount.toLong())
        // Booleans are stored as integers, true as 1 and false as 0, and the refreshing flag below
        // follows the same rule.
        statement.bindLong(10, if (entity.isSyncEnabled) 1 else 0)
        statement.bindLong(11, entity.parentFolderId)
        statement.bindLong(12, entity.lastSynced)
        statement.bindLong(13, entity.depth.toLong())
        statement.bindLong(14, if (entity.currentlyRefreshing) 1 else 0)
        statement.bindText(15, entity.sortingPath)
        // A null etag binds SQL NULL, and a present etag binds its text; expire days and the
        // revision are handled the same way.
        val tmpEtag = entity.etag
        if (tmpEtag == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, tmpEtag)
        }
        val tmpExpireDays = entity.expireDays
        if (tmpExpireDays == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, tmpExpireDays.toLong())
        }
        statement.bindLong(18, entity.lastVisit)
        statement.bindLong(19, entity.syncPoint)
        val tmpXTrinityMailBoxRevision = entity.xTrinityMailBoxRevision
        if (tmpXTrinityMailBoxRevision == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, tmpXTrinityMailBoxRevision)
        }
        // WHERE `_id` = ?
        statement.bindLong(21, entity.id)
    }
}
