/*
 * Implements OperationStoreDatabase for Room: it creates, validates and drops the single
 * operations table, tracks changes to it, and hands out one lazily built DAO. Room calls
 * createOpenDelegate when opening the database. createAllTables runs on a fresh file,
 * onValidateSchema compares the live table with the expected layout, and onOpen starts the
 * invalidation tracker. getRequiredTypeConverterClasses ties the DAO to the provided
 * OperationStoreConverters, and no automatic migrations exist at version 1.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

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

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OperationStoreDatabase_Impl : OperationStoreDatabase() {
  /**
   * Created on the first call to commandStoreDao and reused afterwards, so each database instance
   * has one DAO.
   */
  private val _operationStoreDao: Lazy<OperationStoreDao> = lazy {
    OperationStoreDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first string equals the identity_hash written to room_master_table in createAllTables,
    // so for a freshly created file the stored and expected values agree.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "d26e65e233134b6cde0fea51f9b1cc0e", "fd91dcd87f8aead7753af7246ca3a878") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row; both other
        // columns reject NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operationType` TEXT NOT NULL, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd26e65e233134b6cde0fea51f9b1cc0e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only operations is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `operations`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so that observers of the operations table are
        // notified after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Expected columns: id as primary key position 1, with operationType and data as non-null
        // TEXT outside the key.
        val _columnsOperations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOperations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOperations.put("operationType", TableInfo.Column("operationType", "TEXT", true, 0,
            null, 1))
        _columnsOperations.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysOperations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOperations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOperations: TableInfo = TableInfo("operations", _columnsOperations,
            _foreignKeysOperations, _indicesOperations)
        val _existingOperations: TableInfo = read(connection, "operations")
        // Any difference from the live table, such as a missing column or changed nullability,
        // fails validation with both layouts in the message.
        if (!_infoOperations.equals(_existingOperations)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |operations(com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity).
              | Expected:
              |""".trimMargin() + _infoOperations + """
              |
              | Found:
              |""".trimMargin() + _existingOperations)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only operations is tracked, with no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "operations")
  }

  public override fun clearAllTables() {
    // Empties every table of this schema, which here is only operations.
    super.performClear(false, "operations")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO needs the OperationStoreConverters instance given to the database builder.
    _typeConvertersMap.put(OperationStoreDao::class, listOf(OperationStoreConverters::class))
    return _typeConvertersMap
  }

  /**
   * Empty: no AutoMigrationSpec classes are needed at version 1.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations, matching the empty spec set above.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun commandStoreDao(): OperationStoreDao = _operationStoreDao.value
}
