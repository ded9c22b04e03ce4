/*
 * Room database implementation with a single table, BrainTrackingEvent, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema and forwards lifecycle events to registered callbacks. It then builds the platform open
 * helper from the configuration. The invalidation tracker watches the same table, clearAllTables
 * empties it, and brainTrackingEventDao hands out one lazily created DAO bound to this database.
 * The table layout in createAllTables and the expected columns in onValidateSchema must describe
 * the same schema.
 */
package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("unused", "ClassNaming")
internal class BrainDatabase_Impl : BrainDatabase() {
    /**
     * Created on first access and then reused, so every caller shares the same DAO instance.
     */
    private val _brainTrackingEventDao: Lazy<BrainTrackingEventDao> = lazy { BrainTrackingEventDao_Impl(this) }
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 1 is the schema version; RoomOpenHelper compares it with the stored version to decide
        // whether to create, migrate or destructively rebuild the database.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // id may be left out on insert because AUTOINCREMENT assigns it. The other four
                // columns are NOT NULL and must match the column info checked in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BrainTrackingEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `section` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `labels` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This stored identity hash must equal the one passed to RoomOpenHelper below, or
                // opening the database fails Room's identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95879565028e86a711117c57c580b565')")
            }

            // Drops the table, then lets each registered callback react to the destructive
            // migration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `BrainTrackingEvent`")
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onCreate(db)
                    }
                }
            }

            // mDatabase and the invalidation tracker are set up before the callbacks run, so a
            // callback that queries through this database sees an initialized instance.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onOpen(db)
                    }
                }
            }

            // Drops Room's FTS sync triggers before any migration step runs.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsBrainTrackingEvent: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                // The Column arguments are name, type, not-null flag, primary key position and
                // default value; id is the only nullable column and sits at primary key position
                // 1.
                _columnsBrainTrackingEvent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrainTrackingEvent.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrainTrackingEvent.put("section", TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrainTrackingEvent.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBrainTrackingEvent.put("labels", TableInfo.Column("labels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBrainTrackingEvent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesBrainTrackingEvent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoBrainTrackingEvent: TableInfo = TableInfo("BrainTrackingEvent", _columnsBrainTrackingEvent, _foreignKeysBrainTrackingEvent, _indicesBrainTrackingEvent)
                // Reads the actual table layout from SQLite; any difference in columns, types,
                // nullability or keys makes the comparison below fail.
                val _existingBrainTrackingEvent: TableInfo = TableInfo.read(db, "BrainTrackingEvent")
                if (!_infoBrainTrackingEvent.equals(_existingBrainTrackingEvent)) {
                    // The message lists the expected and found table info so a schema mismatch can
                    // be diagnosed; Room then refuses to open the database.
                    return RoomOpenHelper.ValidationResult(false, ("""
     |BrainTrackingEvent(com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEvent).
     | Expected:
     |""".trimMargin() + _infoBrainTrackingEvent + """
     | Found:
     |""".trimMargin() + _existingBrainTrackingEvent))
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "95879565028e86a711117c57c580b565", "0c42f19d71a6a3e221637c7f9d49ec70")
        // The database file name and the open callback come from the configuration, and that
        // configuration's factory creates the actual helper.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // There are no shadow or view tables, so only BrainTrackingEvent is tracked for
        // invalidation.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "BrainTrackingEvent")
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, since deleting and vacuuming block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // The delete runs inside a transaction and is committed only if execution reaches
            // setTransactionSuccessful.
            _db.execSQL("DELETE FROM `BrainTrackingEvent`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so the WAL checkpoint is attempted even if the delete failed. The
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Tells Room which type converter classes the DAO needs; the list comes from the DAO
     * implementation.
     */
    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
        _typeConvertersMap.put(BrainTrackingEventDao::class.java, BrainTrackingEventDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * There are no auto-migrations at version 1, so both the spec set and the migration list are
     * empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * The first call creates the lazy DAO; later calls return the same instance.
     */
    public override fun brainTrackingEventDao(): BrainTrackingEventDao = _brainTrackingEventDao.value
}
