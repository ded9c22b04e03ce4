/*
 * Stores and reads in-app purchase products in a Room database across the Product, EntryPoint,
 * EntryPointProductXRefEntity and ProductHighlights tables. Writes go through three adapters built
 * once in init. Each adapter binds a ProductEntity's fields to fixed statement positions, and each
 * write call runs inside one write transaction. Reading an entry point loads its row first, then
 * fills its product list through the junction table, then fills each product's highlight list by
 * product id. These nested queries run in batches on a single read-only transaction connection.
 * One converter instance turns product id lists to and from the text stored in skus and
 * productIdsSorted.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType

/**
 * Opens no connections of its own; each public method borrows a connection from the RoomDatabase
 * through performBlocking or performSuspending.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "ABOVE_PUBLIC_VISIBILITY")
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao() {
  /**
   * Assigned in init; every adapter call and query in this class runs on connections taken from
   * it.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both write binders and both readers, so the text written to skus is parsed back by
   * the same rules.
   */
  private val __productsDatabaseRoomConverter: ProductsDatabaseRoomConverter =
      ProductsDatabaseRoomConverter()

  /**
   * INSERT OR IGNORE means a row that breaks a uniqueness constraint is skipped and leaves the
   * stored row unchanged, instead of failing the whole batch.
   */
  private val __insertAdapterOfProductEntity: EntityInsertAdapter<ProductEntity>

  /**
   * The WHERE key is bound from the same idInCocos as the new productId value, so an update can
   * only rewrite a row whose id already matches; an entity with no matching row changes nothing.
   */
  private val __updateAdapterOfProductEntity: EntityDeleteOrUpdateAdapter<ProductEntity>

  /**
   * Deletes by productId alone; every other field of the passed entity is ignored.
   */
  private val __deleteAdapterOfProductEntity: EntityDeleteOrUpdateAdapter<ProductEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfProductEntity = object : EntityInsertAdapter<ProductEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Product` (`productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`playStoreProductId`,`moduleType`,`contractUrl`,`priceAmountMicros`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions must follow the column list in createQuery: productId comes from idInCocos, and
      // skus holds productIds converted to one string.
      protected override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
        statement.bindText(1, entity.idInCocos)
        statement.bindText(2, entity.image)
        val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIds)
        statement.bindText(3, _tmp)
        statement.bindText(4, entity.price)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.description)
        statement.bindText(7, entity.subscriptionPeriod)
        statement.bindText(8, entity.freeTrialPeriod)
        // The flag is stored as an integer; the reader turns any nonzero value back into true.
        val _tmp_1: Int = if (entity.hidePurchaseButton) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // The crown type is stored as its constant's name; the reading side in the relation fetch
        // must accept the same strings or it throws.
        val _tmp_2: String = when (entity.crownType) {
          CrownType.NONE -> "NONE"
          CrownType.SILVER -> "SILVER"
          CrownType.GOLD -> "GOLD"
        }
        statement.bindText(10, _tmp_2)
        statement.bindText(11, entity.playStoreProductId)
        // A null moduleType becomes SQL NULL, and clear() removes such rows for every code it is
        // given.
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpModuleType)
        }
        val _tmpContractUrl: String? = entity.contractUrl
        if (_tmpContractUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpContractUrl)
        }
        // Micros are stored as an integer, unlike price, which is bound as text.
        statement.bindLong(14, entity.priceAmountMicros)
      }
    }
    this.__updateAdapterOfProductEntity = object : EntityDeleteOrUpdateAdapter<ProductEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Product` SET `productId` = ?,`image` = ?,`skus` = ?,`price` = ?,`title` = ?,`description` = ?,`subscriptionPeriod` = ?,`freeTrialPeriod` = ?,`hidePurchaseButton` = ?,`crownType` = ?,`playStoreProductId` = ?,`moduleType` = ?,`contractUrl` = ?,`priceAmountMicros` = ? WHERE `productId` = ?"

      // Binds the same 14 positions as the insert binder, plus the WHERE key at 15.
      protected override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
        statement.bindText(1, entity.idInCocos)
        statement.bindText(2, entity.image)
        val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIds)
        statement.bindText(3, _tmp)
        statement.bindText(4, entity.price)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.description)
        statement.bindText(7, entity.subscriptionPeriod)
        statement.bindText(8, entity.freeTrialPeriod)
        val _tmp_1: Int = if (entity.hidePurchaseButton) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: String = when (entity.crownType) {
          CrownType.NONE -> "NONE"
          CrownType.SILVER -> "SILVER"
          CrownType.GOLD -> "GOLD"
        }
        statement.bindText(10, _tmp_2)
        statement.bindText(11, entity.playStoreProductId)
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpModuleType)
        }
        val _tmpContractUrl: String? = entity.contractUrl
        if (_tmpContractUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpContractUrl)
        }
        statement.bindLong(14, entity.priceAmountMicros)
        // The match key is the entity's current id; see the update adapter field.
        statement.bindText(15, entity.idInCocos)
      }
    }
    this.__deleteAdapterOfProductEntity = object : EntityDeleteOrUpdateAdapter<ProductEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `Product` WHERE `productId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
        statement.bindText(1, entity.idInCocos)
      }
    }
  }

  /**
   * The whole list is inserted in one transaction, so an exception rolls back every row; the
   * returned ids follow the order of the entities.
   */
  public override fun insert(entities: List<ProductEntity>): List<Long> = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfProductEntity.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Same write transaction as the list insert, for one entity.
   */
  public override fun insert(obj: ProductEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfProductEntity.insertAndReturnId(_connection, obj)
  }

  /**
   * handleMultiple binds and runs the delete once per entity inside one transaction.
   */
  public override fun delete(obj: List<ProductEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfProductEntity.handleMultiple(_connection, obj)
  }

  /**
   * Each entity is updated in turn within one transaction; an ABORT on any row fails the call.
   */
  public override fun update(obj: List<ProductEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfProductEntity.handleMultiple(_connection, obj)
  }

  /**
   * Deletes the products of this module type and those stored without one.
   */
  public override fun clear(code: String) {
    // Example: code "A" removes rows tagged "A" and untagged rows, and keeps rows tagged "B".
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM Product WHERE moduleType = ? OR moduleType is NULL"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, code)
      // A single step runs the delete; finally closes the statement even if step throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only inside one transaction, so the entry point row, its products and their
   * highlights all come from the same database state.
   */
  public override suspend fun getProductsForEntryPoint(variant: String): EntryPointWithProduct? =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM EntryPoint WHERE entryPointId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, variant)
    try {
      // Each lookup throws if the column is missing from the EntryPoint table.
      val _columnIndexOfEntryPointId: Int = getColumnIndexOrThrow(_stmt, "entryPointId")
      val _columnIndexOfPreSelectedProductId: Int = getColumnIndexOrThrow(_stmt,
          "preSelectedProductId")
      val _columnIndexOfBestSellerProductId: Int = getColumnIndexOrThrow(_stmt,
          "bestSellerProductId")
      val _columnIndexOfSpecialProductId: Int = getColumnIndexOrThrow(_stmt, "specialProductId")
      val _columnIndexOfProductIdsSorted: Int = getColumnIndexOrThrow(_stmt, "productIdsSorted")
      val _columnIndexOfCampaign: Int = getColumnIndexOrThrow(_stmt, "campaign")
      val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
      val _columnIndexOfModuleType: Int = getColumnIndexOrThrow(_stmt, "moduleType")
      // Maps entryPointId to the product list that the relation fetch fills.
      val _collectionProducts: ArrayMap<String, MutableList<ProductWithDetails>> =
          ArrayMap<String, MutableList<ProductWithDetails>>()
      // The first pass only collects keys, with empty lists, before any row is turned into an
      // object.
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfEntryPointId)
        if (!_collectionProducts.containsKey(_key)) {
          _collectionProducts.put(_key, mutableListOf<ProductWithDetails>())
        }
      }
      // Rewinds the cursor so the rows can be read again after the relations are loaded.
      _stmt.reset()
      // Must run before the second pass, because the EntryPointWithProduct built below takes the
      // list objects that this call fills.
      __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(_connection,
          _collectionProducts)
      val _result: EntryPointWithProduct?
      if (_stmt.step()) {
        val _tmpEntryPoint: EntryPointEntity?
        val _tmpEntryPointId: String
        _tmpEntryPointId = _stmt.getText(_columnIndexOfEntryPointId)
        val _tmpPreSelectedProductId: String
        _tmpPreSelectedProductId = _stmt.getText(_columnIndexOfPreSelectedProductId)
        val _tmpBestSellerProductId: String
        _tmpBestSellerProductId = _stmt.getText(_columnIndexOfBestSellerProductId)
        val _tmpSpecialProductId: String?
        if (_stmt.isNull(_columnIndexOfSpecialProductId)) {
          _tmpSpecialProductId = null
        } else {
          _tmpSpecialProductId = _stmt.getText(_columnIndexOfSpecialProductId)
        }
        val _tmpProductIdsSorted: String
        _tmpProductIdsSorted = _stmt.getText(_columnIndexOfProductIdsSorted)
        val _tmp: List<String>
        // The stored text is split back into a list by the shared converter.
        _tmp = __productsDatabaseRoomConverter.fromStringToStringList(_tmpProductIdsSorted)
        val _tmpCampaign: String
        _tmpCampaign = _stmt.getText(_columnIndexOfCampaign)
        val _tmpVariant: String
        _tmpVariant = _stmt.getText(_columnIndexOfVariant)
        val _tmpModuleType: String?
        if (_stmt.isNull(_columnIndexOfModuleType)) {
          _tmpModuleType = null
        } else {
          _tmpModuleType = _stmt.getText(_columnIndexOfModuleType)
        }
        // Arguments follow the EntryPointEntity constructor, so the converted id list is passed
        // after campaign, not in column order.
        _tmpEntryPoint = EntryPointEntity(_tmpEntryPointId, _tmpPreSelectedProductId,
            _tmpBestSellerProductId, _tmpSpecialProductId, _tmpCampaign,
            _tmp, _tmpVariant, _tmpModuleType)
        val _tmpProductsCollection: MutableList<ProductWithDetails>
        // The key was put in the map during the first pass, so getValue cannot miss; an entry
        // point with no linked products gets an empty list.
        _tmpProductsCollection = _collectionProducts.getValue(_stmt.getText(_columnIndexOfEntryPointId))
        _result = EntryPointWithProduct(_tmpEntryPoint, _tmpProductsCollection)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads products joined through EntryPointProductXRefEntity for every entryPointId key in the
   * map, with their highlights, and appends them to that key's list.
   */
  private fun __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ProductWithDetails>>) {
    if (_map.isEmpty()) {
      return
    }
    // Keeps each IN clause within 999 placeholders by fetching in batches; for example, 2500 keys
    // are fetched as 999, 999 and 502, and the results are written into the original lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // A product linked to several entry points comes back once per link; product columns occupy
    // indexes 0 to 13, and the junction key sits at 14.
    _stringBuilder.append("SELECT `Product`.`productId` AS `productId`,`Product`.`image` AS `image`,`Product`.`skus` AS `skus`,`Product`.`price` AS `price`,`Product`.`title` AS `title`,`Product`.`description` AS `description`,`Product`.`subscriptionPeriod` AS `subscriptionPeriod`,`Product`.`freeTrialPeriod` AS `freeTrialPeriod`,`Product`.`hidePurchaseButton` AS `hidePurchaseButton`,`Product`.`crownType` AS `crownType`,`Product`.`playStoreProductId` AS `playStoreProductId`,`Product`.`moduleType` AS `moduleType`,`Product`.`contractUrl` AS `contractUrl`,`Product`.`priceAmountMicros` AS `priceAmountMicros`,_junction.`entryPointId` FROM `EntryPointProductXRefEntity` AS _junction INNER JOIN `Product` ON (_junction.`productId` = `Product`.`productId`) WHERE _junction.`entryPointId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are 1-based and bound in the map's key order.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.entryPointId;
      val _itemKeyIndex: Int = 14
      // Iterate relation collections
      val _collectionHighlights: ArrayMap<String, MutableList<HighlightEntity>> =
          ArrayMap<String, MutableList<HighlightEntity>>()
      // The first pass collects product ids from column 0, so highlights can be fetched in one
      // batched query before any product is built.
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(0)
        if (!_collectionHighlights.containsKey(_key)) {
          _collectionHighlights.put(_key, mutableListOf<HighlightEntity>())
        }
      }
      // Rewinds the cursor for the second pass that builds the products.
      _stmt.reset()
      __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(_connection,
          _collectionHighlights)
      // Iterate and append data
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows are appended only to lists whose key is in this map.
        val _tmpRelation: MutableList<ProductWithDetails>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpProduct: ProductEntity
          val _tmpIdInCocos: String
          _tmpIdInCocos = _stmt.getText(0)
          val _tmpImage: String
          _tmpImage = _stmt.getText(1)
          val _tmpProductIds: String
          _tmpProductIds = _stmt.getText(2)
          val _tmp: List<String>
          _tmp = __productsDatabaseRoomConverter.fromStringToStringList(_tmpProductIds)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(3)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(4)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(5)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(6)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _stmt.getText(7)
          val _tmpHidePurchaseButton: Boolean
          val _tmp_1: Int
          // Example: a stored 1 gives true, and 0 gives false.
          _tmp_1 = _stmt.getLong(8).toInt()
          _tmpHidePurchaseButton = _tmp_1 != 0
          val _tmpCrownType: CrownType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(9)
          // Any text other than the three names, including different casing, throws and aborts the
          // whole read.
          _tmpCrownType = when (_tmp_2) {
            "NONE" -> CrownType.NONE
            "SILVER" -> CrownType.SILVER
            "GOLD" -> CrownType.GOLD
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2)
          }
          val _tmpPlayStoreProductId: String
          _tmpPlayStoreProductId = _stmt.getText(10)
          val _tmpModuleType: String?
          if (_stmt.isNull(11)) {
            _tmpModuleType = null
          } else {
            _tmpModuleType = _stmt.getText(11)
          }
          val _tmpContractUrl: String?
          if (_stmt.isNull(12)) {
            _tmpContractUrl = null
          } else {
            _tmpContractUrl = _stmt.getText(12)
          }
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(13)
          _tmpProduct = ProductEntity(_tmpIdInCocos, _tmpImage, _tmp, _tmpPrice, _tmpTitle,
              _tmpDescription, _tmpSubscriptionPeriod, _tmpFreeTrialPeriod, _tmpHidePurchaseButton,
              _tmpCrownType, _tmpPlayStoreProductId, _tmpModuleType, _tmpContractUrl,
              _tmpPriceAmountMicros)
          val _tmpHighlightsCollection: MutableList<HighlightEntity>
          // Every ProductWithDetails for the same productId gets the same highlight list object,
          // even when the product appears under several entry points.
          _tmpHighlightsCollection = _collectionHighlights.getValue(_stmt.getText(0))
          val _item_1: ProductWithDetails = ProductWithDetails(_tmpProduct, _tmpHighlightsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads ProductHighlights rows for each productId key in the map and appends them to that
       * key's list; it batches exactly like the product fetch.
       */
      fun __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<HighlightEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Highlights are matched to products only by productId; the moduleType of a highlight is read
    // but not used to filter.
    _stringBuilder.append("SELECT `id`,`productId`,`text`,`type`,`moduleType` FROM `ProductHighlights` WHERE `productId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the productId column cannot be found, the method returns with every list left empty,
      // and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "productId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indexes follow the column order of the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfProductId: Int = 1
      val _columnIndexOfText: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfModuleType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<HighlightEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HighlightEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpType: Int
          // The stored integer is narrowed to Int.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpModuleType: String?
          if (_stmt.isNull(_columnIndexOfModuleType)) {
            _tmpModuleType = null
          } else {
            _tmpModuleType = _stmt.getText(_columnIndexOfModuleType)
          }
          // The HighlightEntity constructor takes type first, ahead of id.
          _item_1 = HighlightEntity(_tmpType, _tmpId, _tmpProductId, _tmpText, _tmpModuleType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
