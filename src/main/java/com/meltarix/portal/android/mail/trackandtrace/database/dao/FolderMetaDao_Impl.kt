/*
 * Implements FolderMetaDao with Room's SQLiteConnection API. Adapters built once in init bind
 * FolderMetaEntity fields to an INSERT OR IGNORE and to an UPDATE keyed on accountUid. Each method
 * runs its SQL through performSuspending for reads or performBlocking for writes on __db. Reads
 * pass the flags true and false (read-only, no transaction), and writes pass false and true. A
 * single RoomConverters instance turns lastSyncedTime into epoch milliseconds and back.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity

import java.util.Date

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
internal class FolderMetaDao_Impl(
    __db: RoomDatabase,
) : FolderMetaDao() {
    /**
     * The database whose connections every query and write below runs on.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfFolderMetaEntity: EntityInsertAdapter<FolderMetaEntity>

    /**
     * The same converter instance serves both adapters and getLastSynced, so dates are written and
     * read with one mapping.
     */
    private val __roomConverters: RoomConverters = RoomConverters()

    private val __updateAdapterOfFolderMetaEntity: EntityDeleteOrUpdateAdapter<FolderMetaEntity>

    init {
        this.__db = __db
        // OR IGNORE turns a conflicting row into a skipped insert with id -1 rather than an error.
        // The base insertOrUpdate relies on that -1 to choose which rows to update.
        __insertAdapterOfFolderMetaEntity = object : EntityInsertAdapter<FolderMetaEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `FolderMeta` (`accountUid`,`lastSyncedTime`,`eTag`) VALUES (?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: FolderMetaEntity,
            ) {
                statement.bindText(1, entity.accountUid)
                // A null lastSyncedTime is bound as SQL NULL; otherwise it is bound as
                // milliseconds, so Date(1000) stores 1000.
                val _tmp: Long? = __roomConverters.dateToTimestamp(entity.lastSyncedTime)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp)
                }
                val _tmpETag: String? = entity.eTag
                if (_tmpETag == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpETag)
                }
            }
        }
        object : EntityDeleteOrUpdateAdapter<FolderMetaEntity>() {
            protected override fun createQuery(): String =
                "DELETE FROM `FolderMeta` WHERE `accountUid` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: FolderMetaEntity,
            ) {
                statement.bindText(1, entity.accountUid)
            }
        }
        // Parameters 1 to 3 carry the new values, and parameter 4 selects the row by the same
        // accountUid. The key therefore never changes through this adapter, and only
        // lastSyncedTime and eTag actually change.
        __updateAdapterOfFolderMetaEntity = object : EntityDeleteOrUpdateAdapter<FolderMetaEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `FolderMeta` SET `accountUid` = ?,`lastSyncedTime` = ?,`eTag` = ? WHERE `accountUid` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: FolderMetaEntity,
            ) {
                statement.bindText(1, entity.accountUid)
                val _tmp: Long? = __roomConverters.dateToTimestamp(entity.lastSyncedTime)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp)
                }
                val _tmpETag: String? = entity.eTag
                if (_tmpETag == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpETag)
                }
                statement.bindText(4, entity.accountUid)
            }
        }
    }

    /**
     * Only the first result row is read. If step() finds no row, or the column is NULL, the result
     * is null, and the finally block closes the statement even when reading throws.
     */
    override suspend fun getEtag(accountUid: String): String? {
        val _sql: String = "SELECT eTag FROM FolderMeta WHERE accountUid = ?"
        return performSuspending(
            __db,
            true,
            false,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    val _result: String?
                    if (_stmt.step()) {
                        val _tmp: String?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Reads column 0 as a Long and converts it back with fromTimestamp, so a stored 1000 returns
     * Date(1000) and a NULL column or a missing row returns null.
     */
    override suspend fun getLastSynced(accountUid: String): Date? {
        val _sql: String = "SELECT lastSyncedTime FROM FolderMeta WHERE accountUid = ?"
        return performSuspending(
            __db,
            true,
            false,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, accountUid)
                    val _result: Date?
                    if (_stmt.step()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        _result = __roomConverters.fromTimestamp(_tmp)
                    } else {
                        _result = null
                    }
                    return@performSuspending _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Runs in a write transaction and returns one row id per entity, in input order, with -1 for
     * each entity the OR IGNORE skipped.
     */
    override fun insert(folderMetaEntity: List<FolderMetaEntity>): List<Long> =
        performBlocking(__db, false, true, { _connection: SQLiteConnection ->
            __insertAdapterOfFolderMetaEntity.insertAndReturnIdsList(_connection, folderMetaEntity)
        })

    override fun insertOrUpdate(folderMetaEntity: List<FolderMetaEntity>) {
        performBlocking(__db, false, true, { _: SQLiteConnection ->
            super.insertOrUpdate(folderMetaEntity)
        })
        return
    }

    /**
     * handleMultiple runs the UPDATE once per entity; an entity whose accountUid has no row
     * changes nothing and raises no error.
     */
    override fun update(folderMetaEntity: ArrayList<FolderMetaEntity>) {
        performBlocking(__db, false, true, { _connection: SQLiteConnection ->
            __updateAdapterOfFolderMetaEntity.handleMultiple(_connection, folderMetaEntity)
        })
        return
    }
}
