/*
 * Builds and checks the Room schema for a version-1 database with two tables, ucl and
 * ucl_display_information, each keyed by account_uuid, so each account has at most one row in
 * each. When the database file is first made, the open delegate creates both tables and stores the
 * identity hash. On every open it checks that the live tables match the expected columns and then
 * starts the invalidation tracker. The tracker watches both tables so queries through the lazily
 * built UclDao can be refreshed after writes. No auto-migrations or provided type converters are
 * registered.
 */
package com.meltarix.portal.android.mail.ucl.database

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

@Suppress("UNCHECKED_CAST")
public class UclDatabase_Impl : UclDatabase() {
  /**
   * Built on the first uclDao() call and reused afterwards; Kotlin's default lazy is synchronized,
   * so concurrent first calls still share one instance.
   */
  private val _uclDao: Lazy<UclDao> = lazy {
    UclDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Room compares version 1 and the two hashes with the file on disk to decide whether it
    // matches this schema. The first hash is the one written into room_master_table below, so the
    // two must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "9ef2b43f4107f1665cba478d29d7f617", "93cf29fef4832292339055f32a88d147") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Nullable columns such as dark_image_url and action_secondary_text match PclEntity's
        // nullable embedded image and secondary action. Room stores an absent embedded object as
        // all-null columns, so these columns must allow null even though the fields of ImageEntity
        // and ActionEntity are non-null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ucl` (`content_type` TEXT NOT NULL, `campaign_id` TEXT NOT NULL, `account_uuid` TEXT NOT NULL, `use_case` TEXT NOT NULL, `title` TEXT NOT NULL, `single_view` INTEGER NOT NULL, `single_action` INTEGER NOT NULL, `metadata` TEXT, `new_badge` INTEGER NOT NULL, `subtitle` TEXT, `bullet_points` TEXT NOT NULL, `dark_image_url` TEXT, `light_image_url` TEXT, `adjust_in_landscape` INTEGER, `action_text` TEXT NOT NULL, `action_target_uri` TEXT NOT NULL, `action_secondary_text` TEXT, `action_secondary_target_uri` TEXT, `campaign` TEXT, `mediaCode` TEXT, `delete_urls` TEXT, `display_urls` TEXT, `click_urls` TEXT, PRIMARY KEY(`account_uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ucl_display_information` (`account_uuid` TEXT NOT NULL, `is_shown` INTEGER NOT NULL, `user_action` TEXT, PRIMARY KEY(`account_uuid`))")
        // Room compares the identity hash kept in room_master_table on later opens; INSERT OR
        // REPLACE on the fixed id keeps it a single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ef2b43f4107f1665cba478d29d7f617')")
      }

      // Drops only the two entity tables and leaves room_master_table; Room calls this for
      // destructive fallback before createAllTables rebuilds them.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ucl`")
        connection.execSQL("DROP TABLE IF EXISTS `ucl_display_information`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open, so the tracker's observation setup exists on this connection before
        // any query observes ucl or ucl_display_information.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before migrations run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUcl: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Each Column gives the name, SQL type, not-null flag, position in the primary key (0
        // means not in the key) and default value. account_uuid has position 1 and forms the whole
        // key.
        _columnsUcl.put("content_type", TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("campaign_id", TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("account_uuid", TableInfo.Column("account_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("use_case", TableInfo.Column("use_case", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("single_view", TableInfo.Column("single_view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("single_action", TableInfo.Column("single_action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("new_badge", TableInfo.Column("new_badge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("bullet_points", TableInfo.Column("bullet_points", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("dark_image_url", TableInfo.Column("dark_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("light_image_url", TableInfo.Column("light_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("adjust_in_landscape", TableInfo.Column("adjust_in_landscape", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("action_text", TableInfo.Column("action_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("action_target_uri", TableInfo.Column("action_target_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("action_secondary_text", TableInfo.Column("action_secondary_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("action_secondary_target_uri", TableInfo.Column("action_secondary_target_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("campaign", TableInfo.Column("campaign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("mediaCode", TableInfo.Column("mediaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("delete_urls", TableInfo.Column("delete_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("display_urls", TableInfo.Column("display_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUcl.put("click_urls", TableInfo.Column("click_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUcl: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUcl: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUcl: TableInfo = TableInfo("ucl", _columnsUcl, _foreignKeysUcl, _indicesUcl)
        // Reads the live table's columns, foreign keys and indices from the database so they can
        // be compared with the expected description above.
        val _existingUcl: TableInfo = read(connection, "ucl")
        // Any difference, such as a column that became nullable, ends validation here with an
        // Expected/Found message, so ucl_display_information is not checked when ucl fails.
        if (!_infoUcl.equals(_existingUcl)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ucl(com.meltarix.portal.android.mail.ucl.database.entities.UclEntity).
              | Expected:
              |""".trimMargin() + _infoUcl + """
              |
              | Found:
              |""".trimMargin() + _existingUcl)
        }
        val _columnsUclDisplayInformation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same key rule as ucl: one display record per account_uuid, and user_action is the only
        // nullable column.
        _columnsUclDisplayInformation.put("account_uuid", TableInfo.Column("account_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUclDisplayInformation.put("is_shown", TableInfo.Column("is_shown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUclDisplayInformation.put("user_action", TableInfo.Column("user_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUclDisplayInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUclDisplayInformation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUclDisplayInformation: TableInfo = TableInfo("ucl_display_information", _columnsUclDisplayInformation, _foreignKeysUclDisplayInformation, _indicesUclDisplayInformation)
        val _existingUclDisplayInformation: TableInfo = read(connection, "ucl_display_information")
        if (!_infoUclDisplayInformation.equals(_existingUclDisplayInformation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ucl_display_information(com.meltarix.portal.android.mail.ucl.database.entities.DisplayInformationEntity).
              | Expected:
              |""".trimMargin() + _infoUclDisplayInformation + """
              |
              | Found:
              |""".trimMargin() + _existingUclDisplayInformation)
        }
        // Reached only when both tables matched exactly.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // There are no shadow tables or views. These two names are the tables whose writes notify
    // observers, so a new entity table must be listed here too.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ucl", "ucl_display_information")
  }

  public override fun clearAllTables() {
    // Passing false means there are no foreign keys to defer; rows are deleted from both tables
    // while the tables themselves stay.
    super.performClear(false, "ucl", "ucl_display_information")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The empty list means UclDao needs no provided type converter instances from the builder.
    _typeConvertersMap.put(UclDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list because version 1 has no auto-migrations, so schema changes need
   * migrations given to the database builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the single lazily created UclDao_Impl bound to this database.
   */
  public override fun uclDao(): UclDao = _uclDao.value
}
