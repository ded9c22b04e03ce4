package com.meltarix.portal.android.mail.emig.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class DomainDatabase_Impl : DomainDatabase() {
  private val _domainDao: Lazy<DomainDao> = lazy {
    DomainDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "c7a0824aa4d9e29c5c4caef025552d90", "c7a0824aa4d9e29c5c4caef025552d90") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trusted_domain` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7a0824aa4d9e29c5c4caef025552d90')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `trusted_domain`")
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
        val _columnsTrustedDomain: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrustedDomain.put("domain", TableInfo.Column("domain", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrustedDomain: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrustedDomain: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrustedDomain: TableInfo = TableInfo("trusted_domain", _columnsTrustedDomain, _foreignKeysTrustedDomain, _indicesTrustedDomain)
        val _existingTrustedDomain: TableInfo = read(connection, "trusted_domain")
        if (!_infoTrustedDomain.equals(_existingTrustedDomain)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |trusted_domain(com.meltarix.portal.android.mail.emig.room.TrustedDomain).
              | Expected:
              |${_infoTrustedDomain}
              | Found:
              |${_existingTrustedDomain}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "trusted_domain")
  }

  public override fun clearAllTables() {
    super.performClear(false, "trusted_domain")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DomainDao::class, DomainDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun domainDao(): DomainDao = _domainDao.value
}
