/*
 * Implements the Room database for entry points, products, product highlights and the
 * entry-point-to-product link table. Room first calls createOpenDelegate to build the four tables,
 * or to check an existing file against the expected schema, and calls createInvalidationTracker so
 * observers learn when those tables change. Once the database is open, each accessor method
 * returns a DAO that is created on first use and then reused. Foreign keys are switched on every
 * time a connection opens, so the cascade deletes declared in the schema take effect.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao_Impl
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao_Impl
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao_Impl
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CLASS_NAME_TOO_LONG", "NAME_SHADOWING", "UNCHECKED_CAST"])
public class ProductsDatabase_Impl : ProductsDatabase() {
  /**
   * Every DAO is held in a Kotlin lazy, whose default mode is synchronized, so concurrent first
   * calls still get one shared instance per database object.
   */
  private val _entryPointDao: Lazy<EntryPointDao> = lazy {
    EntryPointDao_Impl(this@ProductsDatabase_Impl)
  }


  private val _productDao: Lazy<ProductDao> = lazy {
    ProductDao_Impl(this@ProductsDatabase_Impl)
  }


  private val _highlightDao: Lazy<HighlightDao> = lazy {
    HighlightDao_Impl(this@ProductsDatabase_Impl)
  }


  private val _entryPointProductXRefDao: Lazy<EntryPointProductXRefDao> = lazy {
    EntryPointProductXRefDao_Impl(this@ProductsDatabase_Impl)
  }


  /**
   * The tracker watches exactly these four tables. Both maps stay empty because the schema has no
   * FTS shadow tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntryPoint", "Product",
        "ProductHighlights", "EntryPointProductXRefEntity")
  }

  /**
   * The flag is true because ProductHighlights and EntryPointProductXRefEntity hold foreign keys
   * into Product and EntryPoint, so Room must take those constraints into account while it deletes
   * rows.
   */
  public override fun clearAllTables() {
    super.performClear(true, "EntryPoint", "Product", "ProductHighlights",
        "EntryPointProductXRefEntity")
  }

  /**
   * Version 6 and the two hash strings are handed to RoomOpenDelegate, which uses them to check
   * whether the stored schema matches this code. The first hash is the same string that
   * createAllTables writes into room_master_table.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6, "92ffd1608a1bf7b2bdb5ddd4226a5803",
        "8110d965c01b457cb16775f641feb50b") {
      // The IF NOT EXISTS clauses let this run against a file that already holds some of the
      // tables without failing. Each parent table (EntryPoint, Product) is created before the
      // tables whose foreign keys point to it.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EntryPoint` (`entryPointId` TEXT NOT NULL, `preSelectedProductId` TEXT NOT NULL, `bestSellerProductId` TEXT NOT NULL, `specialProductId` TEXT, `productIdsSorted` TEXT NOT NULL, `campaign` TEXT NOT NULL, `variant` TEXT NOT NULL, `moduleType` TEXT, PRIMARY KEY(`entryPointId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`productId` TEXT NOT NULL, `image` TEXT NOT NULL, `skus` TEXT NOT NULL, `price` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, `hidePurchaseButton` INTEGER NOT NULL, `crownType` TEXT NOT NULL, `playStoreProductId` TEXT NOT NULL, `moduleType` TEXT, `contractUrl` TEXT, `priceAmountMicros` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
        // AUTOINCREMENT makes SQLite assign ids that are never reused. ON DELETE CASCADE removes a
        // product's highlights when the product row is deleted, but only while foreign_keys is ON.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductHighlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `text` TEXT NOT NULL, `type` INTEGER NOT NULL, `moduleType` TEXT, FOREIGN KEY(`productId`) REFERENCES `Product`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on the foreign key column speeds up the cascade lookup and queries by
        // productId. It must match the Index entry in onValidateSchema, or validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductHighlights_productId` ON `ProductHighlights` (`productId`)")
        // The composite primary key rejects a duplicate (entryPointId, productId) pair. Deleting
        // either the entry point or the product cascades to the link row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EntryPointProductXRefEntity` (`entryPointId` TEXT NOT NULL, `productId` TEXT NOT NULL, `moduleType` TEXT, PRIMARY KEY(`entryPointId`, `productId`), FOREIGN KEY(`entryPointId`) REFERENCES `EntryPoint`(`entryPointId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `Product`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EntryPointProductXRefEntity_productId` ON `EntryPointProductXRefEntity` (`productId`)")
        // Room's bookkeeping table keeps one row under a fixed id. INSERT OR REPLACE overwrites
        // that row instead of adding a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92ffd1608a1bf7b2bdb5ddd4226a5803')")
      }

      // Only the four entity tables are dropped here; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `EntryPoint`")
        connection.execSQL("DROP TABLE IF EXISTS `Product`")
        connection.execSQL("DROP TABLE IF EXISTS `ProductHighlights`")
        connection.execSQL("DROP TABLE IF EXISTS `EntryPointProductXRefEntity`")
      }

      // No extra work is needed after creation because createAllTables already builds everything.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // This clears any Room FTS sync triggers before a migration runs. The schema here declares
      // no FTS tables, so it usually finds nothing to drop.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the connection and
      // compares them in order: EntryPoint, Product, ProductHighlights, then the link table. It
      // returns on the first mismatch, so a file with two bad tables reports only the earlier one.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEntryPoint: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are: name, declared type, notNull, position in the primary key (0
        // means not part of it), default value, and where the definition came from. Here
        // entryPointId is the sole key column, at position 1.
        _columnsEntryPoint.put("entryPointId", TableInfo.Column("entryPointId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPoint.put("preSelectedProductId", TableInfo.Column("preSelectedProductId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPoint.put("bestSellerProductId", TableInfo.Column("bestSellerProductId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because the CREATE statement gives specialProductId no NOT NULL,
        // and the two sides must agree.
        _columnsEntryPoint.put("specialProductId", TableInfo.Column("specialProductId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPoint.put("productIdsSorted", TableInfo.Column("productIdsSorted", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPoint.put("campaign", TableInfo.Column("campaign", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPoint.put("variant", TableInfo.Column("variant", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPoint.put("moduleType", TableInfo.Column("moduleType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEntryPoint: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEntryPoint: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEntryPoint: TableInfo = TableInfo("EntryPoint", _columnsEntryPoint,
            _foreignKeysEntryPoint, _indicesEntryPoint)
        // read() inspects the live table through the connection. Equality covers columns, foreign
        // keys and indices, so any difference fails the check.
        val _existingEntryPoint: TableInfo = read(connection, "EntryPoint")
        // For example, if the stored Product table lacked priceAmountMicros, the two TableInfo
        // objects would differ, and the result would carry false plus a message printing the
        // Expected and Found descriptions.
        if (!_infoEntryPoint.equals(_existingEntryPoint)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |EntryPoint(com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity).
              | Expected:
              |""".trimMargin() + _infoEntryPoint + """
              |
              | Found:
              |""".trimMargin() + _existingEntryPoint)
        }
        val _columnsProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProduct.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("skus", TableInfo.Column("skus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("subscriptionPeriod", TableInfo.Column("subscriptionPeriod", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("freeTrialPeriod", TableInfo.Column("freeTrialPeriod", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The declared type here is INTEGER rather than TEXT, matching the CREATE statement; a
        // type change in either place alone breaks validation.
        _columnsProduct.put("hidePurchaseButton", TableInfo.Column("hidePurchaseButton", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("crownType", TableInfo.Column("crownType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("playStoreProductId", TableInfo.Column("playStoreProductId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("moduleType", TableInfo.Column("moduleType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("contractUrl", TableInfo.Column("contractUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProduct.put("priceAmountMicros", TableInfo.Column("priceAmountMicros", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProduct: TableInfo = TableInfo("Product", _columnsProduct, _foreignKeysProduct,
            _indicesProduct)
        val _existingProduct: TableInfo = read(connection, "Product")
        if (!_infoProduct.equals(_existingProduct)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |Product(com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity).
              | Expected:
              |""".trimMargin() + _infoProduct + """
              |
              | Found:
              |""".trimMargin() + _existingProduct)
        }
        val _columnsProductHighlights: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductHighlights.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductHighlights.put("productId", TableInfo.Column("productId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductHighlights.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductHighlights.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductHighlights.put("moduleType", TableInfo.Column("moduleType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductHighlights: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action,
        // local columns, referenced columns. This mirrors the CASCADE / NO ACTION clause in
        // createAllTables.
        _foreignKeysProductHighlights.add(TableInfo.ForeignKey("Product", "CASCADE", "NO ACTION",
            listOf("productId"), listOf("productId")))
        val _indicesProductHighlights: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index is non-unique, on productId ascending, and must carry the same name as the
        // CREATE INDEX statement.
        _indicesProductHighlights.add(TableInfo.Index("index_ProductHighlights_productId", false,
            listOf("productId"), listOf("ASC")))
        val _infoProductHighlights: TableInfo = TableInfo("ProductHighlights",
            _columnsProductHighlights, _foreignKeysProductHighlights, _indicesProductHighlights)
        val _existingProductHighlights: TableInfo = read(connection, "ProductHighlights")
        if (!_infoProductHighlights.equals(_existingProductHighlights)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |ProductHighlights(com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity).
              | Expected:
              |""".trimMargin() + _infoProductHighlights + """
              |
              | Found:
              |""".trimMargin() + _existingProductHighlights)
        }
        val _columnsEntryPointProductXRefEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEntryPointProductXRefEntity.put("entryPointId", TableInfo.Column("entryPointId",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 makes productId the second half of the composite key after entryPointId.
        // Swapping the positions would no longer match PRIMARY KEY(entryPointId, productId).
        _columnsEntryPointProductXRefEntity.put("productId", TableInfo.Column("productId", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryPointProductXRefEntity.put("moduleType", TableInfo.Column("moduleType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEntryPointProductXRefEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The link table has two foreign keys, one per parent, and both must be present in the
        // live table for the sets to compare equal.
        _foreignKeysEntryPointProductXRefEntity.add(TableInfo.ForeignKey("EntryPoint", "CASCADE",
            "NO ACTION", listOf("entryPointId"), listOf("entryPointId")))
        _foreignKeysEntryPointProductXRefEntity.add(TableInfo.ForeignKey("Product", "CASCADE",
            "NO ACTION", listOf("productId"), listOf("productId")))
        val _indicesEntryPointProductXRefEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEntryPointProductXRefEntity.add(TableInfo.Index("index_EntryPointProductXRefEntity_productId",
            false, listOf("productId"), listOf("ASC")))
        val _infoEntryPointProductXRefEntity: TableInfo = TableInfo("EntryPointProductXRefEntity",
            _columnsEntryPointProductXRefEntity, _foreignKeysEntryPointProductXRefEntity,
            _indicesEntryPointProductXRefEntity)
        val _existingEntryPointProductXRefEntity: TableInfo = read(connection,
            "EntryPointProductXRefEntity")
        if (!_infoEntryPointProductXRefEntity.equals(_existingEntryPointProductXRefEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |EntryPointProductXRefEntity(com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity).
              | Expected:
              |""".trimMargin() + _infoEntryPointProductXRefEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEntryPointProductXRefEntity)
        }
        // Reached only when all four tables match. A null message signals success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The list holds a single migration object, and it is built without any entry from
   * autoMigrationSpecs.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(ProductsDatabase_AutoMigration_5_6_Impl())
    return _autoMigrations
  }

  /**
   * Every DAO maps to an empty list, so Room does not need to supply any type converter instance
   * for these DAOs.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(EntryPointDao::class, emptyList())
    _typeConvertersMap.put(ProductDao::class, emptyList())
    _typeConvertersMap.put(HighlightDao::class, emptyList())
    _typeConvertersMap.put(EntryPointProductXRefDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so Room need not be given any AutoMigrationSpec instance when the database
   * is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The first call through any of these accessors constructs the DAO with this database. Later
   * calls return the same object.
   */
  public override fun entryPointDao(): EntryPointDao = _entryPointDao.value

  public override fun productsDao(): ProductDao = _productDao.value

  public override fun productHighlightsDao(): HighlightDao = _highlightDao.value

  public override fun entryPointProductXRefDao(): EntryPointProductXRefDao =
      _entryPointProductXRefDao.value
}
