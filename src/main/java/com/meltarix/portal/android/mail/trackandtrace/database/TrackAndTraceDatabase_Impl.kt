/*
 * Defines the track-and-trace Room database. It builds, drops, validates and watches six tables:
 * orders, order metadata, shipments, tracking events, order–shipment links, and per-account sync
 * state holding a last-synced time and an eTag. It also hands out six DAOs. When Room opens the
 * file it uses createOpenDelegate: createAllTables builds a fresh schema at version 7,
 * onValidateSchema compares the tables on disk with the expected layout, and onOpen turns on
 * foreign keys and starts the invalidation tracker. The same table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a schema change has to update all five together.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao_Impl
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao_Impl
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao_Impl
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao_Impl
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao_Impl
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao_Impl
import kotlin.reflect.KClass

@Suppress("ktlint")
internal class TrackAndTraceDatabase_Impl : TrackAndTraceDatabase() {
    /**
     * Each DAO is built on first request and reused after that. Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance. Each DAO receives this
     * database to run its queries on.
     */
    private val _genericOrderDao: Lazy<GenericOrderDao> = lazy {
        GenericOrderDao_Impl(this)
    }

    private val _genericOrderMetaDao: Lazy<GenericOrderMetaDao> = lazy {
        GenericOrderMetaDao_Impl(this)
    }

    private val _shipmentDao: Lazy<ShipmentDao> = lazy {
        ShipmentDao_Impl(this)
    }

    private val _trackingDao: Lazy<TrackingDao> = lazy {
        TrackingDao_Impl(this)
    }

    private val _genericOrderShipmentCrossRefDao: Lazy<GenericOrderShipmentCrossRefDao> = lazy {
        GenericOrderShipmentCrossRefDao_Impl(this)
    }

    private val _folderMetaDao: Lazy<FolderMetaDao> = lazy {
        FolderMetaDao_Impl(this)
    }

    /**
     * Returns the object Room drives when it opens the file: it creates, drops, migrates and
     * validates the schema, and runs setup on every open.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // 7 is the schema version that Room compares with the version stored in the file to decide
        // whether migrations must run. The first hash is the same value written into
        // room_master_table below, which lets Room detect a file whose schema changed without a
        // version bump.
        val _openDelegate = object : RoomOpenDelegate(7, "3cf8a898ce397d919fb3c1122d024408", "7c8ffea7c46ddb5c51bd45d0986f3ddf") {
            // Runs when a new database file is created. IF NOT EXISTS makes each statement
            // harmless if the table is already there.
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrderMeta` (`id` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `type` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `modificationTime` INTEGER NOT NULL, `uiUpdateTrigger` INTEGER, `markToDelete` INTEGER NOT NULL, `fullFolderName` TEXT, PRIMARY KEY(`id`))")
                // mailUids and shipmentIds are single NOT NULL TEXT columns on the order row. The
                // link table below holds order–shipment pairs separately, so the two are kept in
                // step only by DAO code.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrder` (`genericOrderId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `source` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `modificationTime` INTEGER NOT NULL, `description` TEXT NOT NULL, `unreadMailCounts` INTEGER NOT NULL, `brandAvatarUri` TEXT, `sealUri` TEXT, `isTrustedSender` INTEGER NOT NULL, `mailUids` TEXT NOT NULL, `shipmentIds` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Shipment` (`shipmentId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `carrier` TEXT, `trackingId` TEXT, `trackingState` TEXT, `trackingStateDetailed` TEXT, `trackingMessageShort` TEXT, `trackingMessageCarrier` TEXT, `description` TEXT, `manualStateChange` INTEGER NOT NULL, `carrierSupported` INTEGER NOT NULL, `trackingGenericUrl` TEXT, `trackingCustomUrl` TEXT, `modificationTime` INTEGER NOT NULL, PRIMARY KEY(`shipmentId`))")
                // Deleting a Shipment also deletes its Tracking rows, but only while foreign keys
                // are enforced (see onOpen). With ON UPDATE NO ACTION, changing the shipmentId of
                // a Shipment that still has Tracking rows makes the statement fail.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Tracking` (`id` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, `carrier` TEXT, `trackingId` TEXT, `timestamp` INTEGER, `country` TEXT, `location` TEXT, `carrierMessage` TEXT, `commonMessage` TEXT, `trackingState` TEXT, `trackingStateDetailed` TEXT, `estimatedDeliveryDate` INTEGER, `estimatedDeliveryTimeFrom` INTEGER, `estimatedDeliveryTimeTo` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`shipmentId`) REFERENCES `Shipment`(`shipmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The composite primary key rejects a duplicate pair, so linking the same order
                // and shipment twice fails unless the DAO uses a conflict strategy. Deleting
                // either the order or the shipment removes the link row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrderShipmentCrossRef` (`genericOrderId` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`, `shipmentId`), FOREIGN KEY(`genericOrderId`) REFERENCES `GenericOrder`(`genericOrderId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`shipmentId`) REFERENCES `Shipment`(`shipmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The primary key on accountUid allows at most one sync-state row per account.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `FolderMeta` (`accountUid` TEXT NOT NULL, `lastSyncedTime` INTEGER NOT NULL, `eTag` TEXT, PRIMARY KEY(`accountUid`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one row, which holds the identity
                // hash Room checks on later opens.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cf8a898ce397d919fb3c1122d024408')")
            }

            // Used when Room recreates the database destructively. room_master_table is left in
            // place, and Room then calls createAllTables again, which overwrites the stored hash.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `GenericOrderMeta`")
                connection.execSQL("DROP TABLE IF EXISTS `GenericOrder`")
                connection.execSQL("DROP TABLE IF EXISTS `Shipment`")
                connection.execSQL("DROP TABLE IF EXISTS `Tracking`")
                connection.execSQL("DROP TABLE IF EXISTS `GenericOrderShipmentCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `FolderMeta`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                // Must run on every open so the tracker can record changes to the tables listed in
                // createInvalidationTracker and notify observing queries.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes Room's FTS content-sync triggers before migrations run. This schema
                // declares no FTS tables.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables one at a time in a fixed order and stops at the first mismatch.
            // Room reports the returned message and refuses to use a database whose schema does
            // not match these entities.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsGenericOrderMeta = mutableMapOf<String, TableInfo.Column>()
                // The arguments are name, SQL type, NOT NULL, position in the primary key (0 means
                // the column is not part of the key), default value, and origin. For example, id
                // is TEXT, NOT NULL and the first key column.
                _columnsGenericOrderMeta.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrderMeta.put("accountUid", TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrderMeta.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrderMeta.put("referenceId", TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrderMeta.put("modificationTime", TableInfo.Column("modificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // false marks the column as nullable. If a migration left uiUpdateTrigger as NOT
                // NULL on disk, the column infos would differ and validation would fail here.
                _columnsGenericOrderMeta.put("uiUpdateTrigger", TableInfo.Column("uiUpdateTrigger", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrderMeta.put("markToDelete", TableInfo.Column("markToDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrderMeta.put("fullFolderName", TableInfo.Column("fullFolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The empty sets mean this table is expected to have no foreign keys and no
                // indices.
                val _foreignKeysGenericOrderMeta = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesGenericOrderMeta = mutableSetOf<TableInfo.Index>()
                val _infoGenericOrderMeta = TableInfo("GenericOrderMeta", _columnsGenericOrderMeta, _foreignKeysGenericOrderMeta, _indicesGenericOrderMeta)
                // Reads the table's actual columns, foreign keys and indices from the open
                // connection. A table missing from the file comes back with no columns, so the
                // comparison below fails.
                val _existingGenericOrderMeta = TableInfo.read(connection, "GenericOrderMeta")
                // TableInfo equality compares the name, the columns, the foreign keys and the
                // indices.
                if (!_infoGenericOrderMeta.equals(_existingGenericOrderMeta)) {
                    // The message names the table and the expected entity, then prints the
                    // expected and found layouts one after the other.
                    return RoomOpenDelegate.ValidationResult(false, "GenericOrderMeta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity).\n Expected:\n" + _infoGenericOrderMeta + "\n" + " Found:\n" + _existingGenericOrderMeta)
                }
                val _columnsGenericOrder = mutableMapOf<String, TableInfo.Column>()
                _columnsGenericOrder.put("genericOrderId", TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("accountUid", TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("modificationTime", TableInfo.Column("modificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("unreadMailCounts", TableInfo.Column("unreadMailCounts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("brandAvatarUri", TableInfo.Column("brandAvatarUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("sealUri", TableInfo.Column("sealUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("isTrustedSender", TableInfo.Column("isTrustedSender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // These two columns are stored as TEXT NOT NULL and need no type converter (see
                // getRequiredTypeConverterClasses).
                _columnsGenericOrder.put("mailUids", TableInfo.Column("mailUids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGenericOrder.put("shipmentIds", TableInfo.Column("shipmentIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGenericOrder = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesGenericOrder = mutableSetOf<TableInfo.Index>()
                val _infoGenericOrder = TableInfo("GenericOrder", _columnsGenericOrder, _foreignKeysGenericOrder, _indicesGenericOrder)
                val _existingGenericOrder = TableInfo.read(connection, "GenericOrder")
                if (!_infoGenericOrder.equals(_existingGenericOrder)) {
                    return RoomOpenDelegate.ValidationResult(false, "GenericOrder(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity).\n Expected:\n" + _infoGenericOrder + "\n" + " Found:\n" + _existingGenericOrder)
                }
                val _columnsShipment = mutableMapOf<String, TableInfo.Column>()
                _columnsShipment.put("shipmentId", TableInfo.Column("shipmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("accountUid", TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("carrier", TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingId", TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingState", TableInfo.Column("trackingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingStateDetailed", TableInfo.Column("trackingStateDetailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingMessageShort", TableInfo.Column("trackingMessageShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingMessageCarrier", TableInfo.Column("trackingMessageCarrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("manualStateChange", TableInfo.Column("manualStateChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("carrierSupported", TableInfo.Column("carrierSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingGenericUrl", TableInfo.Column("trackingGenericUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingCustomUrl", TableInfo.Column("trackingCustomUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("modificationTime", TableInfo.Column("modificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysShipment = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesShipment = mutableSetOf<TableInfo.Index>()
                val _infoShipment = TableInfo("Shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment)
                val _existingShipment = TableInfo.read(connection, "Shipment")
                if (!_infoShipment.equals(_existingShipment)) {
                    return RoomOpenDelegate.ValidationResult(false, "Shipment(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity).\n Expected:\n" + _infoShipment + "\n" + " Found:\n" + _existingShipment)
                }
                val _columnsTracking = mutableMapOf<String, TableInfo.Column>()
                _columnsTracking.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("shipmentId", TableInfo.Column("shipmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("carrier", TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("trackingId", TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("carrierMessage", TableInfo.Column("carrierMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("commonMessage", TableInfo.Column("commonMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("trackingState", TableInfo.Column("trackingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("trackingStateDetailed", TableInfo.Column("trackingStateDetailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("estimatedDeliveryDate", TableInfo.Column("estimatedDeliveryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("estimatedDeliveryTimeFrom", TableInfo.Column("estimatedDeliveryTimeFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTracking.put("estimatedDeliveryTimeTo", TableInfo.Column("estimatedDeliveryTimeTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTracking = mutableSetOf<TableInfo.ForeignKey>()
                // The arguments are referenced table, ON DELETE action, ON UPDATE action, local
                // columns and referenced columns. They must match the FOREIGN KEY clause in
                // createAllTables exactly, or an on-disk Tracking table without the cascade fails
                // validation.
                _foreignKeysTracking.add(TableInfo.ForeignKey("Shipment", "CASCADE", "NO ACTION", listOf("shipmentId"), listOf("shipmentId")))
                val _indicesTracking = mutableSetOf<TableInfo.Index>()
                val _infoTracking = TableInfo("Tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking)
                val _existingTracking = TableInfo.read(connection, "Tracking")
                if (!_infoTracking.equals(_existingTracking)) {
                    return RoomOpenDelegate.ValidationResult(false, "Tracking(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity).\n Expected:\n" + _infoTracking + "\n" + " Found:\n" + _existingTracking)
                }
                val _columnsGenericOrderShipmentCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsGenericOrderShipmentCrossRef.put("genericOrderId", TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // Positions 1 and 2 follow the order in PRIMARY KEY(`genericOrderId`,
                // `shipmentId`). Swapping them would not match a table created by createAllTables.
                _columnsGenericOrderShipmentCrossRef.put("shipmentId", TableInfo.Column("shipmentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGenericOrderShipmentCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                // The link table has two foreign keys, one to each parent, both cascading on
                // delete. Both must be present on disk for validation to pass.
                _foreignKeysGenericOrderShipmentCrossRef.add(TableInfo.ForeignKey("GenericOrder", "CASCADE", "NO ACTION", listOf("genericOrderId"), listOf("genericOrderId")))
                _foreignKeysGenericOrderShipmentCrossRef.add(TableInfo.ForeignKey("Shipment", "CASCADE", "NO ACTION", listOf("shipmentId"), listOf("shipmentId")))
                val _indicesGenericOrderShipmentCrossRef = mutableSetOf<TableInfo.Index>()
                val _infoGenericOrderShipmentCrossRef = TableInfo("GenericOrderShipmentCrossRef", _columnsGenericOrderShipmentCrossRef, _foreignKeysGenericOrderShipmentCrossRef, _indicesGenericOrderShipmentCrossRef)
                val _existingGenericOrderShipmentCrossRef = TableInfo.read(connection, "GenericOrderShipmentCrossRef")
                if (!_infoGenericOrderShipmentCrossRef.equals(_existingGenericOrderShipmentCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "GenericOrderShipmentCrossRef(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity).\n Expected:\n" + _infoGenericOrderShipmentCrossRef + "\n" + " Found:\n" + _existingGenericOrderShipmentCrossRef)
                }
                val _columnsFolderMeta = mutableMapOf<String, TableInfo.Column>()
                _columnsFolderMeta.put("accountUid", TableInfo.Column("accountUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFolderMeta.put("lastSyncedTime", TableInfo.Column("lastSyncedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFolderMeta.put("eTag", TableInfo.Column("eTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFolderMeta = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesFolderMeta = mutableSetOf<TableInfo.Index>()
                val _infoFolderMeta = TableInfo("FolderMeta", _columnsFolderMeta, _foreignKeysFolderMeta, _indicesFolderMeta)
                val _existingFolderMeta = TableInfo.read(connection, "FolderMeta")
                if (!_infoFolderMeta.equals(_existingFolderMeta)) {
                    return RoomOpenDelegate.ValidationResult(false, "FolderMeta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity).\n Expected:\n" + _infoFolderMeta + "\n" + " Found:\n" + _existingFolderMeta)
                }
                // Reached only when all six tables match.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * The shadow-table map and the view map are empty because the schema has no FTS tables and no
     * views. Only the six names listed here can trigger invalidation, so a new table must be added
     * here for observers to see its changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenericOrderMeta", "GenericOrder", "Shipment", "Tracking", "GenericOrderShipmentCrossRef", "FolderMeta")
    }

    override fun clearAllTables() {
        // Deletes all rows from the six tables in this order. Parents such as Shipment come before
        // their child tables, so the true flag, which tells Room the schema has foreign keys, lets
        // constraint checks wait until the clear is finished.
        super.performClear(true, "GenericOrderMeta", "GenericOrder", "Shipment", "Tracking", "GenericOrderShipmentCrossRef", "FolderMeta")
    }

    /**
     * No automatic migrations are declared, so any upgrade from an earlier version depends on
     * migrations supplied when the database is built.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    /**
     * Every DAO maps to an empty list, meaning none of them needs a type converter supplied to the
     * database.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
        put(GenericOrderDao::class, emptyList())
        put(GenericOrderMetaDao::class, emptyList())
        put(ShipmentDao::class, emptyList())
        put(TrackingDao::class, emptyList())
        put(GenericOrderShipmentCrossRefDao::class, emptyList())
        put(FolderMetaDao::class, emptyList())
    }

    /**
     * Empty because there are no auto migrations that would need spec classes.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    /**
     * Each accessor returns the single lazily created instance for that DAO, so repeated calls
     * return the same object.
     */
    override fun genericOrderDao(): GenericOrderDao = _genericOrderDao.value

    override fun genericOrderMetaDao(): GenericOrderMetaDao = _genericOrderMetaDao.value

    override fun shipmentDao(): ShipmentDao = _shipmentDao.value

    override fun trackingDao(): TrackingDao = _trackingDao.value

    override fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao = _genericOrderShipmentCrossRefDao.value

    override fun folderMetaDao(): FolderMetaDao = _folderMetaDao.value
}
