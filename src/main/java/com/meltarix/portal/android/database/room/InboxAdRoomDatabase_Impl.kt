/*
 * Implements the Room database that stores inbox ads, their images, banner ads, endless inbox ads,
 * ad positioning and pre-bidding ad units in six SQLite tables, and hands out six DAO accessors
 * built on this instance. Room calls createOpenHelper first. The RoomOpenHelper it builds routes
 * SQLite events into the delegate: createAllTables on a new file, onValidateSchema to check the
 * result of migrations, dropAllTables when a destructive migration runs, and onOpen on every open.
 * onOpen stores the connection in mDatabase and enables foreign keys, which the cascade from
 * inboxaddata to inboxadimages relies on. clearAllTables empties all six tables inside one
 * transaction and then compacts the file.
 */
package com.meltarix.portal.android.database.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao_Impl
import com.meltarix.portal.android.database.room.dao.BannerAdDao
import com.meltarix.portal.android.database.room.dao.BannerAdDao_Impl
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdDao_Impl
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao_Impl
import com.meltarix.portal.android.mail.advertising.room.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.room.dao.EndlessInboxAdDao_Impl
import com.meltarix.portal.android.mail.advertising.room.dao.InboxAdPositioningDao
import com.meltarix.portal.android.mail.advertising.room.dao.InboxAdPositioningDao_Impl

