package com.meltarix.portal.android.mail.alertcenter.`data`.local.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AlertCenterDatabase_Impl : AlertCenterDatabase() {
    private val _alertCenterUnreadCountDao: Lazy<AlertCenterUnreadCountDao> = lazy {
        AlertCenterUnreadCountDao_Impl(this)
    }

    private val _alertCenterLocalAlertsDao: Lazy<AlertCenterLocalAlertsDao> = lazy {
        AlertCenterLocalAlertsDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "8c41e0d7b29a4f6e93d5a1c7e2b0f4d6", "8c41e0d7b29a4f6e93d5a1c7e2b0f4d6") {
            public override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `alertCenterUnreadCount_table` (`accountUuid` TEXT NOT NULL, `alertCenterUnreadCount` INTEGER NOT NULL, PRIMARY KEY(`accountUuid`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alertCenterUnreadCount_table_accountUuid` ON `alertCenterUnreadCount_table` (`accountUuid`)")
                connection.execSQL(CREATE_ALERT_STATE_TABLE)
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c41e0d7b29a4f6e93d5a1c7e2b0f4d6')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `alertCenterUnreadCount_table`")
                connection.execSQL("DROP TABLE IF EXISTS `alert_state_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsUnreadCount: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUnreadCount.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnreadCount.put("alertCenterUnreadCount", TableInfo.Column("alertCenterUnreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _indicesUnreadCount: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesUnreadCount.add(TableInfo.Index("index_alertCenterUnreadCount_table_accountUuid", false, listOf("accountUuid"), listOf("ASC")))
                val _infoUnreadCount = TableInfo("alertCenterUnreadCount_table", _columnsUnreadCount, mutableSetOf(), _indicesUnreadCount)
                val _existingUnreadCount: TableInfo = read(connection, "alertCenterUnreadCount_table")
                if (!_infoUnreadCount.equals(_existingUnreadCount)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |alertCenterUnreadCount_table(com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterUnreadCountEntity).
                    | Expected:
                    |""".trimMargin() + _infoUnreadCount + """
                    |
                    | Found:
                    |""".trimMargin() + _existingUnreadCount)
                }
                val _columnsAlertState: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAlertState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAlertState.put("isAvailable", TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAlertState.put("alertState", TableInfo.Column("alertState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAlertState.put("targetVersionCode", TableInfo.Column("targetVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAlertState.put("creationTimestamp", TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _infoAlertState = TableInfo("alert_state_table", _columnsAlertState, mutableSetOf(), mutableSetOf())
                val _existingAlertState: TableInfo = read(connection, "alert_state_table")
                if (!_infoAlertState.equals(_existingAlertState)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |alert_state_table(com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterUpdateAlertStateEntity).
                    | Expected:
                    |""".trimMargin() + _infoAlertState + """
                    |
                    | Found:
                    |""".trimMargin() + _existingAlertState)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "alertCenterUnreadCount_table", "alert_state_table")
    }

    public override fun clearAllTables() {
        super.performClear(false, "alertCenterUnreadCount_table", "alert_state_table")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(AlertCenterUnreadCountDao::class, AlertCenterUnreadCountDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AlertCenterLocalAlertsDao::class, AlertCenterLocalAlertsDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    public override fun alertCenterUnreadCountDao(): AlertCenterUnreadCountDao = _alertCenterUnreadCountDao.value

    internal override fun alertCenterUpdateAlertDao(): AlertCenterLocalAlertsDao = _alertCenterLocalAlertsDao.value
}
