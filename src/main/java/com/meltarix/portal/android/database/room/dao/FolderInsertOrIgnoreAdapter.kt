/*
 * Inserts folder rows and skips any row whose insert would break a constraint. Room takes the SQL
 * from createQuery and calls bind once per entity to fill the twenty placeholders. The column list
 * and the bind indexes must stay in the same order, so adding or moving a column means changing
 * both together.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.FolderEntity

class FolderInsertOrIgnoreAdapter : EntityInsertAdapter<FolderEntity>() {
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, id 0
     * gets the next free rowid, while id 42 is kept as 42 and the row is skipped if 42 already
     * exists.
     */
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`,`sync_point`,`x_trinity_mail_box_revision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.remoteFolderUid)
        statement.bindText(3, entity.accountUid)
        statement.bindLong(4, entity.accountId)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.path)
        // Int fields are widened with toLong because they are bound through bindLong.
        statement.bindLong(7, entity.type.toLong())
        statement.bindLong(8, entity.unreadCount.toLong())
        statement.bindLong(9, entity.totalMailCount.toLong())
        // Booleans are stored as INTEGER 1 or 0.
        val isSyncEnabledValue = if (entity.isSyncEnabled) 1L else 0L
        statement.bindLong(10, isSyncEnabledValue)
        statement.bindLong(11, entity.parentFolderId)
        statement.bindLong(12, entity.lastSynced)
        statement.bindLong(13, entity.depth.toLong())
        val currentlyRefreshingValue = if (entity.currentlyRefreshing) 1L else 0L
        statement.bindLong(14, currentlyRefreshingValue)
        statement.bindText(15, entity.sortingPath)
        // etag, expireDays and the revision are nullable, so each one is bound as SQL NULL when
        // absent instead of going through bindText or bindLong.
        val _tmpEtag = entity.etag
        if (_tmpEtag == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpEtag)
        }
        val _tmpExpireDays = entity.expireDays
        if (_tmpExpireDays == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, _tmpExpireDays.toLong())
        }
        statement.bindLong(18, entity.lastVisit)
        statement.bindLong(19, entity.syncPoint)
        val _tmpXTrinityMailBoxRevision = entity.xTrinityMailBoxRevision
        if (_tmpXTrinityMailBoxRevision == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpXTrinityMailBoxRevision)
        }
    }
}
