/*
 * Implements PermissionDao for PermissionEntity rows on a Room database. The constructor builds
 * three reusable statements: an insert that ignores conflicts, an update keyed by id, and a delete
 * of every row for an account. Each write method runs its statement in its own transaction, and a
 * query method reads one row by account and permission name. saveOrUpdatePermission wraps the
 * interface's default logic in a transaction. Most methods assert that they are not called inside
 * a suspending transaction.
 */
package com.meltarix.portal.account.permissions

import android.database.Cursor

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

@StabilityInferred(parameters = 0)
class PermissionDao_Impl(
    private val __db: RoomDatabase
) : PermissionDao {

    /**
     * With INSERT OR IGNORE, a conflicting row is skipped rather than raising an error.
     */
    private val __insertionAdapterOfPermissionEntity: EntityInsertionAdapter<PermissionEntity>

    private val __updateAdapterOfPermissionEntity: EntityDeletionOrUpdateAdapter<PermissionEntity>

    private val __preparedStmtOfCleanPermissionsForAccount: SharedSQLiteStatement

    init {
        this.__insertionAdapterOfPermissionEntity = object : EntityInsertionAdapter<PermissionEntity>(__db) {
            // Parameters 1 to 5 follow the column list, and a null id is bound as SQL NULL.
            override fun createQuery(): String = "INSERT OR IGNORE INTO `PermissionEntity` (`id`,`accountUuid`,`name`,`status`,`version`) VALUES (?,?,?,?,?)"

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: PermissionEntity
            ) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id!!)
                }
                statement.bindString(2, entity.accountUuid)
                statement.bindString(3, entity.name)
                statement.bindLong(4, entity.status.toLong())
                statement.bindString(5, entity.version)
            }
        }
        this.__updateAdapterOfPermissionEntity = object : EntityDeletionOrUpdateAdapter<PermissionEntity>(__db) {
            // Parameters 1 to 5 are the new values and parameter 6 is the id in the WHERE clause.
            // With a null id the WHERE test `id = NULL` is never true, so no row is updated.
            override fun createQuery(): String = "UPDATE OR ABORT `PermissionEntity` SET `id` = ?,`accountUuid` = ?,`name` = ?,`status` = ?,`version` = ? WHERE `id` = ?"

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: PermissionEntity
            ) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id!!)
                }
                statement.bindString(2, entity.accountUuid)
                statement.bindString(3, entity.name)
                statement.bindLong(4, entity.status.toLong())
                statement.bindString(5, entity.version)
                if (entity.id == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, entity.id!!)
                }
            }
        }
        // The table name is in lower case here. SQLite table names ignore case, so this is the
        // same table.
        this.__preparedStmtOfCleanPermissionsForAccount = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM permissionentity WHERE accountUuid = ?"
        }
    }

    /**
     * Returns the new row id, or -1 when the insert was ignored because of a conflict.
     */
    override fun savePermission(permission: PermissionEntity): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result: Long = __insertionAdapterOfPermissionEntity.insertAndReturnId(permission)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's id.
     */
    override fun updatePermission(permission: PermissionEntity): Int {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _total: Int = __updateAdapterOfPermissionEntity.handle(permission)
            __db.setTransactionSuccessful()
            return _total
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Whatever the default method writes commits or rolls back together. Unlike its siblings, this
     * method has no suspending-transaction assertion.
     */
    override fun saveOrUpdatePermission(permission: PermissionEntity) {
        __db.beginTransaction()
        try {
            super.saveOrUpdatePermission(permission)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun cleanPermissionsForAccount(accountUuid: String) {
        __db.assertNotSuspendingTransaction()
        // The shared statement is bound before the try. The outer finally releases it for reuse
        // even if the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfCleanPermissionsForAccount.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, accountUuid)
        try {
            __db.beginTransaction()
            try {
                // The count of deleted rows is discarded, so an account with no rows is not an
                // error.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfCleanPermissionsForAccount.release(_stmt)
        }
    }

    override fun getPermissionForAccount(accountUuid: String, permissionName: String): PermissionEntity? {
        val _sql: String = "SELECT * FROM permissionentity WHERE accountUuid = ? AND name = ?"
        // The pooled query is sized for the two arguments bound next: 1 is accountUuid and 2 is
        // permissionName.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, accountUuid)
        _argIndex = 2
        _statement.bindString(_argIndex, permissionName)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Each lookup throws if the result lacks that column.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
            val _result: PermissionEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmpAccountUuid: String
                _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpVersion: String
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                _result = PermissionEntity(_tmpId, _tmpAccountUuid, _tmpName, _tmpStatus, _tmpVersion)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the query is returned to the pool even if reading fails.
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> {
            return emptyList()
        }
    }
}
