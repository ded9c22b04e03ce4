/*
 * Backs seven ad tables with SQLite through Room, and hands out one lazily built DAO per table,
 * each bound to this database. Room drives the open delegate from createOpenDelegate:
 * createAllTables builds the schema on a fresh file, dropAllTables and createAllTables are used
 * when the schema is rebuilt, onOpen turns on foreign keys and starts change tracking, and
 * onValidateSchema checks the live tables against the expected layout. The invalidation tracker,
 * clearAllTables and the schema code all name the same seven tables. Any change to a column, index
 * or key has to be made alike in the CREATE statements, the validation maps and the schema
 * version.
 */
package com.meltarix.portal.android.mail.advertising.data.local.database.inboxad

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

import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database that Room instantiates; every override below is a hook Room calls while
 * opening, migrating, clearing or tracking the database, so none of them should be called directly
 * by app code.
 */
@Suppress("ktlint")
class InboxAdRoomDatabase_Impl : InboxAdRoomDatabase() {
    /**
     * Kotlin lazy uses synchronized initialization by default, so the DAO is built once on first
     * access even when several threads ask at once, and later calls return the same instance;
     * passing this ties its queries to this database's connections.
     */
    private val _inboxAdDao = lazy {
        InboxAdDao_Impl(this)
    }

    /**
     * Same lazy, single-instance pattern as the other DAO fields; nothing is built until
     * inboxAdImageDao is first called.
     */
    private val _inboxAdImageDao = lazy {
        InboxAdImageDao_Impl(this)
    }

    /**
     * Built on the first bannerAdDao call and reused afterwards.
     */
    private val _bannerAdDao = lazy {
        BannerAdDao_Impl(this)
    }

    /**
     * Built on the first inboxAdPositioningDao call and reused afterwards.
     */
    private val _inboxAdPositioningDao = lazy {
        InboxAdPositioningDao_Impl(this)
    }

    /**
     * Built on the first endlessInboxAdDao call and reused afterwards.
     */
    private val _endlessInboxAdDao = lazy {
        EndlessInboxAdDao_Impl(this)
    }

    /**
     * Built on the first endlessInboxAdImageDao call and reused afterwards.
     */
    private val _endlessInboxAdImageDao = lazy {
        EndlessInboxAdImageDao_Impl(this)
    }

    /**
     * Built on the first smartHeaderAdDao call and reused afterwards.
     */
    private val _smartHeaderAdDao = lazy {
        SmartHeaderAdDao_Impl(this)
    }