/**
 * Each DAO below is created on first access. The delegate in createOpenHelper keeps the SQLite
 * schema in step with the expected column lists checked in onValidateSchema.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class InboxAdRoomDatabase_Impl : InboxAdRoomDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to inboxAdDao still create a
   * single InboxAdDao_Impl per database instance. The five DAO fields below work the same way.
   */
  private val _inboxAdDao: Lazy<InboxAdDao> = lazy {
    InboxAdDao_Impl(this)
  }

  private val _inboxAdImageDao: Lazy<InboxAdImageDao> = lazy {
    InboxAdImageDao_Impl(this)
  }

  private val _accountPreBiddingAdUnitDao: Lazy<AccountPreBiddingAdUnitDao> = lazy {
    AccountPreBiddingAdUnitDao_Impl(this)
  }

  private val _bannerAdDao: Lazy<BannerAdDao> = lazy {
    BannerAdDao_Impl(this)
  }

  private val _inboxAdPositioningDao: Lazy<InboxAdPositioningDao> = lazy {
    InboxAdPositioningDao_Impl(this)
  }

  private val _endlessInboxAdDao: Lazy<EndlessInboxAdDao> = lazy {
    EndlessInboxAdDao_Impl(this)
  }

  /**
   * Room calls this when the database is built. It returns a helper whose callback sends create,
   * upgrade and open events to the delegate below. The delegate methods run only when the helper
   * first opens the database.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built with schema version 20. The first hash passed after it must equal the
    // value createAllTables writes into room_master_table; otherwise RoomOpenHelper rejects the
    // file as belonging to a different schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(20) {
      // Runs when SQLite creates a new file and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS turns each statement into a no-op for a table or index that is
      // already there. Each index is created after its table, and the master-table insert comes
      // last, so the hash is written only once every statement has succeeded.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // adId is an AUTOINCREMENT key, so SQLite never reuses the id of a deleted row;
        // inboxadimages refers to it. Every column is NOT NULL, with flag columns such as isRead
        // and isHidden stored as INTEGER and pgaAspectRatio as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `position` INTEGER NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, `pgaAspectRatio` REAL NOT NULL, `parentAdUuid` TEXT NOT NULL, `ppid` TEXT NOT NULL)")
        // The four columns are unique together. A second row with position 3, the same
        // accountUuid, isFallback 0 and the same folderType conflicts with the first. Position 3
        // with isFallback 1 is a different key and is accepted.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_position_accountUuid_isFallback_folderType` ON `inboxaddata` (`position`, `accountUuid`, `isFallback`, `folderType`)")
        // uuid is unique across inboxaddata, so an insert that repeats a uuid conflicts even
        // though its adId is new.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_uuid` ON `inboxaddata` (`uuid`)")
        // The composite primary key allows one row per accountUuid and category pair. sizes and
        // type are the only nullable columns, which matches their false notNull flags in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accountPreBiddingAdUnit` (`accountUuid` TEXT NOT NULL, `category` TEXT NOT NULL, `preBiddingAdUnit` TEXT NOT NULL, `sizes` TEXT, `type` TEXT, PRIMARY KEY(`accountUuid`, `category`))")
        // Each image row belongs to one inboxaddata row through adId. ON DELETE CASCADE removes
        // the images when their ad row is deleted, but only while foreign_keys is on, which onOpen
        // sets.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inboxadimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `measurePoints` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`adId`) REFERENCES `inboxaddata`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index is non-unique because one ad can have several images. It serves lookups by
        // adId and the cascade's search for child rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inboxadimages_adId` ON `inboxadimages` (`adId`)")
        // Unlike inboxaddata, here targeting and the two tracking URL columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banneraddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `adType` TEXT NOT NULL, `folderType` TEXT NOT NULL, `sizes` TEXT NOT NULL, `content` TEXT NOT NULL, `ppid` TEXT NOT NULL, `targeting` TEXT, `displayTrackingUrl` TEXT, `clickTrackingUrl` TEXT, `accountUuid` TEXT NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `parentAdUuid` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL)")
        // banneraddata has only the unique uuid index and no positional index like the one on
        // inboxaddata.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_banneraddata_uuid` ON `banneraddata` (`uuid`)")
        // Holds one positioning row per folder and accountUuid pair; intervalPosition is the only
        // nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inboxadpositioningdata` (`folder` TEXT NOT NULL, `accountUuid` TEXT NOT NULL, `staticPositions` TEXT NOT NULL, `intervalPosition` INTEGER, PRIMARY KEY(`folder`, `accountUuid`))")
        // Has the same columns as inboxaddata except that position is absent and inUse is added.
        // No foreign key refers to this table, since images point at inboxaddata only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `endlessinboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, `pgaAspectRatio` REAL NOT NULL, `parentAdUuid` TEXT NOT NULL, `ppid` TEXT NOT NULL, `inUse` INTEGER NOT NULL)")
        // uuid must be unique within endlessinboxaddata. The indexes are per table, so the same
        // uuid may also appear in inboxaddata.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_endlessinboxaddata_uuid` ON `endlessinboxaddata` (`uuid`)")
        // Room's bookkeeping table, which no DAO uses. It is left out of dropAllTables, the
        // invalidation tracker and clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that RoomOpenHelper compares on later opens, so it must stay
        // identical to the first hash passed at the end of the delegate. INSERT OR REPLACE
        // overwrites the single row with the fixed id instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33cd0206c171fafd3c496fde28b14265')")
      }

      // Runs only for a destructive migration. All six tables are dropped, and RoomOpenHelper then
      // recreates them through createAllTables, so every stored row is lost.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Tables are dropped by name only. room_master_table stays, and createAllTables rewrites
        // its hash.
        db.execSQL("DROP TABLE IF EXISTS `inboxaddata`")
        db.execSQL("DROP TABLE IF EXISTS `accountPreBiddingAdUnit`")
        db.execSQL("DROP TABLE IF EXISTS `inboxadimages`")
        db.execSQL("DROP TABLE IF EXISTS `banneraddata`")
        db.execSQL("DROP TABLE IF EXISTS `inboxadpositioningdata`")
        db.execSQL("DROP TABLE IF EXISTS `endlessinboxaddata`")
        // mCallbacks holds the callbacks added to the database builder. It may be null when none
        // were added, hence the check before each loop in this delegate.
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables on a new file. It only forwards the event to the registered
      // callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onCreate(db)
          }
        }
      }

      // Called on every open, after any creation or migration. mDatabase is assigned first so the
      // base class works on this connection. The callbacks run last, after foreign keys and change
      // tracking are active, so their writes follow the same rules as DAO writes.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up change tracking on this connection for the six tables named in
        // createInvalidationTracker, so observers of those tables are told about writes.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migrations are applied. It clears Room's full-text sync triggers through
      // DBUtil.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Rebuilds the expected TableInfo for each table and compares it with what read() finds in
      // the live database, covering columns, foreign keys and indexes. Tables are checked in a
      // fixed order and the first mismatch returns at once, so the message names only that table.
      // The result is true only if all six tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 32 equals the column count of inboxaddata. Each Column gives the name, SQL
        // type, notNull flag, primary key position (0 for none), default value and origin. adId is
        // the only key column, at position 1.
        val _columnsInboxaddata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(32)
        _columnsInboxaddata.put("adId", TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("sender", TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("preview", TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("promotext", TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("contentUrl", TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("optoutUrl", TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("targeting", TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("avatarIconUrl", TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("deleteTrackingUrl", TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("displayTrackingUrl", TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("clickTrackingUrl", TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("idDeleted", TableInfo.Column("idDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("lastTracked", TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("isFallback", TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("insertTimestamp", TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("folderType", TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("closeButtonDelay", TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("showVisuals", TableInfo.Column("showVisuals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("pgaAspectRatio", TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("parentAdUuid", TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxaddata.put("ppid", TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set still takes part in the comparison, so a foreign key found on the live
        // inboxaddata table makes validation fail.
        val _foreignKeysInboxaddata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInboxaddata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        // An index must match on name, uniqueness, column order and sort order. Listing these
        // columns in a different order than createAllTables would fail validation.
        _indicesInboxaddata.add(TableInfo.Index("index_inboxaddata_position_accountUuid_isFallback_folderType", true, listOf("position", "accountUuid", "isFallback", "folderType"), listOf("ASC", "ASC", "ASC", "ASC")))
        _indicesInboxaddata.add(TableInfo.Index("index_inboxaddata_uuid", true, listOf("uuid"), listOf("ASC")))
        val _infoInboxaddata: TableInfo = TableInfo("inboxaddata", _columnsInboxaddata, _foreignKeysInboxaddata, _indicesInboxaddata)
        // Reads the live table's definition; TableInfo.equals then compares it with the expected
        // entry built above.
        val _existingInboxaddata: TableInfo = read(db, "inboxaddata")
        // On a mismatch, the message holds the table and entity class, the expected TableInfo and
        // the one found. RoomOpenHelper turns a false result into an exception, so the migration
        // that produced this schema is rejected.
        if (!_infoInboxaddata.equals(_existingInboxaddata)) {
          return RoomOpenHelper.ValidationResult(false, """
              |inboxaddata(com.meltarix.portal.android.mail.advertising.room.entity.inboxad.InboxAdData).
              | Expected:
              |""".trimMargin() + _infoInboxaddata + """
              |
              | Found:
              |""".trimMargin() + _existingInboxaddata)
        }
        // Primary key positions 1 and 2 follow PRIMARY KEY(accountUuid, category). Swapping them
        // would describe a different key and fail the comparison.
        val _columnsAccountPreBiddingAdUnit: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsAccountPreBiddingAdUnit.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountPreBiddingAdUnit.put("category", TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountPreBiddingAdUnit.put("preBiddingAdUnit", TableInfo.Column("preBiddingAdUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // A false notNull flag here and on type matches the two columns created without NOT NULL.
        // A migration that adds NOT NULL to either one fails validation.
        _columnsAccountPreBiddingAdUnit.put("sizes", TableInfo.Column("sizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountPreBiddingAdUnit.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccountPreBiddingAdUnit: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAccountPreBiddingAdUnit: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAccountPreBiddingAdUnit: TableInfo = TableInfo("accountPreBiddingAdUnit", _columnsAccountPreBiddingAdUnit, _foreignKeysAccountPreBiddingAdUnit, _indicesAccountPreBiddingAdUnit)
        val _existingAccountPreBiddingAdUnit: TableInfo = read(db, "accountPreBiddingAdUnit")
        if (!_infoAccountPreBiddingAdUnit.equals(_existingAccountPreBiddingAdUnit)) {
          return RoomOpenHelper.ValidationResult(false, """
              |accountPreBiddingAdUnit(com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity).
              | Expected:
              |""".trimMargin() + _infoAccountPreBiddingAdUnit + """
              |
              | Found:
              |""".trimMargin() + _existingAccountPreBiddingAdUnit)
        }
        // Seven columns: imageId is the key, and width and height are the only nullable ones.
        val _columnsInboxadimages: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsInboxadimages.put("imageId", TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadimages.put("adId", TableInfo.Column("adId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadimages.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadimages.put("clickUrl", TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadimages.put("measurePoints", TableInfo.Column("measurePoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadimages.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadimages.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. This entry therefore mirrors ON UPDATE NO
        // ACTION ON DELETE CASCADE from createAllTables.
        val _foreignKeysInboxadimages: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysInboxadimages.add(TableInfo.ForeignKey("inboxaddata", "CASCADE", "NO ACTION", listOf("adId"), listOf("adId")))
        val _indicesInboxadimages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The false flag marks the adId index as non-unique, matching the plain CREATE INDEX.
        _indicesInboxadimages.add(TableInfo.Index("index_inboxadimages_adId", false, listOf("adId"), listOf("ASC")))
        val _infoInboxadimages: TableInfo = TableInfo("inboxadimages", _columnsInboxadimages, _foreignKeysInboxadimages, _indicesInboxadimages)
        val _existingInboxadimages: TableInfo = read(db, "inboxadimages")
        if (!_infoInboxadimages.equals(_existingInboxadimages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |inboxadimages(com.meltarix.portal.android.database.room.entities.InboxAdImage).
              | Expected:
              |""".trimMargin() + _infoInboxadimages + """
              |
              | Found:
              |""".trimMargin() + _existingInboxadimages)
        }
        // Capacity 17 is the column count of banneraddata. targeting, displayTrackingUrl and
        // clickTrackingUrl are checked as nullable.
        val _columnsBanneraddata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
        _columnsBanneraddata.put("adId", TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("adType", TableInfo.Column("adType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("folderType", TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("sizes", TableInfo.Column("sizes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("ppid", TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("targeting", TableInfo.Column("targeting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("displayTrackingUrl", TableInfo.Column("displayTrackingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("clickTrackingUrl", TableInfo.Column("clickTrackingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("isFallback", TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("insertTimestamp", TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("parentAdUuid", TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanneraddata.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBanneraddata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBanneraddata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesBanneraddata.add(TableInfo.Index("index_banneraddata_uuid", true, listOf("uuid"), listOf("ASC")))
        val _infoBanneraddata: TableInfo = TableInfo("banneraddata", _columnsBanneraddata, _foreignKeysBanneraddata, _indicesBanneraddata)
        val _existingBanneraddata: TableInfo = read(db, "banneraddata")
        if (!_infoBanneraddata.equals(_existingBanneraddata)) {
          return RoomOpenHelper.ValidationResult(false, """
              |banneraddata(com.meltarix.portal.android.database.room.entities.BannerAdData).
              | Expected:
              |""".trimMargin() + _infoBanneraddata + """
              |
              | Found:
              |""".trimMargin() + _existingBanneraddata)
        }
        // folder at key position 1 and accountUuid at position 2 mirror PRIMARY KEY(folder,
        // accountUuid).
        val _columnsInboxadpositioningdata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsInboxadpositioningdata.put("folder", TableInfo.Column("folder", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadpositioningdata.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadpositioningdata.put("staticPositions", TableInfo.Column("staticPositions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInboxadpositioningdata.put("intervalPosition", TableInfo.Column("intervalPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInboxadpositioningdata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInboxadpositioningdata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoInboxadpositioningdata: TableInfo = TableInfo("inboxadpositioningdata", _columnsInboxadpositioningdata, _foreignKeysInboxadpositioningdata, _indicesInboxadpositioningdata)
        val _existingInboxadpositioningdata: TableInfo = read(db, "inboxadpositioningdata")
        if (!_infoInboxadpositioningdata.equals(_existingInboxadpositioningdata)) {
          return RoomOpenHelper.ValidationResult(false, """
              |inboxadpositioningdata(com.meltarix.portal.android.mail.advertising.room.entity.InboxAdPositioningData).
              | Expected:
              |""".trimMargin() + _infoInboxadpositioningdata + """
              |
              | Found:
              |""".trimMargin() + _existingInboxadpositioningdata)
        }
        // Also 32 columns: the inboxaddata list without position, with inUse as the last entry.
        val _columnsEndlessinboxaddata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(32)
        _columnsEndlessinboxaddata.put("adId", TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("sender", TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("preview", TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("promotext", TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("contentUrl", TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("optoutUrl", TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("targeting", TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("avatarIconUrl", TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("deleteTrackingUrl", TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("displayTrackingUrl", TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("clickTrackingUrl", TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("idDeleted", TableInfo.Column("idDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("lastTracked", TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("isFallback", TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("insertTimestamp", TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("folderType", TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("closeButtonDelay", TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("showVisuals", TableInfo.Column("showVisuals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("pgaAspectRatio", TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("parentAdUuid", TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("ppid", TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEndlessinboxaddata.put("inUse", TableInfo.Column("inUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEndlessinboxaddata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEndlessinboxaddata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Only the uuid index is expected here. An extra index added to endlessinboxaddata by a
        // migration would fail validation.
        _indicesEndlessinboxaddata.add(TableInfo.Index("index_endlessinboxaddata_uuid", true, listOf("uuid"), listOf("ASC")))
        val _infoEndlessinboxaddata: TableInfo = TableInfo("endlessinboxaddata", _columnsEndlessinboxaddata, _foreignKeysEndlessinboxaddata, _indicesEndlessinboxaddata)
        val _existingEndlessinboxaddata: TableInfo = read(db, "endlessinboxaddata")
        if (!_infoEndlessinboxaddata.equals(_existingEndlessinboxaddata)) {
          return RoomOpenHelper.ValidationResult(false, """
              |endlessinboxaddata(com.meltarix.portal.android.mail.advertising.room.entity.inboxad.EndlessInboxAdDataEntity).
              | Expected:
              |""".trimMargin() + _infoEndlessinboxaddata + """
              |
              | Found:
              |""".trimMargin() + _existingEndlessinboxaddata)
        }
        // Reached only when all six tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "33cd0206c171fafd3c496fde28b14265", "3709a3e2eb77f8d9d0033d7d0c26df55")
    // The helper opens the file named by config.name with the callback above. The factory taken
    // from the configuration decides which SQLite implementation backs it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Observers are registered by table name, and only the six tables named here are tracked. Both
   * maps are empty because the schema has no full-text shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "inboxaddata", "accountPreBiddingAdUnit", "inboxadimages", "banneraddata", "inboxadpositioningdata", "endlessinboxaddata")
  }

  /**
   * Deletes every row from the six tables without dropping them, so the schema and the stored
   * identity hash stay. assertNotMainThread rejects a call on the main thread unless the
   * configuration allows main-thread queries.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign key checks until commit, so no DELETE below fails because of the order in
      // which parent and child tables are emptied.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `inboxaddata`")
      _db.execSQL("DELETE FROM `accountPreBiddingAdUnit`")
      _db.execSQL("DELETE FROM `inboxadimages`")
      _db.execSQL("DELETE FROM `banneraddata`")
      _db.execSQL("DELETE FROM `inboxadpositioningdata`")
      _db.execSQL("DELETE FROM `endlessinboxaddata`")
      // The transaction is marked successful only after all six DELETEs. If one throws,
      // endTransaction rolls back every deletion.
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a DELETE threw. The checkpoint moves the write-ahead log into the main
      // file, and VACUUM then frees the emptied pages. VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses to vacuum inside a transaction.
      super.endTransaction()
      // query returns a cursor that must be closed; its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this map to check the converters supplied through the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(InboxAdDao::class.java, InboxAdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InboxAdImageDao::class.java, InboxAdImageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountPreBiddingAdUnitDao::class.java, AccountPreBiddingAdUnitDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BannerAdDao::class.java, BannerAdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InboxAdPositioningDao::class.java, InboxAdPositioningDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EndlessInboxAdDao::class.java, EndlessInboxAdDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so nothing has to be supplied to the builder for them.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is empty, so this database adds no automatic migrations. Opening a file older than
   * version 20 depends on the migrations or the destructive fallback set on the builder.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily created DAO for this database, and the first call
   * constructs it.
   */
  public override fun inboxAdDao(): InboxAdDao = _inboxAdDao.value

  public override fun inboxAdImageDao(): InboxAdImageDao = _inboxAdImageDao.value

  public override fun accountPreBiddingAdUnitDao(): AccountPreBiddingAdUnitDao =
      _accountPreBiddingAdUnitDao.value

  public override fun bannerAdDao(): BannerAdDao = _bannerAdDao.value

  public override fun inboxAdPositioningDao(): InboxAdPositioningDao = _inboxAdPositioningDao.value

  /**
   * Works like the other accessors: repeated calls return the same EndlessInboxAdDao_Impl.
   */
  public override fun endlessInboxAdDao(): EndlessInboxAdDao = _endlessInboxAdDao.value
}
