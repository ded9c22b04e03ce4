/*
 * Room database implementation for the three monitoring tables, supplying the open delegate that
 * Room calls when the database file is created, opened or migrated. On first creation the delegate
 * creates the tables and the identity-hash table. On every open it checks each table's actual
 * schema against the expected columns before the data access object may use it. The invalidation
 * tracker watches the same three table names, so clearing or writing them notifies observers. The
 * data access object is built once, on first request, and shared by all later callers.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class AppMonRoomDatabase_Impl : AppMonRoomDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single data
     * access object bound to this database.
     */
    private val appMonEntityDaoLazy = lazy { AppMonEntityDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Schema version 2 and the identity hash that createAllTables writes into
        // room_master_table; Room compares the stored hash on open to detect a schema that changed
        // without a version bump.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "6ba984c1b8af7dd750843c477f78916f", "1fcc391749f2c5a0bc031e4bbc85cd59") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Every column is NOT NULL, the map-typed entity fields are stored as TEXT, and
                // each table is keyed on its string id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MonitoringEntity` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, `increment` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ErrorEntity` (`id` TEXT NOT NULL, `error` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, `increment` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementEntity` (`id` TEXT NOT NULL, `durations` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row even if creation runs
                // again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ba984c1b8af7dd750843c477f78916f')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Drops only the three entity tables; room_master_table stays, and createAllTables
                // replaces its hash row whenever it runs.
                connection.execSQL("DROP TABLE IF EXISTS `MonitoringEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ErrorEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `MeasurementEntity`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Runs on every open so the tracker can record changes made through this
                // connection.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text search sync triggers before migrations run; none of these
                // tables are virtual, which is why the shadow table map below stays empty.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables in the order MonitoringEntity, ErrorEntity, MeasurementEntity and
            // returns on the first mismatch, so a report names only one table even if several
            // differ.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsMonitoringEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // The Column arguments are name, SQL type, not-null, primary-key position and
                // default; position 1 marks id as the sole key column, and 0 marks non-key
                // columns.
                _columnsMonitoringEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMonitoringEntity.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMonitoringEntity.put("extraProperties", TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMonitoringEntity.put("increment", TableInfo.Column("increment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMonitoringEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesMonitoringEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoMonitoringEntity: TableInfo = TableInfo("MonitoringEntity", _columnsMonitoringEntity, _foreignKeysMonitoringEntity, _indicesMonitoringEntity)
                // Reads the live table's columns and constraints from SQLite so they can be
                // compared with the expected description.
                val _existingMonitoringEntity: TableInfo = read(connection, "MonitoringEntity")
                // Example: a MonitoringEntity table lacking the increment column yields a failed
                // result whose message prints the expected and found descriptions.
                if (!_infoMonitoringEntity.equals(_existingMonitoringEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, "MonitoringEntity(com.meltarix.portal.android.lib.appmon.persistence.MonitoringEntity).\n" +
                            " Expected:\n" + _infoMonitoringEntity + "\n" +
                            " Found:\n" + _existingMonitoringEntity)
                }
                val _columnsErrorEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsErrorEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsErrorEntity.put("error", TableInfo.Column("error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsErrorEntity.put("extraProperties", TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsErrorEntity.put("increment", TableInfo.Column("increment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysErrorEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesErrorEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoErrorEntity: TableInfo = TableInfo("ErrorEntity", _columnsErrorEntity, _foreignKeysErrorEntity, _indicesErrorEntity)
                val _existingErrorEntity: TableInfo = read(connection, "ErrorEntity")
                if (!_infoErrorEntity.equals(_existingErrorEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, "ErrorEntity(com.meltarix.portal.android.lib.appmon.persistence.ErrorEntity).\n" +
                            " Expected:\n" + _infoErrorEntity + "\n" +
                            " Found:\n" + _existingErrorEntity)
                }
                val _columnsMeasurementEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsMeasurementEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeasurementEntity.put("durations", TableInfo.Column("durations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeasurementEntity.put("extraProperties", TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMeasurementEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesMeasurementEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoMeasurementEntity: TableInfo = TableInfo("MeasurementEntity", _columnsMeasurementEntity, _foreignKeysMeasurementEntity, _indicesMeasurementEntity)
                val _existingMeasurementEntity: TableInfo = read(connection, "MeasurementEntity")
                if (!_infoMeasurementEntity.equals(_existingMeasurementEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, "MeasurementEntity(com.meltarix.portal.android.lib.appmon.persistence.MeasurementEntity).\n" +
                            " Expected:\n" + _infoMeasurementEntity + "\n" +
                            " Found:\n" + _existingMeasurementEntity)
                }
                // Reached only when all three tables match their expected schemas.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun clearAllTables() {
        // Passes false for foreign keys, matching the empty foreign-key sets declared in the
        // schema check, and clears all three tables.
        super.performClear(false, "MonitoringEntity", "ErrorEntity", "MeasurementEntity")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no full-text shadow tables and no views, so only the three named base tables
        // are tracked for changes.
        val shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "MonitoringEntity", "ErrorEntity", "MeasurementEntity")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(AppMonEntityDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto migrations are declared, so both hooks return empty
     * collections.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Returns the same lazily built instance on every call.
     */
    override fun appMonEntityDao(): AppMonEntityDao = appMonEntityDaoLazy.value
}
