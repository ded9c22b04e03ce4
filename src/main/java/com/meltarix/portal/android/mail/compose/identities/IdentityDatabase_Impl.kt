/*
 * Supplies the concrete IdentityDatabase: an open delegate that creates, drops and validates the
 * single Identity table at schema version 2, an invalidation tracker over that table, one
 * automatic migration from version 1, and a lazily built DAO. Opening the database drives the
 * delegate's hooks. createAutoMigrations adds the 1-to-2 rebuild for older files. Table creation,
 * validation, clearing and change tracking all name only Identity, so a new entity must be added
 * in each of these places.
 */
package com.meltarix.portal.android.mail.compose.identities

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
public class IdentityDatabase_Impl : IdentityDatabase() {
    /**
     * The DAO is built on the first identityDao() call and then reused; Kotlin's default lazy mode
     * is synchronized, so concurrent first calls still get one instance.
     */
    private val _identityDao: Lazy<IdentityDao> = lazy {
        IdentityDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 2 matches the target of the 1-to-2 automigration, and the first hash literal is
        // the same one that createAllTables writes into room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "a808e7c074e1bc0aa503aedd24807e78", "a4981a3b2b2e0a2265aa3316fd91b105") {
            public override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Identity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `isDefaultSender` INTEGER NOT NULL, `isDefaultReceiver` INTEGER NOT NULL, `type` TEXT NOT NULL, `uri` TEXT NOT NULL, `entryDate` TEXT NOT NULL, `isDeletable` INTEGER NOT NULL, `signature` TEXT)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so a
                // repeated create overwrites the stored hash instead of adding another row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a808e7c074e1bc0aa503aedd24807e78')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                // Only Identity is dropped; room_master_table stays in place.
                connection.execSQL("DROP TABLE IF EXISTS `Identity`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection): Unit {
                // Removes full-text-search sync triggers before any migration step rewrites
                // tables.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected description of Identity and compares it with the one read from
            // the live table; any difference in column name, type, nullability, primary-key
            // position, foreign keys or indices fails validation. For example, a file whose
            // signature column is NOT NULL fails, and both descriptions appear in the message.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsIdentity: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                // Primary-key position 1 marks id as the only key column; every other column
                // passes 0. The notNull flags mirror the NOT NULL clauses in createAllTables.
                _columnsIdentity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("isDefaultSender", TableInfo.Column("isDefaultSender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("isDefaultReceiver", TableInfo.Column("isDefaultReceiver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("entryDate", TableInfo.Column("entryDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIdentity.put("isDeletable", TableInfo.Column("isDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // signature is the only nullable column, matching its TEXT declaration without NOT
                // NULL.
                _columnsIdentity.put("signature", TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIdentity: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesIdentity: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoIdentity: TableInfo = TableInfo("Identity", _columnsIdentity, _foreignKeysIdentity, _indicesIdentity)
                val _existingIdentity: TableInfo = read(connection, "Identity")
                if (!_infoIdentity.equals(_existingIdentity)) {
                    // trimMargin strips the leading bars, leaving the table and entity class name
                    // followed by the expected and found descriptions on separate lines.
                    return RoomOpenDelegate.ValidationResult(false, """
                    |Identity(com.meltarix.portal.android.mail.compose.identities.Identity).
                    | Expected:
                    |""".trimMargin() + _infoIdentity + """
                    |
                    | Found:
                    |""".trimMargin() + _existingIdentity)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // There are no shadow tables and no views, so Identity is the only table whose changes are
        // observed.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Identity")
    }

    public override fun clearAllTables() {
        // Clears only Identity; the false flag matches the empty foreign-key set used in
        // validation.
        super.performClear(false, "Identity")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // IdentityDao needs no type converters.
        _typeConvertersMap.put(IdentityDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        // Empty because the 1-to-2 migration builds its callback itself instead of taking a spec
        // from the map, which createAutoMigrations therefore leaves unused.
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // A new migration instance is made on every call.
        _autoMigrations.add(IdentityDatabase_AutoMigration_1_2_Impl())
        return _autoMigrations
    }

    public override fun identityDao(): IdentityDao = _identityDao.value
}