    /**
     * Version is the schema version Room compares with the file's stored user version to decide
     * whether migrations must run, and identityHash is compared with the value saved in
     * room_master_table to catch a changed schema whose version was not raised; legacyIdentityHash
     * is the alternative hash Room also accepts for a stored value. The hash string must stay
     * identical to the literal written in createAllTables.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(
        version = 29,
        identityHash = "e7f96873729f611fde0351189e4f81cd",
        legacyIdentityHash = "8f98a932f31dc198d37f14cbb1033882",
    ) {
        // Runs on a database that has no tables yet, and after dropAllTables during a destructive
        // rebuild; IF NOT EXISTS keeps each statement harmless if a table or index is already
        // there.
        override fun createAllTables(connection: SQLiteConnection) {
            // All columns are NOT NULL, so every insert must supply a value for each one; adId is
            // an AUTOINCREMENT rowid, so SQLite assigns increasing ids and does not reuse ids of
            // deleted rows.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `inboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`uuid` TEXT NOT NULL, `position` INTEGER NOT NULL, " +
                    "`sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, " +
                    "`messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, " +
                    "`targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, " +
                    "`avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, " +
                    "`clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, " +
                    "`accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, " +
                    "`insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL, " +
                    "`closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, `pgaAspectRatio` REAL NOT NULL, `parentAdUuid` TEXT NOT " +
                    "NULL, `ppid` TEXT NOT NULL, `metaBidPayload` TEXT NOT NULL)",
            )
            // Allows at most one row per combination of position, account, fallback flag and
            // folder type. For example, two rows with position 3, accountUuid "a", isFallback 0
            // and folderType "INBOX" collide, while the same values with isFallback 1 are
            // accepted; how a collision is resolved depends on the DAO's conflict strategy.
            connection.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_inboxaddata_position_accountUuid_isFallback_folderType` ON `inboxaddata` (" +
                    "`position`, `accountUuid`, `isFallback`, `folderType`)",
            )
            // A second uniqueness rule, independent of the positional one: each uuid can appear in
            // only one row of inboxaddata.
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_uuid` ON `inboxaddata` (`uuid`)")
            // Each image row belongs to one inboxaddata row through adId; ON DELETE CASCADE
            // removes an ad's images when the ad row is deleted, but only while foreign keys are
            // enabled, which onOpen does. width and height are the only nullable columns here.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `inboxadimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    "NOT NULL, `adId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, " +
                    "`clickUrl` TEXT NOT NULL, `measurePoints` TEXT NOT NULL, `width` INTEGER, " +
                    "`height` INTEGER, FOREIGN KEY(`adId`) REFERENCES `inboxaddata`(`adId`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )",
            )
            // Non-unique index on the child key, so one ad can own many images, and lookups or
            // cascades by adId do not need a full table scan.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inboxadimages_adId` ON `inboxadimages` (`adId`)")
            // Unlike inboxaddata, targeting, displayTrackingUrl and clickTrackingUrl are nullable
            // here; the validation entries for these three columns must keep notNull false to
            // match.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `banneraddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    "NOT NULL, `uuid` TEXT NOT NULL, `adType` TEXT NOT NULL, `folderType` TEXT NOT NULL, `sizes` TEXT NOT NULL, " +
                    "`content` TEXT NOT NULL, `ppid` TEXT NOT NULL, `targeting` TEXT, `displayTrackingUrl` TEXT, `clickTrackingUrl` TEXT, " +
                    "`accountUuid` TEXT NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, " +
                    "`insertTimestamp` INTEGER NOT NULL, `parentAdUuid` TEXT NOT NULL, `campaignId` TEXT NOT NULL, " +
                    "`bannerId` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL)",
            )
            // Only uuid is unique for banner ads; there is no positional uniqueness rule as there
            // is for inboxaddata.
            connection.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_banneraddata_uuid` ON `banneraddata` (" +
                    "`uuid`)",
            )
            // No rowid-style id: the composite primary key on folder and accountUuid allows
            // exactly one positioning row per folder per account, and intervalPosition is the only
            // column that may be null.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `inboxadpositioningdata` (`folder` TEXT NOT NULL, " +
                    "`accountUuid` TEXT NOT NULL, `staticPositions` TEXT NOT NULL, `intervalPosition` INTEGER, " +
                    "`deletedPositions` TEXT NOT NULL, PRIMARY KEY(`folder`, `accountUuid`))",
            )
            // Holds the same kind of columns as inboxaddata but with position placed near the end
            // and no unique index over position, so several rows may share a position; only uuid
            // is constrained.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `endlessinboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    "NOT NULL, `uuid` TEXT NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, " +
                    "`preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, " +
                    "`contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, " +
                    "`expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, " +
                    "`deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, " +
                    "`isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, " +
                    "`lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, " +
                    "`insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, " +
                    "`folderType` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, " +
                    "`pgaAspectRatio` REAL NOT NULL, `parentAdUuid` TEXT NOT NULL, `ppid` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, `metaBidPayload` TEXT NOT NULL)",
            )
            // Each uuid can appear in only one row of endlessinboxaddata; this is independent of
            // the uuid index on inboxaddata, so the same uuid may exist in both tables.
            connection.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_endlessinboxaddata_uuid` ON `endlessinboxaddata` (" +
                    "`uuid`)",
            )
            // Mirrors inboxadimages but points at endlessinboxaddata, so deleting an endless ad
            // cascades to its own images and never touches the images of inboxaddata.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `endlessinboxadimages` (`imageId` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `adId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, " +
                    "`clickUrl` TEXT NOT NULL, `measurePoints` TEXT NOT NULL, `width` INTEGER, " +
                    "`height` INTEGER, FOREIGN KEY(`adId`) REFERENCES `endlessinboxaddata`(`adId`) ON UPDATE " +
                    "NO ACTION ON DELETE CASCADE )",
            )
            // Indexes the child key of endlessinboxadimages for the same reason as
            // index_inboxadimages_adId.
            connection.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_endlessinboxadimages_adId` " +
                    "ON `endlessinboxadimages` (`adId`)",
            )
            // openInApp is the only column in the schema with a DEFAULT; an insert that omits it
            // stores 1, and the validation entry carries the same default so both sides agree.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `smartheaderaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    "NOT NULL, `mailSenderId` TEXT NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT " +
                    "NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, " +
                    "`contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, " +
                    "`expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, " +
                    "`deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, " +
                    "`clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, " +
                    "`lastTracked` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, " +
                    "`campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, " +
                    "`pgaAspectRatio` REAL NOT NULL, `openInApp` INTEGER NOT NULL DEFAULT 1)",
            )
            // Limits the table to one row per mailSenderId.
            connection.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_smartheaderaddata_mailSenderId` ON `smartheaderaddata` (" +
                    "`mailSenderId`)",
            )
            // Room's bookkeeping table; it is not in dropAllTables or in the tracked table list,
            // so it survives destructive rebuilds and clearAllTables.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)",
            )
            // INSERT OR REPLACE keeps a single row under the fixed id, so re-running table
            // creation overwrites the stored identity hash instead of failing on a duplicate key.
            connection.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                    " VALUES(42, 'e7f96873729f611fde0351189e4f81cd')",
            )
        }

        // Used when Room rebuilds the schema destructively; room_master_table is left in place
        // because createAllTables rewrites its row afterwards. IF EXISTS keeps the drops from
        // failing on tables that an older schema never had.
        override fun dropAllTables(connection: SQLiteConnection) {
            // The parent table is dropped before its image table; dropping a parent performs an
            // implicit delete, which cascades to child rows only if foreign keys are enabled on
            // that connection.
            connection.execSQL("DROP TABLE IF EXISTS `inboxaddata`")
            connection.execSQL("DROP TABLE IF EXISTS `inboxadimages`")
            connection.execSQL("DROP TABLE IF EXISTS `banneraddata`")
            connection.execSQL("DROP TABLE IF EXISTS `inboxadpositioningdata`")
            connection.execSQL("DROP TABLE IF EXISTS `endlessinboxaddata`")
            connection.execSQL("DROP TABLE IF EXISTS `endlessinboxadimages`")
            connection.execSQL("DROP TABLE IF EXISTS `smartheaderaddata`")
        }

        // Room calls this after createAllTables on a new database; no extra seed data or setup is
        // done here.
        override fun onCreate(connection: SQLiteConnection) {
        }

        // Runs every time a connection to the database is opened, after creation or migration has
        // finished.
        override fun onOpen(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys = ON")
            // Installs the change tracking that lets observers of queries on the tables listed in
            // createInvalidationTracker be told when those tables change.
            internalInitInvalidationTracker(connection)
        }

        // Runs before migrations; dropFtsSyncTriggers removes Room's FTS content sync triggers so
        // that migrations can alter tables without those triggers firing.
        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        // Nothing extra happens after migrations; the schema is then checked by onValidateSchema.
        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        // Builds the expected TableInfo for each table in turn, reads the live one from the
        // connection and compares them; the first mismatch ends the check with a false result and
        // a message holding both descriptions, and only if all seven tables match is true
        // returned. Room treats a false result as a failed schema check.
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            // Column arguments are name, SQL type, notNull, primary-key position and default
            // value; a position of 1 marks the single primary key column, 0 marks a column outside
            // the key, and null means no default.
            val _columnsInboxAdData: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // adId is the only entry with primary-key position 1, matching the INTEGER PRIMARY KEY
            // in the CREATE statement.
            _columnsInboxAdData.put("adId", TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("sender", TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("preview", TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("promotext", TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("contentUrl", TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("optoutUrl", TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("targeting", TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("avatarIconUrl", TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("deleteTrackingUrl", TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("displayTrackingUrl", TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("clickTrackingUrl", TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("idDeleted", TableInfo.Column("idDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("lastTracked", TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("isFallback", TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("insertTimestamp", TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("folderType", TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("closeButtonDelay", TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("showVisuals", TableInfo.Column("showVisuals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("pgaAspectRatio", TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("parentAdUuid", TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put("ppid", TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdData.put(
                "metaBidPayload",
                TableInfo.Column("metaBidPayload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // Index arguments are name, unique flag, column list and sort order per column; each
            // must match the CREATE INDEX statement exactly, including the column order.
            val _indicesInboxAdData: MutableSet<TableInfo.Index> = mutableSetOf()
            // Four columns with four ASC orders: the two lists must be the same length and in the
            // same order as the CREATE UNIQUE INDEX statement, or validation fails.
            _indicesInboxAdData.add(
                TableInfo.Index(
                    "index_inboxaddata_position_accountUuid_isFallback_folderType",
                    true,
                    listOf("position", "accountUuid", "isFallback", "folderType"),
                    listOf("ASC", "ASC", "ASC", "ASC"),
                ),
            )
            _indicesInboxAdData.add(TableInfo.Index("index_inboxaddata_uuid", true, listOf("uuid"), listOf("ASC")))
            // Left empty because inboxaddata has no foreign keys; an empty set still has to equal
            // what is read from the database.
            val _foreignKeysInboxAdData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            // TableInfo equality compares column maps by name, so the order of the put calls need
            // not follow the column order of the CREATE statement.
            val _infoInboxAdData: TableInfo =
                TableInfo("inboxaddata", _columnsInboxAdData, _foreignKeysInboxAdData, _indicesInboxAdData)
            // read inspects the live table's columns, foreign keys and indices through the given
            // connection.
            val _existingInboxAdData: TableInfo = read(connection, "inboxaddata")
            // A failure message names the table and the entity class, then prints expected and
            // found descriptions so the differing column or index can be spotted.
            if (!_infoInboxAdData.equals(_existingInboxAdData)) {
                return ValidationResult(
                    false,
                    "inboxaddata(com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData).\n" +
                        " Expected:\n" + _infoInboxAdData + "\n" +
                        " Found:\n" + _existingInboxAdData,
                )
            }
            // Expected layout of inboxadimages; imageId is its sole primary key column.
            val _columnsInboxAdImageDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsInboxAdImageDataEntity.put(
                "imageId",
                TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsInboxAdImageDataEntity.put(
                "adId",
                TableInfo.Column("adId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsInboxAdImageDataEntity.put(
                "imageUrl",
                TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsInboxAdImageDataEntity.put(
                "clickUrl",
                TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsInboxAdImageDataEntity.put(
                "measurePoints",
                TableInfo.Column("measurePoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // width and height use notNull false, matching the two nullable INTEGER columns in the
            // CREATE statement.
            _columnsInboxAdImageDataEntity.put(
                "width",
                TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsInboxAdImageDataEntity.put(
                "height",
                TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // The foreign key entry must match the FOREIGN KEY clause of the CREATE statement, or
            // validation of inboxadimages fails.
            val _foreignKeysInboxAdImageDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
            // action, the local columns and the referenced columns; here adId points at
            // inboxaddata.adId with CASCADE on delete and NO ACTION on update.
            _foreignKeysInboxAdImageDataEntity.add(
                TableInfo.ForeignKey(
                    "inboxaddata",
                    "CASCADE",
                    "NO ACTION",
                    listOf("adId"),
                    listOf("adId"),
                ),
            )
            // The index is not unique (false), which is what allows several images per ad.
            val _indicesInboxAdImageDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            _indicesInboxAdImageDataEntity.add(
                TableInfo.Index("index_inboxadimages_adId", false, listOf("adId"), listOf("ASC")),
            )
            val _infoInboxAdImageDataEntity: TableInfo = TableInfo(
                "inboxadimages",
                _columnsInboxAdImageDataEntity,
                _foreignKeysInboxAdImageDataEntity,
                _indicesInboxAdImageDataEntity,
            )
            val _existingInboxAdImageDataEntity: TableInfo = read(connection, "inboxadimages")
            if (!_infoInboxAdImageDataEntity.equals(_existingInboxAdImageDataEntity)) {
                return ValidationResult(
                    false,
                    "inboxadimages(com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity).\n" +
                        " Expected:\n" + _infoInboxAdImageDataEntity + "\n" +
                        " Found:\n" + _existingInboxAdImageDataEntity,
                )
            }
            // Expected layout of banneraddata; like the other ad tables, adId is the primary key
            // at position 1.
            val _columnsBannerAdDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsBannerAdDataEntity.put("adId", TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("adType", TableInfo.Column("adType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("folderType", TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("sizes", TableInfo.Column("sizes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("ppid", TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // targeting and the two tracking URL entries below are the only banneraddata columns
            // with notNull false.
            _columnsBannerAdDataEntity.put("targeting", TableInfo.Column("targeting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put(
                "displayTrackingUrl",
                TableInfo.Column("displayTrackingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsBannerAdDataEntity.put(
                "clickTrackingUrl",
                TableInfo.Column("clickTrackingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsBannerAdDataEntity.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("isFallback", TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("insertTimestamp", TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("parentAdUuid", TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBannerAdDataEntity.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // One unique index on uuid and, further down, an empty foreign key set, matching the
            // CREATE statements for banneraddata.
            val _indicesBannerAdDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            _indicesBannerAdDataEntity.add(TableInfo.Index("index_banneraddata_uuid", true, listOf("uuid"), listOf("ASC")))
            val _foreignKeysBannerAdDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _infoBannerAdDataEntity: TableInfo =
                TableInfo("banneraddata", _columnsBannerAdDataEntity, _foreignKeysBannerAdDataEntity, _indicesBannerAdDataEntity)
            val _existingBannerAdDataEntity: TableInfo = read(connection, "banneraddata")
            if (!_infoBannerAdDataEntity.equals(_existingBannerAdDataEntity)) {
                return ValidationResult(
                    false,
                    "banneraddata(com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData).\n" +
                        " Expected:\n" + _infoBannerAdDataEntity + "\n" +
                        " Found:\n" + _existingBannerAdDataEntity,
                )
            }
            // Expected layout of inboxadpositioningdata, whose primary key spans two columns.
            val _columnsInboxAdPositioningData: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // folder takes position 1 and accountUuid position 2 in the composite primary key;
            // swapping these positions would no longer match PRIMARY KEY(folder, accountUuid).
            _columnsInboxAdPositioningData.put("folder", TableInfo.Column("folder", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdPositioningData.put("accountUuid", TableInfo.Column("accountUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInboxAdPositioningData.put(
                "staticPositions",
                TableInfo.Column("staticPositions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // intervalPosition is the only nullable column of this table, so its notNull flag is
            // false.
            _columnsInboxAdPositioningData.put(
                "intervalPosition",
                TableInfo.Column("intervalPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsInboxAdPositioningData.put(
                "deletedPositions",
                TableInfo.Column("deletedPositions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // Both sets stay empty: the composite key is part of the columns, not an extra index,
            // and the table has no foreign keys.
            val _indicesInboxAdPositioningData: MutableSet<TableInfo.Index> = mutableSetOf()
            val _foreignKeysInboxAdPositioningData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _infoInboxAdPositioningData: TableInfo = TableInfo(
                "inboxadpositioningdata",
                _columnsInboxAdPositioningData,
                _foreignKeysInboxAdPositioningData,
                _indicesInboxAdPositioningData,
            )
            val _existingInboxAdPositioningData: TableInfo = read(connection, "inboxadpositioningdata")
            if (!_infoInboxAdPositioningData.equals(_existingInboxAdPositioningData)) {
                return ValidationResult(
                    false,
                    "inboxadpositioningdata(com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData).\n" +
                        " Expected:\n" + _infoInboxAdPositioningData + "\n" +
                        " Found:\n" + _existingInboxAdPositioningData,
                )
            }
            // Expected layout of endlessinboxaddata; its entries follow the same names and types
            // as inboxaddata, with position listed near the end as in its CREATE statement.
            val _columnsEndlessInboxAdDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsEndlessInboxAdDataEntity.put(
                "adId",
                TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "uuid",
                TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "sender",
                TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "subject",
                TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "preview",
                TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "promotext",
                TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "messageType",
                TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "contentUrl",
                TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "optoutUrl",
                TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "targeting",
                TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "expiresAt",
                TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "iconUrl",
                TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "avatarIconUrl",
                TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "deleteTrackingUrl",
                TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "displayTrackingUrl",
                TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "clickTrackingUrl",
                TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "isRead",
                TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "idDeleted",
                TableInfo.Column("idDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "accountUuid",
                TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "lastTracked",
                TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "isFallback",
                TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "isHidden",
                TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "insertTimestamp",
                TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "campaignId",
                TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "bannerId",
                TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "folderType",
                TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "closeButtonDelay",
                TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "showVisuals",
                TableInfo.Column("showVisuals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "pgaAspectRatio",
                TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "parentAdUuid",
                TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "ppid",
                TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // position is NOT NULL here as in inboxaddata, but no index covers it in this table.
            _columnsEndlessInboxAdDataEntity.put(
                "position",
                TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdDataEntity.put(
                "metaBidPayload",
                TableInfo.Column("metaBidPayload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // Only the uuid index is expected; adding a positional unique index to the CREATE
            // statement would also need an entry here.
            val _indicesEndlessInboxAdDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            _indicesEndlessInboxAdDataEntity.add(
                TableInfo.Index("index_endlessinboxaddata_uuid", true, listOf("uuid"), listOf("ASC")),
            )
            val _foreignKeysEndlessInboxAdDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _infoEndlessInboxAdDataEntity: TableInfo = TableInfo(
                "endlessinboxaddata",
                _columnsEndlessInboxAdDataEntity,
                _foreignKeysEndlessInboxAdDataEntity,
                _indicesEndlessInboxAdDataEntity,
            )
            val _existingEndlessInboxAdDataEntity: TableInfo = read(connection, "endlessinboxaddata")
            if (!_infoEndlessInboxAdDataEntity.equals(_existingEndlessInboxAdDataEntity)) {
                return ValidationResult(
                    false,
                    "endlessinboxaddata(com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity).\n" +
                        " Expected:\n" + _infoEndlessInboxAdDataEntity + "\n" +
                        " Found:\n" + _existingEndlessInboxAdDataEntity,
                )
            }
            // Expected layout of endlessinboxadimages, built the same way as for inboxadimages.
            val _columnsEndlessInboxAdImageDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsEndlessInboxAdImageDataEntity.put(
                "imageId",
                TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdImageDataEntity.put(
                "adId",
                TableInfo.Column("adId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdImageDataEntity.put(
                "imageUrl",
                TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdImageDataEntity.put(
                "clickUrl",
                TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdImageDataEntity.put(
                "measurePoints",
                TableInfo.Column("measurePoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdImageDataEntity.put(
                "width",
                TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsEndlessInboxAdImageDataEntity.put(
                "height",
                TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // The foreign key entry must name endlessinboxaddata; pointing it at inboxaddata would
            // no longer match the CREATE statement and validation would fail.
            val _foreignKeysEndlessInboxAdImageDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            _foreignKeysEndlessInboxAdImageDataEntity.add(
                TableInfo.ForeignKey(
                    "endlessinboxaddata",
                    "CASCADE",
                    "NO ACTION",
                    listOf("adId"),
                    listOf("adId"),
                ),
            )
            val _indicesEndlessInboxAdImageDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            _indicesEndlessInboxAdImageDataEntity.add(
                TableInfo.Index("index_endlessinboxadimages_adId", false, listOf("adId"), listOf("ASC")),
            )
            val _infoEndlessInboxAdImageDataEntity: TableInfo = TableInfo(
                "endlessinboxadimages",
                _columnsEndlessInboxAdImageDataEntity,
                _foreignKeysEndlessInboxAdImageDataEntity,
                _indicesEndlessInboxAdImageDataEntity,
            )
            val _existingEndlessInboxAdImageDataEntity: TableInfo = read(connection, "endlessinboxadimages")
            if (!_infoEndlessInboxAdImageDataEntity.equals(_existingEndlessInboxAdImageDataEntity)) {
                return ValidationResult(
                    false,
                    "endlessinboxadimages(com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity).\n" +
                        " Expected:\n" + _infoEndlessInboxAdImageDataEntity + "\n" +
                        " Found:\n" + _existingEndlessInboxAdImageDataEntity,
                )
            }
            // Expected layout of smartheaderaddata, the last table checked before success is
            // returned.
            val _columnsSmartHeaderAdDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsSmartHeaderAdDataEntity.put(
                "adId",
                TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "mailSenderId",
                TableInfo.Column("mailSenderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "sender",
                TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "subject",
                TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "preview",
                TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "promotext",
                TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "contentUrl",
                TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "optoutUrl",
                TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "targeting",
                TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "expiresAt",
                TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "iconUrl",
                TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "avatarIconUrl",
                TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "deleteTrackingUrl",
                TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "displayTrackingUrl",
                TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "clickTrackingUrl",
                TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "isRead",
                TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "lastTracked",
                TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "insertTimestamp",
                TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "campaignId",
                TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "bannerId",
                TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "closeButtonDelay",
                TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            _columnsSmartHeaderAdDataEntity.put(
                "pgaAspectRatio",
                TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            )
            // The default "1" matches DEFAULT 1 in the CREATE statement; a migration that adds
            // openInApp without that default would fail this check.
            _columnsSmartHeaderAdDataEntity.put(
                "openInApp",
                TableInfo.Column("openInApp", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY),
            )
            // The unique mailSenderId index is the only index expected for this table.
            val _indicesSmartHeaderAdDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            _indicesSmartHeaderAdDataEntity.add(
                TableInfo.Index("index_smartheaderaddata_mailSenderId", true, listOf("mailSenderId"), listOf("ASC")),
            )
            val _foreignKeysSmartHeaderAdDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _infoSmartHeaderAdDataEntity: TableInfo = TableInfo(
                "smartheaderaddata",
                _columnsSmartHeaderAdDataEntity,
                _foreignKeysSmartHeaderAdDataEntity,
                _indicesSmartHeaderAdDataEntity,
            )
            val _existingSmartHeaderAdDataEntity: TableInfo = read(connection, "smartheaderaddata")
            if (!_infoSmartHeaderAdDataEntity.equals(_existingSmartHeaderAdDataEntity)) {
                return ValidationResult(
                    false,
                    "smartheaderaddata(com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity).\n" +
                        " Expected:\n" + _infoSmartHeaderAdDataEntity + "\n" +
                        " Found:\n" + _existingSmartHeaderAdDataEntity,
                )
            }
            // Reached only when all seven tables match their expected layout; the null message
            // signals that there is nothing to report.
            return ValidationResult(true, null)
        }
    }

    /**
     * Room uses this tracker to notify observers when any of the listed tables change, for example
     * through queries observed by the DAOs.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no table here is backed by FTS shadow tables.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // Empty because the schema defines no views that map onto underlying tables.
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "inboxaddata",
            "inboxadimages",
            "banneraddata",
            "inboxadpositioningdata",
            "endlessinboxaddata",
            "endlessinboxadimages",
            "smartheaderaddata",
        )
    }

    /**
     * Deletes all rows from the seven ad tables while keeping their schema and room_master_table.
     */
    override fun clearAllTables() {
        // The true flag tells Room the schema has foreign keys, so the clear is done in a way that
        // the parent and child tables do not block each other on deletion order.
        super.performClear(true, "inboxaddata", "inboxadimages", "banneraddata", "inboxadpositioningdata", "endlessinboxaddata", "endlessinboxadimages", "smartheaderaddata")
    }

