/*
 * Stores and loads three kinds of records (monitoring, error and measurement entries) in SQLite
 * tables through Room, with insert, delete and read-all for each. The constructor builds six
 * statement adapters, one insert and one delete per table. Each adapter holds its SQL and binds an
 * entity's fields to its placeholders. Map fields go through MapTypeConverter to text on the way
 * in and back to maps on the way out. Every public method runs synchronously through
 * performBlocking on the shared RoomDatabase: writes run inside a transaction and reads run
 * outside one.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

/**
 * Holds no changing state of its own. The database and six adapters are assigned once in init and
 * reused by every call, so each method only picks an adapter or a query and runs it on a
 * connection the database supplies.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
public class AppMonEntityDao_Impl(
    __db: RoomDatabase,
) : AppMonEntityDao {
    /**
     * Source of connections for every method; each performBlocking call borrows one connection for
     * the length of its lambda.
     */
    private val __db: RoomDatabase

    /**
     * Insert adapters, one per table. Each owns the INSERT text and the binding for one entity
     * type and is given a connection by performBlocking.
     */
    private val __insertAdapterOfMonitoringEntity: EntityInsertAdapter<MonitoringEntity>

    private val __insertAdapterOfErrorEntity: EntityInsertAdapter<ErrorEntity>

    private val __insertAdapterOfMeasurementEntity: EntityInsertAdapter<MeasurementEntity>

    /**
     * Delete adapters bind only the id, so a delete removes the row with that id whatever the
     * passed entity's other fields hold.
     */
    private val __deleteAdapterOfMonitoringEntity: EntityDeleteOrUpdateAdapter<MonitoringEntity>

    private val __deleteAdapterOfErrorEntity: EntityDeleteOrUpdateAdapter<ErrorEntity>

    private val __deleteAdapterOfMeasurementEntity: EntityDeleteOrUpdateAdapter<MeasurementEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfMonitoringEntity = object : EntityInsertAdapter<MonitoringEntity>() {
            // INSERT OR ABORT makes a row that breaks a table constraint fail the statement, and
            // the insert throws instead of replacing or skipping. The column order here fixes the
            // placeholder numbers bound below.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `MonitoringEntity` (`id`,`event`,`extraProperties`,`increment`) VALUES (?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoringEntity,
            ) {
                // Placeholders are numbered from 1 in the order of the column list, so reordering
                // one side without the other stores values in the wrong columns.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.event)
                // The map is flattened to one text value. The stringToStringStringMap call in the
                // read methods must accept what this produces, so the two sides have to change
                // together.
                val _tmp: String = MapTypeConverter.stringStringMapToString(entity.extraProperties)
                statement.bindText(3, _tmp)
                // The Int count is widened to Long because bindLong takes a Long.
                statement.bindLong(4, entity.increment.toLong())
            }
        }
        this.__insertAdapterOfErrorEntity = object : EntityInsertAdapter<ErrorEntity>() {
            // Same shape as the monitoring insert, with the error text in column 2 in place of the
            // event.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `ErrorEntity` (`id`,`error`,`extraProperties`,`increment`) VALUES (?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: ErrorEntity,
            ) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.error)
                val _tmp: String = MapTypeConverter.stringStringMapToString(entity.extraProperties)
                statement.bindText(3, _tmp)
                statement.bindLong(4, entity.increment.toLong())
            }
        }
        this.__insertAdapterOfMeasurementEntity = object : EntityInsertAdapter<MeasurementEntity>() {
            // Measurement rows have no increment column and carry two maps, so two converted texts
            // are bound: durations at 2 and extra properties at 3.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `MeasurementEntity` (`id`,`durations`,`extraProperties`) VALUES (?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MeasurementEntity,
            ) {
                statement.bindText(1, entity.id)
                val _tmp: String = MapTypeConverter.stringLongMapToString(entity.durations)
                statement.bindText(2, _tmp)
                val _tmp_1: String = MapTypeConverter.stringStringMapToString(entity.extraProperties)
                statement.bindText(3, _tmp_1)
            }
        }
        this.__deleteAdapterOfMonitoringEntity = object : EntityDeleteOrUpdateAdapter<MonitoringEntity>() {
            // Matches on id only; the rest of the passed entity is ignored.
            protected override fun createQuery(): String = "DELETE FROM `MonitoringEntity` WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MonitoringEntity,
            ) {
                statement.bindText(1, entity.id)
            }
        }
        this.__deleteAdapterOfErrorEntity = object : EntityDeleteOrUpdateAdapter<ErrorEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `ErrorEntity` WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: ErrorEntity,
            ) {
                statement.bindText(1, entity.id)
            }
        }
        this.__deleteAdapterOfMeasurementEntity = object : EntityDeleteOrUpdateAdapter<MeasurementEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `MeasurementEntity` WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MeasurementEntity,
            ) {
                statement.bindText(1, entity.id)
            }
        }
    }

    override fun storeMonitoringEntity(monitoringEntity: MonitoringEntity) {
        // The flags ask for a writable connection (isReadOnly false) and wrap the insert in a
        // transaction (inTransaction true). The calling thread blocks until the insert commits or
        // throws.
        performBlocking(this.__db, false, true) { _connection ->
            this.__insertAdapterOfMonitoringEntity.insert(_connection, monitoringEntity)
        }
    }

    override fun storeErrorEntity(errorEntity: ErrorEntity) {
        performBlocking(this.__db, false, true) { _connection ->
            this.__insertAdapterOfErrorEntity.insert(_connection, errorEntity)
        }
    }

    /**
     * Same blocking, transactional write as the other store methods, for measurement rows.
     */
    override fun storeMeasurementEntity(measurementEntity: MeasurementEntity) {
        performBlocking(this.__db, false, true) { _connection ->
            this.__insertAdapterOfMeasurementEntity.insert(_connection, measurementEntity)
        }
    }

    override fun deleteMonitoringEntity(monitoringEntity: MonitoringEntity) {
        // handle binds the id and runs the DELETE. An entity that is not stored changes no rows,
        // and the method does not throw.
        performBlocking(this.__db, false, true) { _connection ->
            this.__deleteAdapterOfMonitoringEntity.handle(_connection, monitoringEntity)
        }
    }

    override fun deleteErrorEntity(errorEntity: ErrorEntity) {
        performBlocking(this.__db, false, true) { _connection ->
            this.__deleteAdapterOfErrorEntity.handle(_connection, errorEntity)
        }
    }

    override fun deleteMeasurementEntity(measurementEntity: MeasurementEntity) {
        performBlocking(this.__db, false, true) { _connection ->
            this.__deleteAdapterOfMeasurementEntity.handle(_connection, measurementEntity)
        }
    }

    override fun getMonitoringEntities(): List<MonitoringEntity> {
        // The query has no WHERE or ORDER BY, so every row comes back in whatever order SQLite
        // yields, and an empty table gives an empty list.
        val _sql: String = "SELECT * FROM MonitoringEntity"
        // Read-only and outside a transaction, the reverse of the write methods' flags.
        return performBlocking(this.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indexes are resolved once before the loop. If a named column is missing
                // from the result, getColumnIndexOrThrow throws and no rows are read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
                val _columnIndexOfExtraProperties: Int = getColumnIndexOrThrow(_stmt, "extraProperties")
                // _columnIndexOfCount is the index of the increment column, and the value read
                // from it becomes the entity's increment.
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "increment")
                val _result: MutableList<MonitoringEntity> = mutableListOf<MonitoringEntity>()
                // step moves to the next row and returns false after the last one, which ends the
                // loop.
                while (_stmt.step()) {
                    val _item: MonitoringEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpEvent: String
                    _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                    val _tmpExtraProperties: Map<String, String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfExtraProperties)
                    // Decoding happens once per row. If a stored text cannot be turned back into a
                    // map, the exception leaves the loop, and the finally block still closes the
                    // statement.
                    _tmpExtraProperties = MapTypeConverter.stringToStringStringMap(_tmp)
                    val _tmpCount: Int
                    // The value is read as Long and narrowed to the Int the entity declares.
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    // Named arguments tie each value to its property whatever the constructor's
                    // parameter order.
                    _item = MonitoringEntity(
                        increment = _tmpCount,
                        id = _tmpId,
                        event = _tmpEvent,
                        extraProperties = _tmpExtraProperties,
                    )
                    _result.add(_item)
                }
                // The list is the lambda's value, which performBlocking hands back to the caller.
                _result
            } finally {
                // Closing in finally releases the prepared statement even when reading or
                // converting a row throws.
                _stmt.close()
            }
        }
    }

    override fun getErrorEntities(): List<ErrorEntity> {
        // Same read pattern as getMonitoringEntities, over the error table, with its error column
        // in place of event.
        val _sql: String = "SELECT * FROM ErrorEntity"
        return performBlocking(this.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
                val _columnIndexOfExtraProperties: Int = getColumnIndexOrThrow(_stmt, "extraProperties")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "increment")
                val _result: MutableList<ErrorEntity> = mutableListOf<ErrorEntity>()
                while (_stmt.step()) {
                    val _item: ErrorEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpError: String
                    _tmpError = _stmt.getText(_columnIndexOfError)
                    val _tmpExtraProperties: Map<String, String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfExtraProperties)
                    _tmpExtraProperties = MapTypeConverter.stringToStringStringMap(_tmp)
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    _item = ErrorEntity(
                        increment = _tmpCount,
                        id = _tmpId,
                        error = _tmpError,
                        extraProperties = _tmpExtraProperties,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getMeasurementEntities(): List<MeasurementEntity> {
        // Measurement rows have no increment column, so only three indexes are resolved and two
        // text columns are decoded per row.
        val _sql: String = "SELECT * FROM MeasurementEntity"
        return performBlocking(this.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDurations: Int = getColumnIndexOrThrow(_stmt, "durations")
                val _columnIndexOfExtraProperties: Int = getColumnIndexOrThrow(_stmt, "extraProperties")
                val _result: MutableList<MeasurementEntity> = mutableListOf<MeasurementEntity>()
                while (_stmt.step()) {
                    val _item: MeasurementEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpDurations: Map<String, Long>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfDurations)
                    // Durations go through stringToStringLongMap, which must read whatever
                    // stringLongMapToString wrote in the insert adapter.
                    _tmpDurations = MapTypeConverter.stringToStringLongMap(_tmp)
                    val _tmpExtraProperties: Map<String, String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfExtraProperties)
                    _tmpExtraProperties = MapTypeConverter.stringToStringStringMap(_tmp_1)
                    _item = MeasurementEntity(
                        id = _tmpId,
                        durations = _tmpDurations,
                        extraProperties = _tmpExtraProperties,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // As in the other reads, the statement is closed whether or not the loop finishes.
                _stmt.close()
            }
        }
    }
}
