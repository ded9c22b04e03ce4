/*
 * Implements HighlightDao for the ProductHighlights table. Three statement adapters, built once in
 * init, bind a HighlightEntity into an insert, a delete by id, or an update by id. Each DAO method
 * runs its adapter, or a prepared statement for clear, through performBlocking on a writable
 * connection inside a transaction, so the caller's thread waits for the result.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
internal class HighlightDao_Impl(
    __db: RoomDatabase,
) : HighlightDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfHighlightEntity: EntityInsertAdapter<HighlightEntity>

    private val __deleteAdapterOfHighlightEntity: EntityDeleteOrUpdateAdapter<HighlightEntity>

    private val __updateAdapterOfHighlightEntity: EntityDeleteOrUpdateAdapter<HighlightEntity>

    init {
        this.__db = __db
        // OR IGNORE skips a row whose constraints conflict, such as an existing id, instead of
        // failing; Room reports -1 as the id of a skipped row.
        this.__insertAdapterOfHighlightEntity = object : EntityInsertAdapter<HighlightEntity>() {
            // An id of 0 is stored as NULL, so the table generates the id.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ProductHighlights` (`id`,`productId`,`text`,`type`,`moduleType`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: HighlightEntity,
            ) {
                // The bind order must match the column list in createQuery.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.productId)
                statement.bindText(3, entity.text)
                statement.bindLong(4, entity.type.toLong())
                // moduleType is the only nullable column, and a null has to be bound explicitly.
                val _tmpModuleType: String? = entity.moduleType
                if (_tmpModuleType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpModuleType)
                }
            }
        }
        // Delete matches on id alone, so the entity's other fields are ignored, and an id that is
        // not in the table deletes nothing.
        this.__deleteAdapterOfHighlightEntity = object : EntityDeleteOrUpdateAdapter<HighlightEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `ProductHighlights` WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: HighlightEntity,
            ) {
                statement.bindLong(1, entity.id)
            }
        }
        this.__updateAdapterOfHighlightEntity = object : EntityDeleteOrUpdateAdapter<HighlightEntity>() {
            // A constraint violation aborts with an exception, and because performBlocking runs a
            // transaction, rows of the same batch that were already updated roll back too.
            protected override fun createQuery(): String = "UPDATE OR ABORT `ProductHighlights` SET `id` = ?,`productId` = ?,`text` = ?,`type` = ?,`moduleType` = ? WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: HighlightEntity,
            ) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.productId)
                statement.bindText(3, entity.text)
                statement.bindLong(4, entity.type.toLong())
                val _tmpModuleType: String? = entity.moduleType
                if (_tmpModuleType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpModuleType)
                }
                // Both id parameters bind the same entity.id, so an update rewrites the other
                // columns of that row and never moves a row to a new id.
                statement.bindLong(6, entity.id)
            }
        }
    }

    /**
     * The whole list is inserted in one transaction, and the ids come back in list order. An
     * entity with id 0 gets a generated id.
     */
    override fun insert(entityList: List<HighlightEntity>): List<Long> =
        performBlocking(__db, false, true) { _connection ->
            return@performBlocking __insertAdapterOfHighlightEntity.insertAndReturnIdsList(_connection, entityList)
        }

    override fun insert(obj: HighlightEntity): Long = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfHighlightEntity.insertAndReturnId(_connection, obj)
    }

    override fun delete(obj: List<HighlightEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfHighlightEntity.handleMultiple(_connection, obj)
    }

    override fun update(obj: List<HighlightEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfHighlightEntity.handleMultiple(_connection, obj)
    }

    /**
     * Also removes every row with a null moduleType, whichever module is cleared. For example,
     * clear("a") deletes rows with "a" or null and keeps rows with "b".
     */
    override fun clear(moduleType: String) {
        val _sql: String = "DELETE FROM ProductHighlights WHERE moduleType = ? OR moduleType is NULL"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, moduleType)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