    /**
     * Maps each DAO to the type converters it needs; every list is empty, so no DAO requires a
     * converter supplied to the builder.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(InboxAdDao::class, emptyList())
        _typeConvertersMap.put(InboxAdImageDao::class, emptyList())
        _typeConvertersMap.put(BannerAdDao::class, emptyList())
        _typeConvertersMap.put(InboxAdPositioningDao::class, emptyList())
        _typeConvertersMap.put(EndlessInboxAdDao::class, emptyList())
        _typeConvertersMap.put(EndlessInboxAdImageDao::class, emptyList())
        _typeConvertersMap.put(SmartHeaderAdDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set: no AutoMigrationSpec class has to be provided when the database is
     * built.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Contributes no automatic migrations, so moving from an older version to version 29 relies
     * only on migrations or fallback behaviour configured on the Room builder.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
        List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the single lazily created DAO; the first call constructs it and later calls reuse
     * it.
     */
    override fun inboxAdDao(): InboxAdDao = _inboxAdDao.value

    override fun inboxAdImageDao(): InboxAdImageDao = _inboxAdImageDao.value

    override fun bannerAdDao(): BannerAdDao = _bannerAdDao.value

    override fun inboxAdPositioningDao(): InboxAdPositioningDao = _inboxAdPositioningDao.value

    override fun endlessInboxAdDao(): EndlessInboxAdDao = _endlessInboxAdDao.value

    override fun endlessInboxAdImageDao(): EndlessInboxAdImageDao = _endlessInboxAdImageDao.value

    /**
     * Same lazy access as the other DAO getters, returning the DAO for smartheaderaddata.
     */
    override fun smartHeaderAdDao(): SmartHeaderAdDao = _smartHeaderAdDao.value
}
