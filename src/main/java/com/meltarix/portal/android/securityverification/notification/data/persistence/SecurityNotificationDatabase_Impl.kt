/*
 * Implements the notification database through Room's open delegate. On a new file the delegate
 * creates the table and Room's master table. On every open it starts the invalidation tracker.
 * When Room validates the schema, it compares the real table with the entity's columns. The DAO is
 * created lazily, once per database object, and later calls share that same instance. No
 * auto-migrations or type converters are registered.
 */
package com.meltarix.portal.android.securityverification.notification.`data`.persistence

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
public class SecurityNotificationDatabase_Impl : SecurityNotificationDatabase() {
    private val _securityNotificationDao: Lazy<SecurityNotificationDao> = lazy {
        SecurityNotificationDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1 matches the @Database annotation. The identity text passed twice here is the
        // same one written into room_master_table below, so Room can tell whether an existing file
        // was made with this schema.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "5d7772d1e571d022f9175544f92eebe9", "5d7772d1e571d022f9175544f92eebe9") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The column types, NOT NULL flags and the AUTOINCREMENT primary key here must
                // agree with the Column entries in onValidateSchema, or opening fails validation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `security_notification` (`notificationId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedDate` INTEGER NOT NULL, `clientId` TEXT NOT NULL, `confirmationId` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d7772d1e571d022f9175544f92eebe9')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `security_notification`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Lets the invalidation tracker see changes that this connection makes to
                // security_notification.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // The table is not a full-text one, so this schema creates no such triggers to
                // drop.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columns.put("notificationId", TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The fourth argument is the primary-key position: 1 for id, and 0 for the columns
                // that are not part of the key.
                _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columns.put("insertedDate", TableInfo.Column("insertedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columns.put("clientId", TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columns.put("confirmationId", TableInfo.Column("confirmationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _info = TableInfo("security_notification", _columns, mutableSetOf(), mutableSetOf())
                // Reads the table as it exists in the file, so it can be compared with the
                // expected description.
                val _existing: TableInfo = read(connection, "security_notification")
                // Any difference, such as a missing column or a changed type, returns a failed
                // result whose message sets the expected and found descriptions side by side.
                if (!_info.equals(_existing)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                    |security_notification(com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity).
                    | Expected:
                    |""".trimMargin() + _info + """
                    |
                    | Found:
                    |""".trimMargin() + _existing)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Tracks the one table, with no shadow tables or views.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "security_notification")
    }

    public override fun clearAllTables() {
        // Empties security_notification, the only table this database declares.
        super.performClear(false, "security_notification")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO needs no type converters, so its entry is an empty list.
        _typeConvertersMap.put(SecurityNotificationDao::class, SecurityNotificationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    public override fun securityNotificationDao(): SecurityNotificationDao = _securityNotificationDao.value
}
