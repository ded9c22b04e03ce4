/*
 * Implements EntryPointProductXRefDao with three standalone adapters, created in init, for insert,
 * delete and update. Each adapter is run by performBlocking on a writable connection inside a
 * transaction. clear prepares its own DELETE, binds the module type, steps once and closes the
 * statement in finally.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
internal class EntryPointProductXRefDao_Impl(
    __db: RoomDatabase,
) : EntryPointProductXRefDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfEntryPointProductXRefEntity: EntityInsertAdapter<EntryPointProductXRefEntity>

    private val __deleteAdapterOfEntryPointProductXRefEntity: EntityDeleteOrUpdateAdapter<EntryPointProductXRefEntity>

    private val __updateAdapterOfEntryPointProductXRefEntity: EntityDeleteOrUpdateAdapter<EntryPointProductXRefEntity>

    init {
        this.__db = __db
        // A conflicting row is skipped rather than failing the call.
        this.__insertAdapterOfEntryPointProductXRefEntity = EntryPointProductXRefInsertAdapter()
        this.__deleteAdapterOfEntryPointProductXRefEntity = EntryPointProductXRefDeleteAdapter()
        this.__updateAdapterOfEntryPointProductXRefEntity = EntryPointProductXRefUpdateAdapter()
    }

    /**
     * Returns one row id per entity, in list order, all within one transaction.
     */
    override fun insert(entityList: List<EntryPointProductXRefEntity>): List<Long> =
        performBlocking(__db, false, true) { _connection ->
            return@performBlocking __insertAdapterOfEntryPointProductXRefEntity.insertAndReturnIdsList(_connection,
                entityList)
        }

    override fun insert(obj: EntryPointProductXRefEntity): Long = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfEntryPointProductXRefEntity.insertAndReturnId(_connection, obj)
    }

    /**
     * Rows are matched on both entryPointId and productId, and a pair with no stored row is
     * skipped without error.
     */
    override fun delete(obj: List<EntryPointProductXRefEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfEntryPointProductXRefEntity.handleMultiple(_connection, obj)
    }

    override fun update(obj: List<EntryPointProductXRefEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfEntryPointProductXRefEntity.handleMultiple(_connection, obj)
    }

    /**
     * clear("x") removes links typed "x" and links with a NULL moduleType, and keeps links of
     * other types.
     */
    override fun clear(moduleType: String) {
        val _sql: String = "DELETE FROM EntryPointProductXRefEntity WHERE moduleType = ? OR moduleType is NULL"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, moduleType)
                // One step runs the DELETE to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
