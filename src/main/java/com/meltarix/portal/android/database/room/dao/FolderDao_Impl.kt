/*
 * Implements the folder DAO over the `folder` table using Room's SQLite driver API. Each method
 * prepares a statement on a connection from the RoomDatabase, binds its arguments by 1-based
 * position, steps through the rows and closes the statement in a finally block. Writes go through
 * performSuspending or performBlocking inside a transaction, while plain reads run without one.
 * The Flow methods use createFlow on the `folder` table, so every change to that table re-runs
 * their query and emits a fresh result. Entities are written through five adapters built once in
 * init, and rows are read back either inline, with every column required, or through the shared
 * companion converter, which tolerates missing columns.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor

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
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate

import kotlinx.coroutines.flow.Flow

/**
 * The underscore-prefixed local names are kept as they are. The one unchecked cast is the list
 * widening in updateSortingPaths.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FolderDao_Impl(
    __db: RoomDatabase,
) : FolderDao() {
    /**
     * Every statement, transaction and Flow in this class runs against this database. It is
     * assigned once in init and never replaced, so all methods share the same connection pool and
     * the same invalidation tracker.
     */
    private val __db: RoomDatabase

    /**
     * Used only by insert. Because the statement is INSERT OR ABORT, a row that breaks a
     * primary-key or unique constraint makes the statement fail and leaves the existing row
     * untouched. The error then propagates out of insert.
     */
    internal val __insertAdapterOfFolderEntity: EntityInsertAdapter<FolderEntity>

    /**
     * Used only by insertOrReplaceList. INSERT OR REPLACE deletes any row that conflicts on a
     * constraint and then writes the new one, so every column of the stored row takes the incoming
     * entity's values, including nulls.
     */
    internal val __insertAdapterOfFolderEntity_1: EntityInsertAdapter<FolderEntity>

    /**
     * Used only by deleteList(entities). It matches rows by `_id` alone, so the other fields of
     * the passed entities play no part in choosing which rows are removed.
     */
    internal val __deleteAdapterOfFolderEntity: EntityDeleteOrUpdateAdapter<FolderEntity>

    /**
     * Shared by updateList and the vararg update. It rewrites all twenty columns of the row whose
     * `_id` equals the entity's id, so stale fields in the passed entity overwrite newer values in
     * the database.
     */
    internal val __updateAdapterOfFolderEntity: EntityDeleteOrUpdateAdapter<FolderEntity>

    /**
     * Used by updateSortingPaths. It writes only `sorting_path` for the row named by folderId and
     * leaves every other column as it is.
     */
    internal val __updateAdapterOfSortingPathUpdateAsFolderEntity: EntityDeleteOrUpdateAdapter<SortingPathUpdate>

    /**
     * All five adapter vals are assigned here before any DAO method can run. Each adapter's
     * createQuery supplies the SQL, and its bind fills that SQL's placeholders for one entity at a
     * time.
     */
    init {
        // The constructor parameter and the property share a name, so `this.` is needed to tell
        // the property apart from the parameter.
        this.__db = __db
        this.__insertAdapterOfFolderEntity =
            object : EntityInsertAdapter<FolderEntity>() {
                // nullif(?, 0) turns a bound id of 0 into NULL. For an integer primary key, SQLite
                // then assigns the next rowid itself. Example: an entity with id 0 is stored under
                // a new key, while an entity with id 42 is inserted with `_id` 42 and fails if
                // that key already exists.
                protected override fun createQuery(): String =
                    """
                    INSERT OR ABORT INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`,`sync_point`,`x_trinity_mail_box_revision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
                    """.trimIndent()

                // The bind positions 1 to 20 must follow the column order in createQuery exactly.
                // If a column is added or reordered in the SQL without the same change here,
                // values shift into the wrong columns without any error, as long as their types
                // are accepted.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: FolderEntity,
                ) {
                    // The raw id is bound even when it is 0, because the nullif in the SQL, not
                    // this code, decides whether the database should pick the key.
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.remoteFolderUid)
                    statement.bindText(3, entity.accountUid)
                    statement.bindLong(4, entity.accountId)
                    statement.bindText(5, entity.name)
                    statement.bindText(6, entity.path)
                    // Int fields are widened to Long because the statement only offers bindLong
                    // for integers. Reading them back with toInt returns the same value for any
                    // number in Int range.
                    statement.bindLong(7, entity.type.toLong())
                    statement.bindLong(8, entity.unreadCount.toLong())
                    statement.bindLong(9, entity.totalMailCount.toLong())
                    // Booleans are stored as 1 or 0. The readers below treat any non-zero value as
                    // true, so a stored 2 also reads back as true.
                    val _tmp: Int = if (entity.isSyncEnabled) 1 else 0
                    statement.bindLong(10, _tmp.toLong())
                    statement.bindLong(11, entity.parentFolderId)
                    statement.bindLong(12, entity.lastSynced)
                    statement.bindLong(13, entity.depth.toLong())
                    val _tmp_1: Int = if (entity.currentlyRefreshing) 1 else 0
                    statement.bindLong(14, _tmp_1.toLong())
                    statement.bindText(15, entity.sortingPath)
                    // Copying the nullable property into a local lets Kotlin smart-cast it to a
                    // non-null String in the else branch. A null etag is written as SQL NULL
                    // rather than as an empty string.
                    val _tmpEtag: String? = entity.etag
                    if (_tmpEtag == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpEtag)
                    }
                    // A null expireDays becomes SQL NULL. Any number, including 0, is written as
                    // that number, so 0 and "not set" stay distinct in the table.
                    val _tmpExpireDays: Int? = entity.expireDays
                    if (_tmpExpireDays == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmpExpireDays.toLong())
                    }
                    statement.bindLong(18, entity.lastVisit)
                    statement.bindLong(19, entity.syncPoint)
                    // Handled the same way as etag: null becomes SQL NULL and any other text is
                    // written unchanged.
                    val _tmpXTrinityMailBoxRevision: String? = entity.xTrinityMailBoxRevision
                    if (_tmpXTrinityMailBoxRevision == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpXTrinityMailBoxRevision)
                    }
                }
            }
        // Same column list and placeholder layout as the plain insert adapter, differing only in
        // the conflict clause. Schema changes must therefore be made to both adapters' SQL and
        // bind methods together.
        this.__insertAdapterOfFolderEntity_1 =
            object : EntityInsertAdapter<FolderEntity>() {
                // With REPLACE, a conflict on `_id` or on any unique index removes the old row
                // first. Any rows in other tables that depend on it through cascading foreign keys
                // may be affected by that delete.
                protected override fun createQuery(): String =
                    """
                    INSERT OR REPLACE INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`,`sync_point`,`x_trinity_mail_box_revision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
                    """.trimIndent()

                // The bind logic mirrors the ABORT adapter above position for position, so both
                // produce identical rows for the same entity.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: FolderEntity,
                ) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.remoteFolderUid)
                    statement.bindText(3, entity.accountUid)
                    statement.bindLong(4, entity.accountId)
                    statement.bindText(5, entity.name)
                    statement.bindText(6, entity.path)
                    statement.bindLong(7, entity.type.toLong())
                    statement.bindLong(8, entity.unreadCount.toLong())
                    statement.bindLong(9, entity.totalMailCount.toLong())
                    val _tmp: Int = if (entity.isSyncEnabled) 1 else 0
                    statement.bindLong(10, _tmp.toLong())
                    statement.bindLong(11, entity.parentFolderId)
                    statement.bindLong(12, entity.lastSynced)
                    statement.bindLong(13, entity.depth.toLong())
                    val _tmp_1: Int = if (entity.currentlyRefreshing) 1 else 0
                    statement.bindLong(14, _tmp_1.toLong())
                    statement.bindText(15, entity.sortingPath)
                    val _tmpEtag: String? = entity.etag
                    if (_tmpEtag == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpEtag)
                    }
                    val _tmpExpireDays: Int? = entity.expireDays
                    if (_tmpExpireDays == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmpExpireDays.toLong())
                    }
                    statement.bindLong(18, entity.lastVisit)
                    statement.bindLong(19, entity.syncPoint)
                    val _tmpXTrinityMailBoxRevision: String? = entity.xTrinityMailBoxRevision
                    if (_tmpXTrinityMailBoxRevision == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpXTrinityMailBoxRevision)
                    }
                }
            }
        // Deletion needs only the key, so this adapter binds a single value per entity.
        this.__deleteAdapterOfFolderEntity =
            object : EntityDeleteOrUpdateAdapter<FolderEntity>() {
                // Matching is done on `_id` only. An entity whose id is 0, or has no row, deletes
                // nothing and adds 0 to the returned count.
                protected override fun createQuery(): String = "DELETE FROM `folder` WHERE `_id` = ?"

                // The entity id is the only value bound, going into the single WHERE placeholder.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: FolderEntity,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
        // UPDATE OR ABORT makes a constraint violation, such as a duplicate unique value, fail the
        // statement instead of replacing another row.
        this.__updateAdapterOfFolderEntity =
            object : EntityDeleteOrUpdateAdapter<FolderEntity>() {
                // `_id` appears both in SET and in WHERE. Both receive the same entity id
                // (positions 1 and 21), so the key is rewritten with its own value and never
                // changes. An entity with no matching row updates nothing.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `folder` SET `_id` = ?,`remote_folder_uid` = ?,`account_uid` = ?,`account_id` = ?,`name` = ?,`path` = ?,`type` = ?,`unread_count` = ?,`total_mail_count` = ?,`is_sync_enabled` = ?,`parent_folder_id` = ?,`last_synced` = ?,`depth` = ?,`currently_refreshing` = ?,`sorting_path` = ?,`etag` = ?,`expire_days` = ?,`last_visit` = ?,`sync_point` = ?,`x_trinity_mail_box_revision` = ? WHERE `_id` = ?"

                // Positions 1 to 20 follow the SET list in order, and position 21 is the WHERE
                // key.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: FolderEntity,
                ) {
                    // This first id fills the SET `_id` slot. The same id is bound again at the
                    // end for the WHERE clause.
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.remoteFolderUid)
                    statement.bindText(3, entity.accountUid)
                    statement.bindLong(4, entity.accountId)
                    statement.bindText(5, entity.name)
                    statement.bindText(6, entity.path)
                    statement.bindLong(7, entity.type.toLong())
                    statement.bindLong(8, entity.unreadCount.toLong())
                    statement.bindLong(9, entity.totalMailCount.toLong())
                    val _tmp: Int = if (entity.isSyncEnabled) 1 else 0
                    statement.bindLong(10, _tmp.toLong())
                    statement.bindLong(11, entity.parentFolderId)
                    statement.bindLong(12, entity.lastSynced)
                    statement.bindLong(13, entity.depth.toLong())
                    val _tmp_1: Int = if (entity.currentlyRefreshing) 1 else 0
                    statement.bindLong(14, _tmp_1.toLong())
                    statement.bindText(15, entity.sortingPath)
                    val _tmpEtag: String? = entity.etag
                    if (_tmpEtag == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpEtag)
                    }
                    val _tmpExpireDays: Int? = entity.expireDays
                    if (_tmpExpireDays == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmpExpireDays.toLong())
                    }
                    statement.bindLong(18, entity.lastVisit)
                    statement.bindLong(19, entity.syncPoint)
                    val _tmpXTrinityMailBoxRevision: String? = entity.xTrinityMailBoxRevision
                    if (_tmpXTrinityMailBoxRevision == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpXTrinityMailBoxRevision)
                    }
                    // Binding the entity id at 21 targets the row whose key equals the entity's
                    // id. Because SET also binds that id, the key stays the same.
                    statement.bindLong(21, entity.id)
                }
            }
        // The adapter's type parameter is SortingPathUpdate, not FolderEntity, so callers can
        // change sorting paths without loading or sending whole folder rows.
        this.__updateAdapterOfSortingPathUpdateAsFolderEntity =
            object : EntityDeleteOrUpdateAdapter<SortingPathUpdate>() {
                // Only `sorting_path` is written. Every other column keeps its stored value, and a
                // folderId with no row is silently skipped.
                protected override fun createQuery(): String = "UPDATE OR ABORT `folder` SET `sorting_path` = ? WHERE `_id` = ?"

                // Position 1 is the new value and position 2 the key, in the order of the
                // placeholders in the SQL.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: SortingPathUpdate,
                ) {
                    statement.bindText(1, entity.newSortingPath)
                    statement.bindLong(2, entity.folderId)
                }
            }
    }

    /**
     * Runs the ABORT insert in a write transaction and returns the rowid the database gave the new
     * row. Example: inserting an entity with id 0 into a table whose highest key is 9 would
     * typically return 10. A constraint failure throws instead of returning.
     */
    override suspend fun insert(item: FolderEntity): Long =
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _result: Long = __insertAdapterOfFolderEntity.insertAndReturnId(_connection, item)
                _result
            },
        )

    /**
     * Inserts every item with REPLACE in one write transaction and returns their rowids in the
     * order of the input list. If any item fails, the exception rolls the whole batch back. An
     * empty list returns an empty list.
     */
    override suspend fun insertOrReplaceList(items: List<FolderEntity>): List<Long> =
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _result: List<Long> = __insertAdapterOfFolderEntity_1.insertAndReturnIdsList(_connection, items)
                _result
            },
        )

    /**
     * The count comes from getTotalChangedRows right after the single step, so it reflects only
     * this DELETE: 1 when the folder existed, 0 otherwise.
     */
    override suspend fun deleteById(id: Long): Int {
        val _sql: String = "DELETE FROM folder WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Argument positions start at 1, matching the single placeholder in the SQL.
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    // A DELETE returns no rows, so one step executes it completely. Its boolean
                    // result is ignored.
                    _stmt.step()
                    // Read on the same connection and inside the same transaction, so no other
                    // write can slip in between the step and this count.
                    val _result: Int = getTotalChangedRows(_connection)
                    _result
                } finally {
                    // Closing in finally frees the prepared statement even when binding or
                    // stepping throws, so an error never leaves it open on the pooled connection.
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Removes every folder row whose `account_uid` equals the argument and returns how many were
     * deleted. Example: an account with 7 folders returns 7, and an unknown uid returns 0.
     */
    override suspend fun deleteByAccountUuid(accountUid: String): Int {
        val _sql: String = "DELETE FROM folder WHERE account_uid = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The uid is bound as text. Matching is exact string equality against
                    // `account_uid`, so no partial or pattern matching takes place.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _stmt.step()
                    val _result: Int = getTotalChangedRows(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Updates each entity through the full-row update adapter inside one transaction.
     * handleMultiple's affected-row count is dropped because this method returns Unit, so callers
     * cannot tell whether any row matched.
     */
    override suspend fun updateList(entities: List<FolderEntity>) {
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection -> __updateAdapterOfFolderEntity.handleMultiple(_connection, entities) },
        )
    }

    /**
     * Same full-row update as updateList, but for a vararg array, and it returns the total
     * affected rows. Example: three entities of which two exist in the table returns 2, and an
     * empty call returns 0.
     */
    override suspend fun update(vararg entities: FolderEntity): Int {
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                __updateAdapterOfFolderEntity.handleMultiple(
                    _connection,
                    entities,
                )
            },
        )
    }

    /**
     * Runs the parent class's deleteList(query) on the calling thread, blocking it, inside a write
     * transaction. The connection argument is ignored because the parent works through its own
     * path.
     */
    override fun deleteList(query: SupportSQLiteQuery): Int =
        performBlocking(__db, false, true) { _ ->
            super.deleteList(query)
        }

    /**
     * Blocking, transactional delete of each entity by id. The returned count sums the rows
     * removed for each entity, so ids with no row add 0 and duplicated entities count only once.
     */
    override fun deleteList(entities: List<FolderEntity>): Int =
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfFolderEntity.handleMultiple(_connection, entities)
        }

    /**
     * Sums unread_count over the account's folders of type 0 only. Example: two such folders with
     * 3 and 5 unread give 8. SQL sum over zero rows yields NULL, so an account without a type-0
     * folder gives null rather than 0.
     */
    override suspend fun getSumOfUnreadMailsByAccountUuid(accountUuid: String): Int? {
        val _sql: String = "SELECT sum(unread_count) FROM folder WHERE account_uid = ? AND type = 0"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUuid)
                    // An aggregate query always returns one row, so the no-row branch below only
                    // guards against an empty result that the SQL itself never produces.
                    val _result: Int?
                    if (_stmt.step()) {
                        // A NULL sum is kept as null instead of 0, which lets callers tell "no
                        // matching folder" from "nothing unread".
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            // toInt keeps the low 32 bits of the Long, so a sum above
                            // Int.MAX_VALUE would wrap. For example, 4294967297 becomes 1.
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Despite the parameter's name, the value is bound against the numeric `account_id` column.
     * Results come back ordered by sorting_path, so folders appear grouped under their parents in
     * path order.
     */
    override suspend fun getSyncEnabledFolderList(accountUid: Long): List<FolderEntity> {
        val _sql: String = "SELECT * FROM folder WHERE account_id = ? AND is_sync_enabled = 1 ORDER BY sorting_path"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, accountUid)
                    // The OrThrow lookups resolve all twenty column indexes once, before the loop,
                    // and fail immediately if SELECT * no longer returns one of them, instead of
                    // silently defaulting as the companion converter does.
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
                    val _columnIndexOfLastVisitDate: Int = getColumnIndexOrThrow(_stmt, "last_visit")
                    val _columnIndexOfSyncPointDateMillis: Int = getColumnIndexOrThrow(_stmt, "sync_point")
                    val _columnIndexOfXTrinityMailBoxRevision: Int =
                        getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
                    // Stays empty when nothing matches, so callers always get a list and never
                    // null.
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    // Each successful step moves to the next row. The loop ends when step returns
                    // false after the last row.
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
                        // Integer columns come back as Long and are narrowed with toInt, the
                        // reverse of the widening done when binding.
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpUnreadCount: Int
                        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsSyncEnabled: Boolean
                        val _tmp: Int
                        // Any non-zero stored value counts as true, the reverse of the 1/0
                        // encoding used when binding.
                        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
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
                        // Nullable columns are checked with isNull first, so a SQL NULL becomes a
                        // Kotlin null instead of whatever getText would return for NULL.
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
                        val _tmpLastVisitDate: Long
                        _tmpLastVisitDate = _stmt.getLong(_columnIndexOfLastVisitDate)
                        val _tmpSyncPointDateMillis: Long
                        _tmpSyncPointDateMillis = _stmt.getLong(_columnIndexOfSyncPointDateMillis)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        // The arguments are positional, so their order must match FolderEntity's
                        // constructor parameters. Swapping two fields of the same type, such as
                        // lastSynced and lastVisitDate, would compile and silently mix up the
                        // values.
                        _item =
                            FolderEntity(
                                _tmpId,
                                _tmpRemoteFolderUid,
                                _tmpAccountUid,
                                _tmpAccountId,
                                _tmpName,
                                _tmpPath,
                                _tmpType,
                                _tmpUnreadCount,
                                _tmpTotalMailCount,
                                _tmpIsSyncEnabled,
                                _tmpParentFolderId,
                                _tmpLastSynced,
                                _tmpDepth,
                                _tmpCurrentlyRefreshing,
                                _tmpSortingPath,
                                _tmpEtag,
                                _tmpExpireDays,
                                _tmpLastVisitDate,
                                _tmpSyncPointDateMillis,
                                _tmpXTrinityMailBoxRevision,
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Looks a folder up by primary key. LIMIT 1 stops after the first row, and the result is null
     * when the id is absent, for example for id 0.
     */
    public override suspend fun getFolder(folderId: Long): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE _id = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, folderId)
                    // Column indexes are looked up before stepping. A schema mismatch therefore
                    // throws even when no row matches, rather than returning null.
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
                    val _columnIndexOfLastVisitDate: Int = getColumnIndexOrThrow(_stmt, "last_visit")
                    val _columnIndexOfSyncPointDateMillis: Int = getColumnIndexOrThrow(_stmt, "sync_point")
                    val _columnIndexOfXTrinityMailBoxRevision: Int =
                        getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
                    // Assigned in exactly one of the two branches. The compiler checks that every
                    // path sets this val once.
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
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpUnreadCount: Int
                        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsSyncEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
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
                        val _tmpLastVisitDate: Long
                        _tmpLastVisitDate = _stmt.getLong(_columnIndexOfLastVisitDate)
                        val _tmpSyncPointDateMillis: Long
                        _tmpSyncPointDateMillis = _stmt.getLong(_columnIndexOfSyncPointDateMillis)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        // Built from the single row that step moved onto. There is no loop because
                        // LIMIT 1 guarantees at most one row.
                        _result =
                            FolderEntity(
                                _tmpId,
                                _tmpRemoteFolderUid,
                                _tmpAccountUid,
                                _tmpAccountId,
                                _tmpName,
                                _tmpPath,
                                _tmpType,
                                _tmpUnreadCount,
                                _tmpTotalMailCount,
                                _tmpIsSyncEnabled,
                                _tmpParentFolderId,
                                _tmpLastSynced,
                                _tmpDepth,
                                _tmpCurrentlyRefreshing,
                                _tmpSortingPath,
                                _tmpEtag,
                                _tmpExpireDays,
                                _tmpLastVisitDate,
                                _tmpSyncPointDateMillis,
                                _tmpXTrinityMailBoxRevision,
                            )
                    } else {
                        // No row for the id: null is returned, and nothing is thrown.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Both arguments are matched exactly. If several folders of the account share the type, the
     * one returned depends on SQLite's scan order, because the query has no ORDER BY.
     */
    public override suspend fun getFolder(accountId: Long, type: Int): FolderEntity? {
        // The account's folder of the given type (its callers pass an account id); null when the
        // account has none.
        val _sql: String = "SELECT * FROM folder WHERE account_id = ? AND type = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Placeholder 1 takes the numeric account id and placeholder 2 the type, in
                    // the order they appear in the WHERE clause.
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, accountId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, type.toLong())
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
                    val _columnIndexOfLastVisitDate: Int = getColumnIndexOrThrow(_stmt, "last_visit")
                    val _columnIndexOfSyncPointDateMillis: Int = getColumnIndexOrThrow(_stmt, "sync_point")
                    val _columnIndexOfXTrinityMailBoxRevision: Int =
                        getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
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
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpUnreadCount: Int
                        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsSyncEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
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
                        val _tmpLastVisitDate: Long
                        _tmpLastVisitDate = _stmt.getLong(_columnIndexOfLastVisitDate)
                        val _tmpSyncPointDateMillis: Long
                        _tmpSyncPointDateMillis = _stmt.getLong(_columnIndexOfSyncPointDateMillis)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        _result =
                            FolderEntity(
                                _tmpId,
                                _tmpRemoteFolderUid,
                                _tmpAccountUid,
                                _tmpAccountId,
                                _tmpName,
                                _tmpPath,
                                _tmpType,
                                _tmpUnreadCount,
                                _tmpTotalMailCount,
                                _tmpIsSyncEnabled,
                                _tmpParentFolderId,
                                _tmpLastSynced,
                                _tmpDepth,
                                _tmpCurrentlyRefreshing,
                                _tmpSortingPath,
                                _tmpEtag,
                                _tmpExpireDays,
                                _tmpLastVisitDate,
                                _tmpSyncPointDateMillis,
                                _tmpXTrinityMailBoxRevision,
                            )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns the account's folders except the given folder and everything below it, for example
     * as targets the folder could be moved into. Results are ordered by sorting_path.
     */
    override suspend fun getAllWithoutSubFoldersByAccountSorted(folderId: Long, accountUid: String): List<FolderEntity> {
        // The subquery fetches the folder's own sorting_path and appends '/%'. Example: for "A/B",
        // the rows "A/B/C" and "A/B/C/D" match the pattern and are excluded, while "A/BC" and "A"
        // remain. If folderId has no row, the pattern is NULL and every row is filtered out.
        val _sql: String =
            "SELECT * FROM folder WHERE account_uid = ? AND _id != ? AND NOT sorting_path LIKE (SELECT sorting_path FROM folder WHERE _id = ?) || '/%' ORDER BY sorting_path"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Three placeholders: the account uid, then folderId twice, once for the `_id
                    // !=` test and once inside the subquery.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    // folderId is bound a second time because each `?` is a separate parameter.
                    // The subquery cannot reuse placeholder 2.
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, folderId)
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
                    val _columnIndexOfLastVisitDate: Int = getColumnIndexOrThrow(_stmt, "last_visit")
                    val _columnIndexOfSyncPointDateMillis: Int = getColumnIndexOrThrow(_stmt, "sync_point")
                    val _columnIndexOfXTrinityMailBoxRevision: Int =
                        getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
                    // An empty list means either no other folders in the account, or a folderId
                    // that does not exist (see the NULL pattern above).
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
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
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpUnreadCount: Int
                        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsSyncEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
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
                        val _tmpLastVisitDate: Long
                        _tmpLastVisitDate = _stmt.getLong(_columnIndexOfLastVisitDate)
                        val _tmpSyncPointDateMillis: Long
                        _tmpSyncPointDateMillis = _stmt.getLong(_columnIndexOfSyncPointDateMillis)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        _item =
                            FolderEntity(
                                _tmpId,
                                _tmpRemoteFolderUid,
                                _tmpAccountUid,
                                _tmpAccountId,
                                _tmpName,
                                _tmpPath,
                                _tmpType,
                                _tmpUnreadCount,
                                _tmpTotalMailCount,
                                _tmpIsSyncEnabled,
                                _tmpParentFolderId,
                                _tmpLastSynced,
                                _tmpDepth,
                                _tmpCurrentlyRefreshing,
                                _tmpSortingPath,
                                _tmpEtag,
                                _tmpExpireDays,
                                _tmpLastVisitDate,
                                _tmpSyncPointDateMillis,
                                _tmpXTrinityMailBoxRevision,
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Runs the parent class's updateFolderNameAndPath inside one transaction, so all of its writes
     * commit together or not at all. An exception thrown from it rolls every one of them back.
     */
    override suspend fun updateFolderNameAndPath(
        folderId: Long,
        folderName: String,
        folderPath: String,
    ) {
        return performInTransactionSuspending(
            db = __db,
            block = {
                super@FolderDao_Impl.updateFolderNameAndPath(folderId, folderName, folderPath)
            },
        )
    }

    /**
     * Emits the total unread count over all folders, in any account, whose type is in the set. It
     * emits again after every change to the folder table, and emits null while no folder matches.
     */
    public override fun getUnreadCountOfFoldersByTypeFlow(types: Set<Int>):
        Flow<Int?> {
        // The SQL is built per call because the number of placeholders depends on the size of the
        // set.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT sum(unread_count) FROM folder WHERE type IN (")
        val _inputSize: Int = types.size
        // Writes one comma-separated `?` for each element. Example: {0, 3} yields "type IN (?,?)".
        // An empty set writes nothing, leaving an empty IN list that matches no row.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        val _sql: String = _stringBuilder.toString()
        // inTransaction is false and "folder" is the only observed table. Writes to other tables
        // never re-run this query.
        return createFlow(
            __db,
            false,
            arrayOf<String>("folder"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The statement is prepared, bound and closed again on every re-run of the flow.
                // No statement is kept open between emissions.
                try {
                    var _argIndex: Int = 1
                    // Binding follows the set's iteration order starting at position 1. Order does
                    // not change the result, since IN only tests membership.
                    for (_item: Int in types) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp_1: Int?
                        if (_stmt.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            // Narrowed to Int with toInt. A NULL sum was already caught by the
                            // isNull check above and becomes null.
                            _tmp_1 = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp_1
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Writes every new sorting path in one write transaction through the sorting-path adapter. Any
     * rows that were already updated are rolled back if one fails.
     */
    override suspend fun updateSortingPaths(sortingPathAsFolderEntities: List<SortingPathUpdate>) {
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                __updateAdapterOfSortingPathUpdateAsFolderEntity.handleMultiple(
                    _connection,
                    sortingPathAsFolderEntities as List<SortingPathUpdate?>,
                )
            },
        )
    }

    /**
     * Reads every folder of every account, in no guaranteed order because the query has no ORDER
     * BY. The result is empty for an empty table.
     */
    public override suspend fun getAllFolders(): List<FolderEntity> {
        val _sql: String = "SELECT * FROM folder"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The same strict column resolution as the other inline readers. A dropped or
                    // renamed column makes this call throw before any row is read.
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
                    val _columnIndexOfLastVisitDate: Int = getColumnIndexOrThrow(_stmt, "last_visit")
                    val _columnIndexOfSyncPointDateMillis: Int = getColumnIndexOrThrow(_stmt, "sync_point")
                    val _columnIndexOfXTrinityMailBoxRevision: Int =
                        getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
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
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpUnreadCount: Int
                        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsSyncEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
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
                        val _tmpLastVisitDate: Long
                        _tmpLastVisitDate = _stmt.getLong(_columnIndexOfLastVisitDate)
                        val _tmpSyncPointDateMillis: Long
                        _tmpSyncPointDateMillis = _stmt.getLong(_columnIndexOfSyncPointDateMillis)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        _item =
                            FolderEntity(
                                _tmpId,
                                _tmpRemoteFolderUid,
                                _tmpAccountUid,
                                _tmpAccountId,
                                _tmpName,
                                _tmpPath,
                                _tmpType,
                                _tmpUnreadCount,
                                _tmpTotalMailCount,
                                _tmpIsSyncEnabled,
                                _tmpParentFolderId,
                                _tmpLastSynced,
                                _tmpDepth,
                                _tmpCurrentlyRefreshing,
                                _tmpSortingPath,
                                _tmpEtag,
                                _tmpExpireDays,
                                _tmpLastVisitDate,
                                _tmpSyncPointDateMillis,
                                _tmpXTrinityMailBoxRevision,
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Observable version of the primary-key lookup. It emits the row, or null once the folder is
     * deleted or while it does not exist yet, and re-emits after any write to the folder table,
     * even one to an unrelated row.
     */
    public override fun getFolderFlow(folderId: Long): Flow<FolderEntity?> {
        val _sql: String = "SELECT * FROM folder WHERE _id = ? LIMIT 1"
        return createFlow(
            __db,
            false,
            arrayOf<String>("folder"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // Each time the flow re-queries, it runs this block on a fresh statement.
                // Resolving columns with OrThrow here means a schema mismatch surfaces as an error
                // in the flow.
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, folderId)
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
                    val _columnIndexOfLastVisitDate: Int = getColumnIndexOrThrow(_stmt, "last_visit")
                    val _columnIndexOfSyncPointDateMillis: Int = getColumnIndexOrThrow(_stmt, "sync_point")
                    val _columnIndexOfXTrinityMailBoxRevision: Int =
                        getColumnIndexOrThrow(_stmt, "x_trinity_mail_box_revision")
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
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpUnreadCount: Int
                        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsSyncEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsSyncEnabled).toInt()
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
                        val _tmpLastVisitDate: Long
                        _tmpLastVisitDate = _stmt.getLong(_columnIndexOfLastVisitDate)
                        val _tmpSyncPointDateMillis: Long
                        _tmpSyncPointDateMillis = _stmt.getLong(_columnIndexOfSyncPointDateMillis)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        _result =
                            FolderEntity(
                                _tmpId,
                                _tmpRemoteFolderUid,
                                _tmpAccountUid,
                                _tmpAccountId,
                                _tmpName,
                                _tmpPath,
                                _tmpType,
                                _tmpUnreadCount,
                                _tmpTotalMailCount,
                                _tmpIsSyncEnabled,
                                _tmpParentFolderId,
                                _tmpLastSynced,
                                _tmpDepth,
                                _tmpCurrentlyRefreshing,
                                _tmpSortingPath,
                                _tmpEtag,
                                _tmpExpireDays,
                                _tmpLastVisitDate,
                                _tmpSyncPointDateMillis,
                                _tmpXTrinityMailBoxRevision,
                            )
                    } else {
                        // Null is emitted, not skipped, so collectors see the folder disappear
                        // after a delete.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns all of the account's folders ordered by sorting_path. Unlike the inline readers
     * above, rows are mapped by the companion converter, which resolves column indexes again for
     * each row.
     */
    override suspend fun getAllByAccountSorted(accountUid: String): List<FolderEntity> {
        val _sql: String = "SELECT * FROM folder WHERE account_uid = ? ORDER BY sorting_path"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    while (_stmt.step()) {
                        // The converter reads the row the statement currently stands on, so it
                        // must be called after a successful step and before the next one.
                        _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * The account uid takes position 1, so the type placeholders are numbered from 2. Example:
     * types {1, 4} bind 1 at position 2 and 4 at position 3.
     */
    override suspend fun getAllFolders(accountUid: String, types: Set<Int>): List<FolderEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM folder WHERE account_uid = ? AND type IN (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // The closing parenthesis and the ORDER BY are appended only after the placeholders, so
        // the SQL stays well-formed for any set size.
        _stringBuilder.append(") ORDER BY sorting_path")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    // The counter is moved past the uid placeholder before the loop, so the first
                    // type does not overwrite position 1.
                    _argIndex = 2
                    for (_item: Int in types) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    while (_stmt.step()) {
                        _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Observable version of getAllFolders(accountUid, types). The SQL and the bind layout are
     * built the same way, and the query re-runs after each change to the folder table.
     */
    override fun getAllFoldersFlow(accountUid: String, types: Set<Int>): Flow<List<FolderEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM folder WHERE account_uid = ? AND type IN (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ORDER BY sorting_path")
        val _sql: String = _stringBuilder.toString()
        return createFlow(
            __db,
            false,
            arrayOf<String>("folder"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    for (_item: Int in types) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    while (_stmt.step()) {
                        _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Finds the account's folder with exactly this path. Matching is plain string equality, and
     * the result is null when no such folder exists.
     */
    override suspend fun getByAccountAndPath(accountUid: String, path: String): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE account_uid = ? AND path = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, path)
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Looks up a folder by account uid and remote folder uid, both compared as exact text. The
     * result is null when the account has no folder with that remote uid.
     */
    override suspend fun getByAccountAndRemoteUid(accountUid: String, remoteFolderUid: String): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE account_uid = ? AND remote_folder_uid = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, remoteFolderUid)
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Primary-key lookup through the converter. There is no LIMIT, but only the first row is read,
     * and `_id` identifies a single row in any case.
     */
    override suspend fun getById(id: Long): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns the folder together with the number of folders whose parent_folder_id is its id, or
     * null when the id is absent.
     */
    override suspend fun getByIdWithSubFolderCount(folderId: Long): FolderWithSubFolderCount? {
        // The correlated subquery counts children one level down. Example: a folder with two
        // subfolders, one of which has three of its own, gets sub_folder_count 2. COUNT returns 0,
        // not NULL, for a leaf folder.
        val _sql: String =
            "SELECT *, ( SELECT COUNT(_id) FROM folder as B WHERE B.parent_folder_id = A._id) as sub_folder_count FROM folder as A WHERE A._id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, folderId)
                    // The count column comes from the query's alias, so it is resolved strictly.
                    // The folder columns are read by the tolerant converter.
                    val _columnIndexOfSubFolderCount: Int = getColumnIndexOrThrow(_stmt, "sub_folder_count")
                    val _result: FolderWithSubFolderCount?
                    if (_stmt.step()) {
                        val _tmpFolder: FolderEntity =
                            __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                        // COUNT is never NULL, so it is read without an isNull check.
                        val _tmpSubFolderCount: Int = _stmt.getLong(_columnIndexOfSubFolderCount).toInt()
                        _result = FolderWithSubFolderCount(_tmpFolder, _tmpSubFolderCount)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Observes the folders of the given types across every account, in no guaranteed order. An
     * empty set produces an empty IN list and so an empty list.
     */
    override fun getByTypesFlow(types: Set<Int>): Flow<List<FolderEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM folder WHERE type IN (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return createFlow(
            __db,
            false,
            arrayOf<String>("folder"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: Int in types) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    while (_stmt.step()) {
                        _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Same lookup as getFolder(accountId, type) above, but keyed by the text `account_uid` column
     * and mapped through the converter.
     */
    override suspend fun getFolder(accountUid: String, type: Int): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE account_uid = ? AND type = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, type.toLong())
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * The Int accountId is widened to Long for binding and compared with `account_id`. Null is
     * returned when the pair does not match any row.
     */
    override suspend fun getFolderByRemoteFolderUid(remoteFolderUid: String, accountId: Int): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE remote_folder_uid = ? AND account_id = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, remoteFolderUid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, accountId.toLong())
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * COUNT(*) always yields exactly one row, so the else branch returning 0 is never taken for
     * this SQL. An unknown uid simply counts 0 rows.
     */
    override suspend fun getFolderCount(accountUid: String): Int {
        val _sql: String = "SELECT COUNT(*) FROM folder WHERE account_uid = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    val _result: Int
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Hands back a raw cursor for any SupportSQLiteQuery. The caller owns it and must close it,
     * since no finally block here does so.
     */
    override fun getFolderCursor(query: SupportSQLiteQuery): Cursor = __db.query(query)

    /**
     * Reads only the key of the account's folder of the given type. Null covers both "no such
     * folder" and a NULL value in the column.
     */
    override suspend fun getFolderId(accountId: Long, type: Int): Long? {
        val _sql: String = "SELECT _id FROM folder WHERE account_id = ? AND type = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, accountId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, type.toLong())
                    // Assigned from the short-circuit check: isNull is only called once step has
                    // confirmed a row exists.
                    val _result: Long?
                    if (_stmt.step() && !_stmt.isNull(0)) {
                        _result = _stmt.getLong(0)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns the type of the folder only when it belongs to the given account. A folderId owned
     * by another account gives null, just like one that does not exist.
     */
    override suspend fun getFolderType(accountUid: String, folderId: Long): Int? {
        val _sql: String = "SELECT type FROM folder WHERE account_uid = ? AND _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    val _result: Int?
                    if (_stmt.step() && !_stmt.isNull(0)) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Observes one level of the account's folder tree: the children of parentFolderId whose type
     * is in the set, each paired with its own child count and ordered by sorting_path.
     */
    override fun getFoldersWithCount(
        accountUid: String,
        parentFolderId: Long,
        types: Set<Int>,
    ): Flow<List<FolderWithSubFolderCount>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The aliases A and B let the subquery count rows whose parent is the outer row. The outer
        // WHERE uses the A-qualified columns for the same reason.
        _stringBuilder.append(
            "SELECT *, ( SELECT COUNT(_id) FROM folder as B WHERE B.parent_folder_id = A._id) as sub_folder_count FROM folder as A WHERE A.account_uid = ? AND A.parent_folder_id = ? AND A.type IN (",
        )
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ORDER BY A.sorting_path")
        val _sql: String = _stringBuilder.toString()
        return createFlow(
            __db,
            false,
            arrayOf<String>("folder"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, parentFolderId)
                    // Types start at position 3, after the uid at 1 and the parent id at 2.
                    // Example: types {0, 5} occupy positions 3 and 4.
                    _argIndex = 3
                    for (_item: Int in types) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    // Resolved strictly before stepping. The folder fields themselves go through
                    // the tolerant converter.
                    val _columnIndexOfSubFolderCount: Int = getColumnIndexOrThrow(_stmt, "sub_folder_count")
                    val _result: MutableList<FolderWithSubFolderCount> = mutableListOf<FolderWithSubFolderCount>()
                    while (_stmt.step()) {
                        val _tmpFolder: FolderEntity =
                            __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                        val _tmpSubFolderCount: Int = _stmt.getLong(_columnIndexOfSubFolderCount).toInt()
                        _result.add(FolderWithSubFolderCount(_tmpFolder, _tmpSubFolderCount))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Runs an arbitrary caller-supplied query, blocking the calling thread, on a read-only
     * connection without a transaction. Each row is mapped with the converter, so a query that
     * selects a subset of columns still works as long as the four non-null text columns plus
     * sorting_path are included.
     */
    override fun getList(query: SupportSQLiteQuery): List<FolderEntity> {
        // Copies the SQL and its bound arguments into Room's raw-query form, so they can be
        // applied to a driver statement below.
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Applies the copied arguments to the freshly prepared statement before the first
                // step. Without this, the placeholders would stay unbound.
                _rawQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                while (_stmt.step()) {
                    _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matches by parent and exact name and excludes no id, so it can return the very folder the
     * caller is checking. Callers must compare the returned id themselves.
     */
    override suspend fun getOtherFolderWithTheSameName(parentFolderId: Long, name: String): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE parent_folder_id = ? AND name = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, parentFolderId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, name)
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns direct children only, because it matches on parent_folder_id rather than on the
     * sorting path. Grandchildren are not included.
     */
    override suspend fun getSubFolders(parentFolderId: Long): List<FolderEntity> {
        val _sql: String = "SELECT * FROM folder WHERE parent_folder_id = ? ORDER BY sorting_path"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, parentFolderId)
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    while (_stmt.step()) {
                        _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Observable version of getSubFolders. It re-runs after any write to the folder table, even
     * writes outside this parent.
     */
    override fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>> {
        val _sql: String = "SELECT * FROM folder WHERE parent_folder_id = ? ORDER BY sorting_path"
        return createFlow(
            __db,
            false,
            arrayOf<String>("folder"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, parentFolderId)
                    val _result: MutableList<FolderEntity> = mutableListOf<FolderEntity>()
                    while (_stmt.step()) {
                        _result.add(__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Has no LIMIT but reads only the first row. If several folders of the account share the type,
     * the value comes from whichever row SQLite returns first, and it is 0 when none match.
     */
    override suspend fun getTotalMailCount(accountUid: String, folderType: Int): Int {
        val _sql: String = "SELECT total_mail_count FROM folder WHERE account_uid = ? AND type = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.bindText(1, accountUid)
                    _stmt.bindLong(2, folderType.toLong())
                    // The try expression's value is the method's result. A NULL total_mail_count
                    // would be read by getLong, not returned as null.
                    if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Null is returned both for a missing folder and for a NULL sync_point.
     */
    override suspend fun getSyncPointDateMillis(folderId: Long): Long? {
        val _sql: String = "SELECT sync_point FROM folder WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, folderId)
                    val _result: Long?
                    if (_stmt.step() && !_stmt.isNull(0)) {
                        _result = _stmt.getLong(0)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * One-shot version of the unread-total flow. The step and isNull checks are combined, so a
     * NULL sum, for example because no folder has these types, returns null.
     */
    override suspend fun getUnreadCountOfFoldersByType(types: Set<Int>): Int? {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT sum(unread_count) FROM folder WHERE type IN (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: Int in types) {
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    val _result: Int?
                    if (_stmt.step() && !_stmt.isNull(0)) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Sets the refreshing flag on every folder of the account with this type, not on just one. The
     * number of rows changed is not reported.
     */
    override suspend fun setFolderTypeIsRefreshing(accountId: Long, type: Int) {
        val _sql: String = "UPDATE folder SET currently_refreshing = 1 WHERE account_id = ? AND type = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, accountId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, type.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Overwrites sync_point for one folder. A folderId without a row changes nothing and raises no
     * error.
     */
    override suspend fun setSyncPointForFolder(folderId: Long, syncPointDateMillis: Long) {
        val _sql: String = "UPDATE folder SET sync_point = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, syncPointDateMillis)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * A null etag clears the column to SQL NULL, and any other value is stored as given.
     */
    override suspend fun updateFolderEtag(folderId: Long, etag: String?) {
        val _sql: String = "UPDATE folder SET etag = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Both branches bind position 1, so the folderId position that follows is the
                    // same either way.
                    if (etag == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, etag)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * The parameter is a non-null Int, so this method always stores a number. It cannot reset
     * expire_days to NULL.
     */
    override suspend fun updateFolderExpireDate(folderId: Long, expireDays: Int) {
        val _sql: String = "UPDATE folder SET expire_days = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, expireDays.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Sets or clears the refreshing flag of a single folder by id, storing 1 or 0.
     */
    override suspend fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean) {
        val _sql: String = "UPDATE folder SET currently_refreshing = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Int = if (isRefreshing) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Stores the given lastSynced value unchanged. This method does not compare it with the stored
     * value, so an older timestamp can replace a newer one.
     */
    override suspend fun updateFolderLastSync(folderId: Long, lastSynced: Long) {
        val _sql: String = "UPDATE folder SET last_synced = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, lastSynced)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Unlike the other single-column updates, this one returns the changed-row count: 1 when the
     * folder exists, 0 when the id matches nothing.
     */
    override suspend fun updateFolderLastVisitDate(folderId: Long, lastVisitDate: Long): Int {
        val _sql: String = "UPDATE folder SET last_visit = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, lastVisitDate)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                    val _result: Int = getTotalChangedRows(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Only `path` changes. The folder's sorting_path and the paths of its subfolders keep their
     * old values.
     */
    override suspend fun updateFolderPath(folderId: Long, path: String) {
        val _sql: String = "UPDATE folder SET path = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, path)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Stores the flag as 1 or 0. That value decides whether getSyncEnabledFolderList includes the
     * folder.
     */
    override suspend fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean) {
        val _sql: String = "UPDATE folder SET is_sync_enabled = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Int = if (isSyncEnabled) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Null clears the stored revision, and any other text replaces it.
     */
    override suspend fun updateFolderXTrinityMailBoxRevision(folderId: Long, xTrinityMailBoxRevision: String?) {
        val _sql: String = "UPDATE folder SET x_trinity_mail_box_revision = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    if (xTrinityMailBoxRevision == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, xTrinityMailBoxRevision)
                    }
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Changes only `name`, leaving `path` as it is. updateFolderNameAndPath is the transactional
     * route when both should move together.
     */
    override suspend fun updateName(folderId: Long, name: String) {
        val _sql: String = "UPDATE folder SET name = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, name)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Overwrites the stored total for one folder. That total is what getTotalMailCount reads back.
     */
    override suspend fun updateTotalMailCount(folderId: Long, totalMailCount: Int) {
        val _sql: String = "UPDATE folder SET total_mail_count = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, totalMailCount.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Overwrites one folder's unread_count. The unread-total queries and their flows re-run after
     * this write because it touches the folder table.
     */
    override suspend fun updateUnreadCount(folderId: Long, unreadCount: Int) {
        val _sql: String = "UPDATE folder SET unread_count = ? WHERE _id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, unreadCount.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, folderId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Writes the flag to every folder of type 0 in every account at once, with no account filter.
     */
    override suspend fun updateUnifiedInboxRefreshing(isRefreshing: Boolean) {
        val _sql: String = "UPDATE folder SET currently_refreshing = ? WHERE type = 0"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Int = if (isRefreshing) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Matches on remote_folder_uid alone, across all accounts. If two accounts share a remote uid,
     * the returned row depends on scan order.
     */
    override suspend fun getFolder(remoteFolderUid: String): FolderEntity? {
        val _sql: String = "SELECT * FROM folder WHERE remote_folder_uid = ? LIMIT 1"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, remoteFolderUid)
                    val _result: FolderEntity?
                    if (_stmt.step()) {
                        _result = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_stmt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Holds the row converter shared by every method above that maps rows without resolving
     * columns inline.
     */
    public companion object {
        // Reads the current row; columns missing from the result fall back to defaults, non-null text columns must be present.
        internal fun __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(
            statement: SQLiteStatement,
        ): FolderEntity {
            // getColumnIndex returns -1 for a column the result lacks. This happens with raw
            // queries through getList or with the extra column from the sub_folder_count queries.
            val _columnIndexOfId: Int = getColumnIndex(statement, "_id")
            val _columnIndexOfRemoteFolderUid: Int = getColumnIndex(statement, "remote_folder_uid")
            val _columnIndexOfAccountUid: Int = getColumnIndex(statement, "account_uid")
            val _columnIndexOfAccountId: Int = getColumnIndex(statement, "account_id")
            val _columnIndexOfName: Int = getColumnIndex(statement, "name")
            val _columnIndexOfPath: Int = getColumnIndex(statement, "path")
            val _columnIndexOfType: Int = getColumnIndex(statement, "type")
            val _columnIndexOfUnreadCount: Int = getColumnIndex(statement, "unread_count")
            val _columnIndexOfTotalMailCount: Int = getColumnIndex(statement, "total_mail_count")
            val _columnIndexOfIsSyncEnabled: Int = getColumnIndex(statement, "is_sync_enabled")
            val _columnIndexOfParentFolderId: Int = getColumnIndex(statement, "parent_folder_id")
            val _columnIndexOfLastSynced: Int = getColumnIndex(statement, "last_synced")
            val _columnIndexOfDepth: Int = getColumnIndex(statement, "depth")
            val _columnIndexOfCurrentlyRefreshing: Int = getColumnIndex(statement, "currently_refreshing")
            val _columnIndexOfSortingPath: Int = getColumnIndex(statement, "sorting_path")
            val _columnIndexOfEtag: Int = getColumnIndex(statement, "etag")
            val _columnIndexOfExpireDays: Int = getColumnIndex(statement, "expire_days")
            val _columnIndexOfLastVisitDate: Int = getColumnIndex(statement, "last_visit")
            val _columnIndexOfSyncPointDateMillis: Int = getColumnIndex(statement, "sync_point")
            val _columnIndexOfXTrinityMailBoxRevision: Int =
                getColumnIndex(
                    statement,
                    "x_trinity_mail_box_revision",
                )
            // A missing `_id` column gives 0L, which the insert SQL's nullif would treat as "no
            // key yet".
            val _tmpId: Long = if (_columnIndexOfId == -1) 0L else statement.getLong(_columnIndexOfId)
            val _tmpRemoteFolderUid: String =
                if (_columnIndexOfRemoteFolderUid == -1) {
                    // error throws an IllegalStateException, so a projection without this column
                    // fails the whole read instead of inventing a uid.
                    error("Missing value for a NON-NULL column 'remote_folder_uid', found NULL value instead.")
                } else {
                    statement.getText(_columnIndexOfRemoteFolderUid)
                }
            val _tmpAccountUid: String =
                if (_columnIndexOfAccountUid == -1) {
                    error("Missing value for a NON-NULL column 'account_uid', found NULL value instead.")
                } else {
                    statement.getText(_columnIndexOfAccountUid)
                }
            val _tmpAccountId: Long = if (_columnIndexOfAccountId == -1) 0L else statement.getLong(_columnIndexOfAccountId)
            val _tmpName: String =
                if (_columnIndexOfName == -1) {
                    error("Missing value for a NON-NULL column 'name', found NULL value instead.")
                } else {
                    statement.getText(_columnIndexOfName)
                }
            val _tmpPath: String =
                if (_columnIndexOfPath == -1) {
                    error("Missing value for a NON-NULL column 'path', found NULL value instead.")
                } else {
                    statement.getText(_columnIndexOfPath)
                }
            // Missing numeric columns default to 0. Code that reads a type of 0 from such a row
            // cannot tell it apart from a real type-0 folder.
            val _tmpType: Int = if (_columnIndexOfType == -1) 0 else statement.getLong(_columnIndexOfType).toInt()
            val _tmpUnreadCount: Int =
                if (_columnIndexOfUnreadCount == -1) 0 else statement.getLong(_columnIndexOfUnreadCount).toInt()
            val _tmpTotalMailCount: Int =
                if (_columnIndexOfTotalMailCount == -1) 0 else statement.getLong(_columnIndexOfTotalMailCount).toInt()
            val _tmpIsSyncEnabled: Boolean =
                if (_columnIndexOfIsSyncEnabled == -1) false else statement.getLong(_columnIndexOfIsSyncEnabled).toInt() != 0
            val _tmpParentFolderId: Long =
                if (_columnIndexOfParentFolderId == -1) 0L else statement.getLong(_columnIndexOfParentFolderId)
            val _tmpLastSynced: Long = if (_columnIndexOfLastSynced == -1) 0L else statement.getLong(_columnIndexOfLastSynced)
            val _tmpDepth: Int = if (_columnIndexOfDepth == -1) 0 else statement.getLong(_columnIndexOfDepth).toInt()
            // The && short-circuits, so getLong is never called with index -1. A missing column
            // reads as false.
            val _tmpCurrentlyRefreshing: Boolean =
                _columnIndexOfCurrentlyRefreshing != -1 && statement.getLong(_columnIndexOfCurrentlyRefreshing).toInt() != 0
            val _tmpSortingPath: String =
                if (_columnIndexOfSortingPath == -1) {
                    error("Missing value for a NON-NULL column 'sorting_path', found NULL value instead.")
                } else {
                    statement.getText(_columnIndexOfSortingPath)
                }
            // The -1 test comes first so isNull is never called with an invalid index. A missing
            // column and a NULL value both give null.
            val _tmpEtag: String? =
                if (_columnIndexOfEtag == -1 || statement.isNull(_columnIndexOfEtag)) {
                    null
                } else {
                    statement.getText(_columnIndexOfEtag)
                }
            val _tmpExpireDays: Int? =
                if (_columnIndexOfExpireDays == -1 || statement.isNull(_columnIndexOfExpireDays)) {
                    null
                } else {
                    statement.getLong(_columnIndexOfExpireDays).toInt()
                }
            val _tmpLastVisitDate: Long =
                if (_columnIndexOfLastVisitDate == -1) 0L else statement.getLong(_columnIndexOfLastVisitDate)
            val _tmpSyncPointDateMillis: Long =
                if (_columnIndexOfSyncPointDateMillis == -1) 0L else statement.getLong(_columnIndexOfSyncPointDateMillis)
            val _tmpXTrinityMailBoxRevision: String? =
                if (_columnIndexOfXTrinityMailBoxRevision == -1 || statement.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                    null
                } else {
                    statement.getText(_columnIndexOfXTrinityMailBoxRevision)
                }
            // The arguments are positional, in the same order as in the inline readers. Both must
            // be kept in line with FolderEntity's constructor.
            return FolderEntity(
                _tmpId,
                _tmpRemoteFolderUid,
                _tmpAccountUid,
                _tmpAccountId,
                _tmpName,
                _tmpPath,
                _tmpType,
                _tmpUnreadCount,
                _tmpTotalMailCount,
                _tmpIsSyncEnabled,
                _tmpParentFolderId,
                _tmpLastSynced,
                _tmpDepth,
                _tmpCurrentlyRefreshing,
                _tmpSortingPath,
                _tmpEtag,
                _tmpExpireDays,
                _tmpLastVisitDate,
                _tmpSyncPointDateMillis,
                _tmpXTrinityMailBoxRevision,
            )
        }
    }
}
