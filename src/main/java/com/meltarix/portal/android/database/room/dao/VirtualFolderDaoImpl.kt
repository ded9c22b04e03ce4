/*
 * Implements the virtual-folder DAO on a Room database: most methods prepare an SQLite statement
 * on a connection that Room supplies, bind arguments by 1-based position, step it and close it.
 * Writes run through performSuspending or performBlocking inside a transaction, and reads run
 * outside one, except getMailIds. The Flow methods use createFlow, so their query runs again
 * whenever a listed table changes. Whole-row writes go through three statement adapters whose bind
 * order must match their SQL column lists. Rows are read back by entityFromStatement for SELECT *
 * queries, by a lenient converter for raw queries, and by MailDao_Impl's converter for mail rows.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

import kotlinx.coroutines.flow.Flow

/**
 * The Data Access Object for the [VirtualFolderEntity] class.
 */
public class VirtualFolderDao_Impl(
    private val db: RoomDatabase
) : VirtualFolderDao() {
    /**
     * Writes a whole folder row, binding its 19 parameters in the order of the column list. OR
     * IGNORE skips a row that breaks a constraint instead of failing the statement. nullif(?, 0)
     * turns an id of 0 into NULL, so SQLite assigns a fresh _id. An entity with id 0 therefore
     * inserts as a new row, while any other id is stored as given.
     */
    internal val insertAdapter = object : EntityInsertAdapter<VirtualFolderEntity>() {
        override fun createQuery() = "INSERT OR IGNORE INTO `virtualFolders` (`_id`,`remoteVirtualFolderUid`," +
            "`accountUuid`,`accountId`,`name`,`remoteQuery`,`type`,`unreadCount`,`totalMailCount`," +
            "`currentlyRefreshing`,`lastSynced`,`lastVisit`,`etag`,`sortKey`,`newMessages`," +
            "`newMailsQuery`,`clearNewQuery`,`syncPoint`,`xTrinityMailBoxRevision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?,?)"

        // Parameter numbers follow the column list in createQuery, so adding or reordering a
        // column means renumbering every later bind here, in updateAdapter and in both row
        // readers.
        override fun bind(statement: SQLiteStatement, entity: VirtualFolderEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.remoteUid)
            statement.bindText(3, entity.accountUid)
            statement.bindLong(4, entity.accountId)
            statement.bindText(5, entity.name)
            statement.bindText(6, entity.remoteQuery)
            statement.bindText(7, entity.type)
            statement.bindLong(8, entity.unreadCount.toLong())
            statement.bindLong(9, entity.totalMailCount.toLong())
            // The Boolean is stored as INTEGER 1 or 0, and both row readers map any nonzero value
            // back to true.
            val tmp = if (entity.currentlyRefreshing) 1L else 0L
            statement.bindLong(10, tmp)
            statement.bindLong(11, entity.lastSynced)
            statement.bindLong(12, entity.lastVisit)
            // etag, sortKey and xTrinityMailBoxRevision are the only nullable fields bound here,
            // and each binds SQL NULL when absent. The text fields bound directly must be
            // non-null.
            val _tmpEtag = entity.etag
            if (_tmpEtag == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpEtag)
            }
            val _tmpSortKey = entity.sortKey
            if (_tmpSortKey == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, _tmpSortKey)
            }
            statement.bindLong(15, entity.newMessages.toLong())
            statement.bindText(16, entity.newMailsQuery)
            statement.bindText(17, entity.clearNewQuery)
            statement.bindLong(18, entity.syncPoint)
            val _tmpXTrinityMailBoxRevision = entity.xTrinityMailBoxRevision
            if (_tmpXTrinityMailBoxRevision == null) {
                statement.bindNull(19)
            } else {
                statement.bindText(19, _tmpXTrinityMailBoxRevision)
            }
        }
    }

    /**
     * Deletes by primary key only, so the other fields of the entity passed in are ignored. An
     * entity whose id matches no row deletes nothing.
     */
    internal val deleteAdapter = object : EntityDeleteOrUpdateAdapter<VirtualFolderEntity>() {
        override fun createQuery(): String = "DELETE FROM `virtualFolders` WHERE `_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: VirtualFolderEntity) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Rewrites every column of the row found by the entity's id. The id is bound twice, once as
     * the new _id value (parameter 1) and once in the WHERE clause (parameter 20). OR REPLACE
     * means that if the new values clash with a uniqueness constraint held by another row, SQLite
     * deletes that other row and then applies the update.
     */
    internal val updateAdapter = object : EntityDeleteOrUpdateAdapter<VirtualFolderEntity>() {
        override fun createQuery() = "UPDATE OR REPLACE `virtualFolders` SET `_id` = nullif(?, 0)," +
            "`remoteVirtualFolderUid` = ?,`accountUuid` = ?,`accountId` = ?,`name` = ?,`remoteQuery` = " +
            "?,`type` = ?,`unreadCount` = ?,`totalMailCount` = ?,`currentlyRefreshing` = ?,`lastSynced` " +
            "= ?,`lastVisit` = ?,`etag` = ?,`sortKey` = ?,`newMessages` = ?,`newMailsQuery` = ?,`clearNewQuery`" +
            " = ?,`syncPoint` = ?,`xTrinityMailBoxRevision` = ? WHERE `_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: VirtualFolderEntity) {
            // Parameters 1 to 19 mirror the insert adapter's order and values, so both bind
            // methods must be changed together.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.remoteUid)
            statement.bindText(3, entity.accountUid)
            statement.bindLong(4, entity.accountId)
            statement.bindText(5, entity.name)
            statement.bindText(6, entity.remoteQuery)
            statement.bindText(7, entity.type)
            statement.bindLong(8, entity.unreadCount.toLong())
            statement.bindLong(9, entity.totalMailCount.toLong())
            val local3 = if (entity.currentlyRefreshing) 1L else 0L
            statement.bindLong(10, local3)
            statement.bindLong(11, entity.lastSynced)
            statement.bindLong(12, entity.lastVisit)
            val localEtag = entity.etag
            if (localEtag == null) statement.bindNull(13) else statement.bindText(13, localEtag)
            val localSortKey = entity.sortKey
            if (localSortKey == null) statement.bindNull(14) else statement.bindLong(14, localSortKey)
            statement.bindLong(15, entity.newMessages.toLong())
            statement.bindText(16, entity.newMailsQuery)
            statement.bindText(17, entity.clearNewQuery)
            statement.bindLong(18, entity.syncPoint)
            val localXTrinityMailBoxRevision = entity.xTrinityMailBoxRevision
            if (localXTrinityMailBoxRevision == null) statement.bindNull(19) else
                statement.bindText(19, localXTrinityMailBoxRevision)
            // The WHERE parameter comes last because it follows the SET list in the SQL.
            statement.bindLong(20, entity.id)
        }
    }

    /**
     * Returns the new row id, or -1 when the folder conflicts with a stored one.
     */
    override suspend fun insert(obj: VirtualFolderEntity): Long = performSuspending(db, false, true) { connection ->
        insertAdapter.insertAndReturnId(connection, obj)
    }

    /**
     * handleMultiple runs the update once per entity in a single transaction and returns the sum
     * of the rows changed. Entities whose id matches no row add 0 to the count.
     */
    override suspend fun update(vararg obj: VirtualFolderEntity): Int = performSuspending(db, false, true) { connection ->
        updateAdapter.handleMultiple(connection, obj)
    }

    /**
     * Read-only and not in a transaction. The ORDER BY sorts folders that have a sortKey first,
     * because "sortKey IS NULL" is 0 for them and 1 otherwise, and then by ascending sortKey. For
     * example, keys 3, null and 1 come back as 1, 3, null. The SQL leaves the order among null-key
     * folders unspecified.
     */
    override suspend fun getVirtualFolders(accountId: String) =
        performSuspending(db, true, false) { connection ->
            val _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey IS NULL ASC, sortKey ASC"
            // SQLite parameters are 1-based, so the single account argument binds at index 1.
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountId)

            buildList {
                while (_stmt.step()) {
                    // Each row goes through entityFromStatement, which throws if a column named
                    // there is missing from the result. SELECT * returns every table column, so
                    // the lookup succeeds here.
                    val _item = entityFromStatement(_stmt)
                    add(_item)
                }
            }.also { _stmt.close() }
        }

    /**
     * _id is the primary key, so at most one row matches. firstOrNull yields null when the id does
     * not exist.
     */
    override suspend fun getVirtualFolder(id: Long): VirtualFolderEntity? =
        performSuspending(db, true, false) { connection ->
            val _sql = "SELECT * FROM virtualFolders WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, id)

            buildList {
                while (_stmt.step()) {
                    val _item = entityFromStatement(_stmt)
                    add(_item)
                }
            }.firstOrNull().also { _stmt.close() }
        }

    /**
     * The SQL string is built once, while the block passed to createFlow prepares a new statement
     * on each run. The flow emits again after any write to virtualFolders, even one that leaves
     * this row unchanged, and emits null once the row is deleted.
     */
    override fun getVirtualFolderFlow(id: Long): Flow<VirtualFolderEntity?> {
        val _sql = "SELECT * FROM virtualFolders WHERE _id = ?"
        return createFlow(db, false, arrayOf("virtualFolders")) { connection ->
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, id)

            buildList {
                while (_stmt.step()) {
                    val _item = entityFromStatement(_stmt)
                    add(_item)
                }
            }.firstOrNull().also { _stmt.close() }
        }
    }

    /**
     * Emits the account's folders in the same sortKey order as getVirtualFolders, re-querying
     * after every change to virtualFolders.
     */
    override fun getVirtualFoldersFlow(
        accountUuid: String
    ): Flow<List<VirtualFolderEntity?>> {
        val _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey IS NULL ASC, sortKey ASC"
        return createFlow(db, false, arrayOf("virtualFolders")) { connection ->
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountUuid)

            buildList {
                while (_stmt.step()) {
                    val _item = entityFromStatement(_stmt)
                    add(_item)
                }
            }.also { _stmt.close() }
        }
    }

    /**
     * Runs the same SQL and tracks the same table as getVirtualFoldersFlow, so both flows emit
     * identical lists.
     */
    override fun getAllVirtualFoldersFlow(
        accountUuid: String
    ): Flow<List<VirtualFolderEntity?>> {
        val _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey IS NULL ASC, sortKey ASC"
        return createFlow(db, false, arrayOf("virtualFolders")) { connection ->
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountUuid)

            buildList {
                while (_stmt.step()) {
                    val _item = entityFromStatement(_stmt)
                    add(_item)
                }
            }.also { _stmt.close() }
        }
    }

    /**
     * Streams the newest mails of one virtual folder, filtered by unread, attachment and starred
     * values. The IN lists are sized to the argument lists when the flow is created, so the lists'
     * sizes are fixed for this flow while their values are bound on each run. The inner query
     * joins mail rows to the folder through mailVirtualFolderXRef and applies the filters and
     * LIMIT. The outer SELECT then keeps the listed mail columns plus the folder's type as
     * virtualFolderType.
     */
    override fun getMailsFlow(
        virtualFolderId: Long,
        states: List<Int>,
        filterByAttachments: List<Int>,
        filterByStarred: List<Int>,
        limit: Int
    ): Flow<List<MailEntity?>> {
        val builder = StringBuilder()
        // A mail with no cross-reference row gets a NULL virtualFolderId from the LEFT OUTER JOIN
        // and fails "virtualFolderId = ?", so only linked mails are returned. If an argument list
        // is empty, its "IN ()" is an empty set and the query returns no rows.
        builder.append(
            "SELECT `_id`, `remote_mail_uid`, `folderId`, `folderPath`, `folderType`, `account_id`, " +
                "`account_uid`, `subject`, `sender`, `email_from`, `replyTo`, `email_to`, `cc`, `bcc`, `date`, " +
                "`internalDate`, `priority`, `dispositionNotificationExpected`, `body`, `preview`, " +
                "`hasAttachments`, `hasNonInlineAttachments`, `isUnread`, `isForwarded`, `isAnswered`, " +
                "`isStarred`, `syncStatus`, `isSynced`, `isVisible`, `isHidden`, `sealUri`, `trusted`, " +
                "`trustedLogoId`, `trustedCheckId`, `shouldShowPictures`, `bodyDownloaded`, " +
                "`preview_downloaded`, `mailBodyURI`, `pgpType`, `hasImages`, `hasHtmlDisplayPart`, " +
                "`hasDisplayParts`, `mailType`, `isOneClickNewsletterUnsubscription`, " +
                "`newsletterUnsubscribeUri`, `isNew`, `brandAvatarUri`, `contentTrusted`, `virtualFolderType` " +
                "FROM ( SELECT mail._id, remote_mail_uid, folderId, folderPath, folderType, account_id, " +
                "account_uid, subject, sender, email_from, replyTo, email_to, cc, bcc, date, internalDate, " +
                "priority, dispositionNotificationExpected, body, preview, hasAttachments, " +
                "hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced, " +
                "isVisible, isHidden, sealUri, trusted, trustedLogoId, trustedCheckId, shouldShowPictures, " +
                "bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, hasHtmlDisplayPart, " +
                "hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, " +
                "isNew, brandAvatarUri, contentTrusted, groupIds, mail_sender_id, " +
                "virtualFolders.type AS virtualFolderType FROM mail\n" +
                "        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId\n" +
                "        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId\n" +
                "        WHERE virtualFolderId = ?\n" +
                "        AND isUnread IN ("
        )
        // appendPlaceholders writes one "?" per element, comma separated, e.g. "?,?" for two
        // states.
        appendPlaceholders(builder, states.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND hasNonInlineAttachments IN (")
        appendPlaceholders(builder, filterByAttachments.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND isStarred IN (")
        appendPlaceholders(builder, filterByStarred.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        ORDER BY internalDate DESC LIMIT ")
        builder.append("?")
        // Closes the parenthesised inner query opened by "FROM (", so the LIMIT applies inside it.
        builder.append(")")
        val sql = builder.toString()
        // The flow tracks all three joined tables, so a change to a mail, to a link row or to a
        // folder's type re-runs the query.
        return createFlow(db, true, arrayOf("mail", "mailVirtualFolderXRef", "virtualFolders")) { connection ->
            val _stmt = connection.prepare(sql)
            var _argIndex = 1
            // Parameter layout: 1 is the folder id, then states, attachment values, starred values
            // and finally the limit. For example, states [0, 1], attachments [1] and starred [0,
            // 1] bind the folder at 1, states at 2 and 3, attachments at 4, starred at 5 and 6,
            // and the limit at 7.
            _stmt.bindLong(_argIndex, virtualFolderId)
            _argIndex = 2
            for (_item in states) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // Each start index is recomputed from the list sizes rather than carried over from the
            // loop. It must still match the order of the IN clauses in the SQL.
            _argIndex = 2 + states.size
            for (_item_1 in filterByAttachments) {
                _stmt.bindLong(_argIndex, _item_1.toLong())
                _argIndex++
            }
            _argIndex = 2 + states.size + filterByAttachments.size
            for (_item_2 in filterByStarred) {
                _stmt.bindLong(_argIndex, _item_2.toLong())
                _argIndex++
            }
            _argIndex = 2 + states.size + filterByAttachments.size + filterByStarred.size
            _stmt.bindLong(_argIndex, limit.toLong())
            buildList {
                while (_stmt.step()) {
                    // Mail rows are converted by MailDao_Impl's converter, which reads this result
                    // by column name.
                    val _item = MailDao_Impl.__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_stmt)
                    add(_item)
                }
            }.also { _stmt.close() }
        }
    }

    /**
     * Returns only mail ids, newest internalDate first, with an extra isNew filter between the
     * unread and attachment filters. Unlike the other reads, it runs read-only inside a
     * transaction, and it builds its SQL on each call. Any empty filter list yields an empty
     * result.
     */
    override suspend fun getMailIds(
        virtualFolderId: Long,
        states: List<Int>,
        filterByNew: List<Int>,
        filterByAttachments: List<Int>,
        filterByStarred: List<Int>,
        limit: Int
    ) = performSuspending(db, true, true) { connection ->
        val builder = StringBuilder()
        builder.append(
            " SELECT mail._id FROM mail\n" +
                "        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId\n" +
                "        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId\n" +
                "        WHERE virtualFolderId = ?\n" +
                "        AND isUnread IN ("
        )
        appendPlaceholders(builder, states.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND isNew IN (")
        appendPlaceholders(builder, filterByNew.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND hasNonInlineAttachments IN (")
        appendPlaceholders(builder, filterByAttachments.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND isStarred IN (")
        appendPlaceholders(builder, filterByStarred.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        ORDER BY internalDate DESC LIMIT ")
        builder.append("?")
        val _sql = builder.toString()
        val _stmt = connection.prepare(_sql)

        // Parameter layout: 1 is the folder id, then states, new flags, attachment values, starred
        // values, and the limit last at 2 plus the sum of the four list sizes.
        var _argIndex = 1
        _stmt.bindLong(_argIndex, virtualFolderId)
        _argIndex = 2
        for (_item in states) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        _argIndex = 2 + states.size
        for (_item_1 in filterByNew) {
            _stmt.bindLong(_argIndex, _item_1.toLong())
            _argIndex++
        }
        _argIndex = 2 + states.size + filterByNew.size
        for (_item_2 in filterByAttachments) {
            _stmt.bindLong(_argIndex, _item_2.toLong())
            _argIndex++
        }
        _argIndex = 2 + states.size + filterByNew.size + filterByAttachments.size
        for (_item_3 in filterByStarred) {
            _stmt.bindLong(_argIndex, _item_3.toLong())
            _argIndex++
        }
        _argIndex = 2 + states.size + filterByNew.size + filterByAttachments.size + filterByStarred.size
        _stmt.bindLong(_argIndex, limit.toLong())

        buildList {
            while (_stmt.step()) {
                // Column 0 is mail._id, the only column selected.
                val _item_4 = _stmt.getLong(0)
                add(_item_4)
            }
        }.also { _stmt.close() }
    }

    /**
     * Runs a caller-built query against virtualFolders, blocking the calling thread. copyFrom
     * takes the SQL and argument bindings of the support query, and the binding function replays
     * those arguments onto the new statement. Rows go through the lenient converter, because a raw
     * query may select only some columns.
     */
    override fun getList(query: SupportSQLiteQuery): List<VirtualFolderEntity> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql = _rawQuery.sql
        return performBlocking(db, true, false) { connection ->
            val _stmt = connection.prepare(_sql)
            _rawQuery.getBindingFunction().invoke(_stmt)

            buildList {
                while (_stmt.step()) {
                    val _item =
                        __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(
                            _stmt
                        )
                    add(_item)
                }
            }.also { _stmt.close() }
        }
    }

    /**
     * Looks folders up by remote uid. The SQL has no ORDER BY, so results come back in no
     * specified order. Uids with no stored folder are left out, and an empty list yields no
     * folders.
     */
    override suspend fun getVirtualFolders(virtualFolderIds: List<String>) =
        performSuspending(db, true, false) { connection ->
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("SELECT * FROM virtualFolders WHERE remoteVirtualFolderUid in (")
            val _inputSize = virtualFolderIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql = _stringBuilder.toString()
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            for (_item in virtualFolderIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            buildList {
                while (_stmt.step()) {
                    val _item_1 = entityFromStatement(_stmt)
                    add(_item_1)
                }
            }.also { _stmt.close() }
        }

    /**
     * Streams the senders of the newest matching mails, using the same join and filters as
     * getMailIds. A NULL sender is emitted as a null entry, and a sender appears once per mail, so
     * it repeats.
     */
    override fun getMailsSendersFlow(
        virtualFolderId: Long,
        states: List<Int>,
        filterByNew: List<Int>,
        filterByAttachments: List<Int>,
        filterByStarred: List<Int>,
        limit: Int
    ): Flow<List<String?>> {
        val builder = StringBuilder()
        builder.append(
            " SELECT mail.sender FROM mail\n" +
                "        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId\n" +
                "        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId\n" +
                "        WHERE virtualFolderId = ?\n" +
                "        AND isUnread IN ("
        )
        appendPlaceholders(builder, states.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND isNew IN (")
        appendPlaceholders(builder, filterByNew.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND hasNonInlineAttachments IN (")
        appendPlaceholders(builder, filterByAttachments.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        AND isStarred IN (")
        appendPlaceholders(builder, filterByStarred.size)
        builder.append(")")
        builder.append("\n")
        builder.append("        ORDER BY internalDate DESC LIMIT ")
        builder.append("?")
        val sql = builder.toString()
        return createFlow(db, true, arrayOf("mail", "mailVirtualFolderXRef", "virtualFolders")) { connection ->
            val _stmt = connection.prepare(sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, virtualFolderId)
            _argIndex = 2
            for (_item in states) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            _argIndex = 2 + states.size
            for (_item_1 in filterByNew) {
                _stmt.bindLong(_argIndex, _item_1.toLong())
                _argIndex++
            }
            _argIndex = 2 + states.size + filterByNew.size
            for (_item_2 in filterByAttachments) {
                _stmt.bindLong(_argIndex, _item_2.toLong())
                _argIndex++
            }
            _argIndex = 2 + states.size + filterByNew.size + filterByAttachments.size
            for (_item_3 in filterByStarred) {
                _stmt.bindLong(_argIndex, _item_3.toLong())
                _argIndex++
            }
            _argIndex = 2 + states.size + filterByNew.size + filterByAttachments.size + filterByStarred.size
            _stmt.bindLong(_argIndex, limit.toLong())

            buildList {
                while (_stmt.step()) {
                    // The NULL check comes first because getText is for non-null text values.
                    val _item_4 = if (_stmt.isNull(0)) null else _stmt.getText(0)
                    add(_item_4)
                }
            }.also { _stmt.close() }
        }
    }

    /**
     * Counts the mails linked to the folder since its sync point.
     */
    override suspend fun getNumberOfSyncedMails(folderId: Long): Int =
        performSuspending(db, true, false) { connection -> CountNewMails(folderId)(connection) }

    /**
     * The list of mails is turned into an id-to-starred map, and associate keeps the last pair for
     * any id that appears twice.
     */
    override suspend fun getRedundantMailIdsAndStarred(folderId: Long, limit: Int) =
        performSuspending(db, true, false) { connection ->
            // The mails past the newest [limit] ones, each with its starred flag.
            FindStarredMails(limit, folderId)(connection).associate { it.id to it.isStarred }
        }

    /**
     * SQLite's SUM returns one row even when nothing matches, with NULL as its value, so an
     * account with no folders yields null rather than 0. The else branch returns null for a
     * statement that yields no row. Sums beyond the Int range are cut down by toInt.
     */
    override suspend fun getSumOfNewMessagesInAllCategories(accountId: String) =
        performSuspending(db, true, false) { connection ->
            val _sql = "SELECT SUM(newMessages) FROM virtualFolders WHERE accountUuid = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountId)

            (if (_stmt.step()) {
                val _result: Int?
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    val tmp = _stmt.getLong(0)
                    _result = tmp.toInt()
                }
                _result
            } else {
                null
            }).also { _stmt.close() }
        }

    override suspend fun getVirtualFolderFor(accountId: Long, type: String) =
        performSuspending(db, true, false) { connection -> FindVirtualFolderByAccountAndType(accountId, type)(connection) }

    /**
     * Returns the folder's syncPoint, or 0 when no folder has that id, so a missing folder cannot
     * be told apart from one whose syncPoint is 0.
     */
    override suspend fun getSyncPointDateMillis(virtualFolderId: Long): Long =
        performSuspending(db, true, false) { connection ->
            val _sql = "SELECT syncPoint FROM virtualFolders WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, virtualFolderId)

            (if (_stmt.step()) {
                val tmp = _stmt.getLong(0)
                tmp
            } else {
                0L
            }).also { _stmt.close() }
        }

    /**
     * Returns the newest internalDate of the account's visible mails in the folder, 0 when it has
     * none.
     */
    override suspend fun getMostRecentMailTimeStampForFolder(accountId: Long, virtualFolderId: Long): Long? =
        performSuspending(db, true, false) { connection -> GetLatestInternalDate(accountId, virtualFolderId)(connection) }

    /**
     * Updates the sync-related columns of one folder in a single statement. A null etag or
     * revision stores SQL NULL and clears the old value, and other columns are left untouched. A
     * missing id changes nothing and raises no error.
     */
    override suspend fun updateFolderData(
        id: Long,
        unreadCount: Int,
        lastSync: Long,
        etag: String?,
        xTrinityMailBoxRevision: String?
    ) {
        // Parameter order is unreadCount, lastSynced, etag, revision, then the id for the WHERE
        // clause, matching the SQL text.
        val localLastSync = lastSync
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET unreadCount = ?, lastSynced " +
                "= ?, etag = ? ,xTrinityMailBoxRevision = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, unreadCount.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, localLastSync)
            _argIndex = 3
            if (etag == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, etag)
            }
            _argIndex = 4
            if (xTrinityMailBoxRevision == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, xTrinityMailBoxRevision)
            }
            _argIndex = 5
            _stmt.bindLong(_argIndex, id)
            // use closes the statement after step, including when step throws.
            _stmt.use(SQLiteStatement::step)
        }
    }

    /**
     * A null revision is stored as SQL NULL.
     */
    override suspend fun updateXTrinityMailBoxRevision(
        id: Long,
        xTrinityMailBoxRevision: String?
    ) {
        val localXTrinityMailBoxRevision = xTrinityMailBoxRevision
        return performSuspending(db, false, true) { connection ->
            val sql = "UPDATE virtualFolders SET xTrinityMailBoxRevision = ? WHERE _id = ?"
            // apply binds the parameters and returns the statement itself, so use can step it and
            // then close it.
            connection.prepare(sql).apply {
                var index = 1
                if (localXTrinityMailBoxRevision == null) bindNull(index) else bindText(index, localXTrinityMailBoxRevision)
                index = 2
                bindLong(index, id)
            }.use(SQLiteStatement::step)
        }
    }

    /**
     * The Boolean is converted to 1 or 0 before the transaction, the same encoding the insert and
     * update adapters use.
     */
    override suspend fun updateFolderIsRefreshing(id: Long, refreshing: Boolean) {
        val _tmp = if (refreshing) 1L else 0L
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET currentlyRefreshing = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.use(SQLiteStatement::step)
        }
    }

    override suspend fun setSyncPointForFolder(id: Long, syncPoint: Long) {
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET syncPoint = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, syncPoint)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.use(SQLiteStatement::step)
        }
    }

    /**
     * Sets the folder's newMessages to 0 rather than to a computed count. That reset also lowers
     * the total from getSumOfNewMessagesInAllCategories.
     */
    override suspend fun updateFolderNewCount(virtualFolderId: Long) {
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET newMessages = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, 0)
            _argIndex = 2
            _stmt.bindLong(_argIndex, virtualFolderId)
            _stmt.use(SQLiteStatement::step)
        }
    }

    /**
     * Stores the given count as is, with no check against the folder's mails.
     */
    override suspend fun updateFolderUnreadCount(virtualFolderId: Long, unreadCount: Int) {
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET unreadCount = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, unreadCount.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, virtualFolderId)
            _stmt.use(SQLiteStatement::step)
        }
    }

    override suspend fun updateTotalMailCount(virtualFolderId: Long, mailCount: Int) {
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET totalMailCount = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, mailCount.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, virtualFolderId)
            _stmt.use(SQLiteStatement::step)
        }
    }

    /**
     * Clears the etag of every listed folder with a single statement. The SQL is built before the
     * transaction from the list size, and the list is then bound in order starting at parameter 1.
     * An empty list produces "IN ()" and changes nothing.
     */
    override suspend fun resetFoldersEtag(ids: List<Long>) {
        val builder = StringBuilder("UPDATE virtualFolders SET etag = NULL WHERE _id IN (")
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val _sql = builder.toString()
        return performSuspending(db, false, true) { connection ->
            val _stmt = connection.prepare(_sql)
            // try/finally closes the statement even when binding or stepping throws.
            try {
                ids.forEachIndexed { index, id -> _stmt.bindLong(index + 1, id) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first matching folder's totalMailCount, or 0 when the account has no folder of
     * that type. With several matches, the SQL leaves unspecified which one is read.
     */
    override suspend fun getTotalMailCount(accountUid: String, virtualFolderType: String): Int =
        performSuspending(db, true, false) { connection ->
            val _stmt = connection.prepare("SELECT totalMailCount FROM virtualFolders WHERE accountUuid = ? AND type = ?")
            try {
                _stmt.bindText(1, accountUid)
                _stmt.bindText(2, virtualFolderType)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }

    /**
     * A null etag stores SQL NULL.
     */
    override suspend fun updateFolderEtag(id: Long, etag: String?) {
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET etag = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            if (etag == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, etag)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.use(SQLiteStatement::step)
        }
    }

    /**
     * Returns the number of rows changed: 1 when the folder exists, 0 otherwise.
     * getTotalChangedRows reads SQLite's change count for the connection, so it must run right
     * after this step and before any other statement on the connection.
     */
    override suspend fun updateFolderLastVisitDate(id: Long, lastVisitDateMillis: Long): Int =
        performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET lastVisit = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, lastVisitDateMillis)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.use(SQLiteStatement::step)
            getTotalChangedRows(connection)
        }

    /**
     * Only lastSynced changes. updateFolderData also writes this column together with the counts
     * and tags.
     */
    override suspend fun updateFolderLastSync(id: Long, lastSync: Long) {
        return performSuspending(db, false, true) { connection ->
            val _sql = "UPDATE virtualFolders SET lastSynced = ? WHERE _id = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindLong(_argIndex, lastSync)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.use(SQLiteStatement::step)
        }
    }

    /**
     * Uses the INSERT OR IGNORE adapter, so a folder that conflicts with a stored row is skipped
     * and the stored row stays as it was. Only non-conflicting folders are added, all within one
     * transaction.
     */
    override suspend fun insertOrUpdateList(models: List<VirtualFolderEntity>) {
        return performSuspending(db, false, true) { _connection ->
            insertAdapter.insert(_connection, models)
        }
    }

    /**
     * Runs the UPDATE OR REPLACE statement once per entity in one transaction. The changed-row
     * count from handleMultiple is not returned.
     */
    override suspend fun updateList(entities: List<VirtualFolderEntity>) {
        return performSuspending(db, false, true) { _connection ->
            updateAdapter.handleMultiple(_connection, entities)
        }
    }

    /**
     * Blocks the calling thread, deletes each folder by _id in one transaction and returns how
     * many rows were removed.
     */
    override fun deleteList(virtualFolders: List<VirtualFolderEntity>): Int = performBlocking(db, false, true) { connection ->
        deleteAdapter.handleMultiple(connection, virtualFolders)
    }

    /**
     * Returns how many folders were deleted, read from the connection's change count right after
     * the DELETE.
     */
    override suspend fun deleteByAccountUuid(accountUuid: String): Int =
        performSuspending(db, false, true) { connection ->
            val _sql = "DELETE FROM virtualFolders WHERE accountUuid = ?"
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountUuid)
            _stmt.use(SQLiteStatement::step)
            getTotalChangedRows(connection)
        }

    /**
     * Deletes by remote uid in one statement. An empty list produces "IN ()" and deletes nothing.
     */
    override suspend fun deleteByVirtualFolderId(virtualFolderIds: List<String>) {
        return performSuspending(db, false, true) { connection ->
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM virtualFolders WHERE remoteVirtualFolderUid in (")
            val _inputSize = virtualFolderIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql = _stringBuilder.toString()
            val _stmt = connection.prepare(_sql)
            var _argIndex = 1
            for (_item in virtualFolderIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.use(SQLiteStatement::step)
        }
    }

    companion object {
        /**
         * Strict reader for SELECT * results. It throws if a named column is absent, and it looks
         * up each column index again for every row. Non-null text columns are read with getText
         * directly. INTEGER counts are narrowed with toInt, and currentlyRefreshing is true for
         * any nonzero value.
         */
        private fun entityFromStatement(_stmt: SQLiteStatement) = VirtualFolderEntity(
            id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "_id")),
            remoteUid = _stmt.getText(getColumnIndexOrThrow(_stmt, "remoteVirtualFolderUid")),
            accountUid = _stmt.getText(getColumnIndexOrThrow(_stmt, "accountUuid")),
            accountId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "accountId")),
            name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
            remoteQuery = _stmt.getText(getColumnIndexOrThrow(_stmt, "remoteQuery")),
            type = _stmt.getText(getColumnIndexOrThrow(_stmt, "type")),
            unreadCount = _stmt.getLong(getColumnIndexOrThrow(_stmt, "unreadCount")).toInt(),
            totalMailCount = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalMailCount")).toInt(),
            currentlyRefreshing = _stmt.getLong(getColumnIndexOrThrow(_stmt, "currentlyRefreshing")) != 0L,
            lastSynced = _stmt.getLong(getColumnIndexOrThrow(_stmt, "lastSynced")),
            lastVisit = _stmt.getLong(getColumnIndexOrThrow(_stmt, "lastVisit")),
            etag = if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "etag"))) null else _stmt.getText(
                getColumnIndexOrThrow(_stmt, "etag")
            ),
            sortKey = if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "sortKey"))) null else _stmt.getLong(
                getColumnIndexOrThrow(_stmt, "sortKey")
            ),
            newMessages = _stmt.getLong(getColumnIndexOrThrow(_stmt, "newMessages")).toInt(),
            newMailsQuery = _stmt.getText(getColumnIndexOrThrow(_stmt, "newMailsQuery")),
            clearNewQuery = _stmt.getText(getColumnIndexOrThrow(_stmt, "clearNewQuery")),
            syncPoint = _stmt.getLong(getColumnIndexOrThrow(_stmt, "syncPoint")),
            xTrinityMailBoxRevision = if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "xTrinityMailBoxRevision"))
            ) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "xTrinityMailBoxRevision"))
        )

        // Reads a row of a raw query; columns absent from the result fall back to defaults,
        // except non-null text columns, which fail.
        fun __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(
            statement: SQLiteStatement
        ): VirtualFolderEntity {
            // getColumnIndex returns -1 for a column absent from the result. Each field below
            // substitutes a default for -1: 0 for numbers, false for the flag and null for the
            // nullable fields. For the required text columns, it throws instead.
            val indexOfId = getColumnIndex(statement, "_id")
            val indexOfRemoteVirtualFolderUid = getColumnIndex(statement, "remoteVirtualFolderUid")
            val indexOfAccountUuid = getColumnIndex(statement, "accountUuid")
            val indexOfAccountId = getColumnIndex(statement, "accountId")
            val indexOfName = getColumnIndex(statement, "name")
            val indexOfRemoteQuery = getColumnIndex(statement, "remoteQuery")
            val indexOfType = getColumnIndex(statement, "type")
            val indexOfUnreadCount = getColumnIndex(statement, "unreadCount")
            val indexOfTotalMailCount = getColumnIndex(statement, "totalMailCount")
            val indexOfCurrentlyRefreshing = getColumnIndex(statement, "currentlyRefreshing")
            val indexOfLastSynced = getColumnIndex(statement, "lastSynced")
            val indexOfLastVisit = getColumnIndex(statement, "lastVisit")
            val indexOfEtag = getColumnIndex(statement, "etag")
            val indexOfSortKey = getColumnIndex(statement, "sortKey")
            val indexOfNewMessages = getColumnIndex(statement, "newMessages")
            val indexOfNewMailsQuery = getColumnIndex(statement, "newMailsQuery")
            val indexOfClearNewQuery = getColumnIndex(statement, "clearNewQuery")
            val indexOfSyncPoint = getColumnIndex(statement, "syncPoint")
            val indexOfXTrinityMailBoxRevision = getColumnIndex(statement, "xTrinityMailBoxRevision")

            // A missing _id gives 0, the value the insert adapter turns into NULL so SQLite
            // assigns a new id.
            val primaryKey: Long = if (indexOfId == -1) 0L else statement.getLong(indexOfId)
            // The message mentions NULL, but it is raised when the column is absent from the
            // result. For example, "SELECT _id, name FROM virtualFolders" fails here on
            // remoteVirtualFolderUid.
            val remoteVirtualFolderUid: String = if (indexOfRemoteVirtualFolderUid == -1) {
                error("Missing value for a NON-NULL column 'remoteVirtualFolderUid', found NULL value instead.")
            } else {
                statement.getText(indexOfRemoteVirtualFolderUid)
            }
            val accountUuid: String = if (indexOfAccountUuid == -1) {
                error("Missing value for a NON-NULL column 'accountUuid', found NULL value instead.")
            } else {
                statement.getText(indexOfAccountUuid)
            }
            val accountId: Long = if (indexOfAccountId == -1) 0L else statement.getLong(indexOfAccountId)
            val name: String = if (indexOfName == -1) {
                error("Missing value for a NON-NULL column 'name', found NULL value instead.")
            } else {
                statement.getText(indexOfName)
            }
            val remoteQuery: String = if (indexOfRemoteQuery == -1) {
                error("Missing value for a NON-NULL column 'remoteQuery', found NULL value instead.")
            } else {
                statement.getText(indexOfRemoteQuery)
            }
            val type: String = if (indexOfType == -1) {
                error("Missing value for a NON-NULL column 'type', found NULL value instead.")
            } else {
                statement.getText(indexOfType)
            }
            val unreadCount: Int = if (indexOfUnreadCount == -1) 0 else statement.getLong(indexOfUnreadCount).toInt()
            val totalMailCount: Int =
                if (indexOfTotalMailCount == -1) 0 else statement.getLong(indexOfTotalMailCount).toInt()
            val refreshing: Boolean = if (indexOfCurrentlyRefreshing == -1) {
                false
            } else {
                statement.getLong(indexOfCurrentlyRefreshing).toInt() != 0
            }
            val lastSync: Long = if (indexOfLastSynced == -1) 0L else statement.getLong(indexOfLastSynced)
            val lastVisitDate: Long = if (indexOfLastVisit == -1) 0L else statement.getLong(indexOfLastVisit)
            // The nullable columns check both absence and SQL NULL, and either case gives null.
            val etag: String? = if (indexOfEtag == -1 || statement.isNull(indexOfEtag)) {
                null
            } else {
                statement.getText(indexOfEtag)
            }
            val sortKey: Long? = if (indexOfSortKey == -1 || statement.isNull(indexOfSortKey)) {
                null
            } else {
                statement.getLong(indexOfSortKey)
            }
            val newMessages: Int = if (indexOfNewMessages == -1) 0 else statement.getLong(indexOfNewMessages).toInt()
            val newMailsQuery: String = if (indexOfNewMailsQuery == -1) {
                error("Missing value for a NON-NULL column 'newMailsQuery', found NULL value instead.")
            } else {
                statement.getText(indexOfNewMailsQuery)
            }
            val clearNewQuery: String = if (indexOfClearNewQuery == -1) {
                error("Missing value for a NON-NULL column 'clearNewQuery', found NULL value instead.")
            } else {
                statement.getText(indexOfClearNewQuery)
            }
            val syncPoint: Long = if (indexOfSyncPoint == -1) 0L else statement.getLong(indexOfSyncPoint)
            val xTrinityMailBoxRevision: String? =
                if (indexOfXTrinityMailBoxRevision == -1 || statement.isNull(indexOfXTrinityMailBoxRevision)) {
                    null
                } else {
                    statement.getText(indexOfXTrinityMailBoxRevision)
                }
            // Arguments are positional, so their order must match the entity constructor, the same
            // order entityFromStatement uses with named arguments.
            return VirtualFolderEntity(
                primaryKey,
                remoteVirtualFolderUid,
                accountUuid,
                accountId,
                name,
                remoteQuery,
                type,
                unreadCount,
                totalMailCount,
                refreshing,
                lastSync,
                lastVisitDate,
                etag,
                sortKey,
                newMessages,
                newMailsQuery,
                clearNewQuery,
                syncPoint,
                xTrinityMailBoxRevision
            )
        }
    }
}
