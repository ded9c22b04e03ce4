/*
 * Stores queued operations in the operations table. insertCommand writes one row and returns its
 * row id, deleteCommand removes a row by id, and getAllCommands reads every row back into
 * entities. The insert and delete adapters are built once in init and then reused. Each call runs
 * blocking on a Room connection; the two writes run in a transaction, and the read runs read-only
 * without one.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * Room's implementation of [OperationStoreDao], in the form of its generated siblings. The
 * operation type column goes through the OperationStoreConverters instance that the database was
 * built with.
 */
@Suppress("ktlint:standard:class-naming")
public class OperationStoreDao_Impl(
    __db: RoomDatabase,
) : OperationStoreDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfOperationStoreEntity: EntityInsertAdapter<OperationStoreEntity>

    private val __deleteAdapterOfOperationStoreEntity: EntityDeleteOrUpdateAdapter<OperationStoreEntity>

    /**
     * The converter instance belongs to the database, so it is fetched on first use, when an
     * operation type is first bound or read.
     */
    private val __operationStoreConverters: OperationStoreConverters by lazy {
        __db.getTypeConverter(OperationStoreConverters::class)
    }
    init {
        this.__db = __db
        this.__insertAdapterOfOperationStoreEntity = object : EntityInsertAdapter<OperationStoreEntity>() {
            // nullif(?, 0) sends an id of 0 as NULL, so the key is generated. A non-zero id is
            // inserted as given, and under OR ABORT a clash with an existing id aborts the
            // statement.
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `operations` (`id`,`operationType`,`data`) VALUES (nullif(?, 0),?,?)"

            // Bind indices are 1-based and follow the column list in the query: the id, the
            // operation type turned to text, then the JSON data.
            protected override fun bind(statement: SQLiteStatement, entity: OperationStoreEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, __operationStoreConverters.operationTypeToString(entity.operationType))
                statement.bindText(3, entity.dataJson)
            }
        }
        this.__deleteAdapterOfOperationStoreEntity = object : EntityDeleteOrUpdateAdapter<OperationStoreEntity>() {
            // Rows match on id only; the entity's other fields play no part in the delete.
            protected override fun createQuery(): String = "DELETE FROM `operations` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: OperationStoreEntity) {
                statement.bindLong(1, entity.id)
            }
        }
    }

    /**
     * Returns the row id of the new row, which is the generated id when the entity's id was 0.
     */
    override fun insertCommand(operationEntity: OperationStoreEntity): Long = performBlocking(this.__db, false, true) { _connection ->
        this.__insertAdapterOfOperationStoreEntity.insertAndReturnId(_connection, operationEntity)
    }

    /**
     * An id with no row deletes nothing and raises no error.
     */
    override fun deleteCommand(operationEntity: OperationStoreEntity) {
        performBlocking(this.__db, false, true) { _connection ->
            this.__deleteAdapterOfOperationStoreEntity.handle(_connection, operationEntity)
        }
    }

    /**
     * An empty table gives an empty list.
     */
    override fun getAllCommands(): List<OperationStoreEntity> {
        val _sql: String = "SELECT * FROM operations"
        return performBlocking(this.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indices are looked up by name once, before the loop; a missing column
                // throws instead of reading the wrong one.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt, "operationType")
                val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data")
                val _result: MutableList<OperationStoreEntity> = mutableListOf()
                while (_stmt.step()) {
                    // The stored text goes back through the same converter that wrote it, so
                    // operationTypeToString and stringToOperationType must stay inverses.
                    val _tmpOperationType: OperationType =
                        __operationStoreConverters.stringToOperationType(_stmt.getText(_columnIndexOfOperationType))
                    _result.add(
                        OperationStoreEntity(
                            _stmt.getLong(_columnIndexOfId),
                            _tmpOperationType,
                            _stmt.getText(_columnIndexOfDataJson),
                        ),
                    )
                }
                _result
            } finally {
                // Closing in finally frees the statement even when a column lookup or the
                // converter throws.
                _stmt.close()
            }
        }
    }
}
