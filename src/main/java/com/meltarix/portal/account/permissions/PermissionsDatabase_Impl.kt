package com.meltarix.portal.account.permissions

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PermissionsDatabase_Impl : PermissionsDatabase() {
  private val _permissionDao: Lazy<PermissionDao> = lazy {
    PermissionDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "d900107d72396e873c5329fa6893d84d", "a9274f06647dfabebb535124032324ee") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PermissionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountUuid` TEXT NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `version` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PermissionEntity_name_accountUuid` ON `PermissionEntity` (`name`, `accountUuid`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd900107d72396e873c5329fa6893d84d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PermissionEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        this@PermissionsDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsPermissionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPermissionEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPermissionEntity.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPermissionEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPermissionEntity.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPermissionEntity.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPermissionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPermissionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPermissionEntity.add(TableInfo.Index("index_PermissionEntity_name_accountUuid",
            true, listOf("name", "accountUuid"), listOf("ASC", "ASC")))
        val _infoPermissionEntity: TableInfo = TableInfo("PermissionEntity",
            _columnsPermissionEntity, _foreignKeysPermissionEntity, _indicesPermissionEntity)
        val _existingPermissionEntity: TableInfo = TableInfo.read(connection, "PermissionEntity")
        if (!_infoPermissionEntity.equals(_existingPermissionEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |PermissionEntity(com.meltarix.portal.account.permissions.PermissionEntity).
              | Expected:
              |""".trimMargin() + _infoPermissionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPermissionEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PermissionEntity")
  }

  public override fun clearAllTables() {
    super.performClear(false, "PermissionEntity")
  }

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(PermissionDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun permissionDao(): PermissionDao = _permissionDao.value
}
