/*
 * Declares the Room database of six tables for orders, order metas, tracking, shipments,
 * order-shipment cross references and folder metadata, with one abstract DAO accessor per table.
 * persistAll chains these DAOs to store one page of synced data: optional per-account deletes,
 * then upserts in dependency order. Every Date and List<String> field passes through
 * RoomConverters. ALL_MIGRATIONS moves an existing database from schema 5 up to 7 by adding
 * nullable columns.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * Raising version requires a matching Migration in ALL_MIGRATIONS for upgrading installs;
 * exportSchema makes Room write each version's schema as JSON so migrations can be checked against
 * it.
 */
@Database(
    entities = [
        GenericOrderEntity::class,
        GenericOrderMetaEntity::class,
        TrackingEntity::class,
        ShipmentEntity::class,
        GenericOrderShipmentCrossRefEntity::class,
        FolderMetaEntity::class,
    ],
    version = 7,
    exportSchema = true,
)
/**
 * Registering the converters here applies them to every entity and DAO of this database, so Date
 * fields map to INTEGER columns and string lists to TEXT columns.
 */
@TypeConverters(RoomConverters::class)
abstract class TrackAndTraceDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these accessors; each returns the DAO for the table its name
     * matches.
     */
    abstract fun genericOrderDao(): GenericOrderDao
    abstract fun genericOrderMetaDao(): GenericOrderMetaDao
    abstract fun trackingDao(): TrackingDao
    abstract fun shipmentDao(): ShipmentDao
    abstract fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao
    abstract fun folderMetaDao(): FolderMetaDao

    /**
     * Writes one page of orders. With [deleteStored], the account's stored orders, order metas and
     * shipments are removed first, so the page replaces them. Shipments and orders are written
     * before the cross references that link them. Callers run it inside a transaction.
     */
    fun persistAll(
        deleteStored: Boolean,
        accountUid: String,
        shipments: Collection<ShipmentEntity>,
        genericOrders: Collection<GenericOrderEntity>,
        orderShipmentCrossRefs: Collection<GenericOrderShipmentCrossRefEntity>,
        orderMetas: Collection<GenericOrderMetaEntity>,
    ) {
        // The deletes key on accountUid, and none of them touches FolderMeta, tracking or
        // cross-reference rows. Metas go before orders, and orders before shipments.
        if (deleteStored) {
            genericOrderMetaDao().deleteAll(accountUid)
            genericOrderDao().deleteAll(accountUid)
            shipmentDao().deleteAll(accountUid)
        }
        // toList turns each Collection into the List these DAO methods take; an empty collection
        // writes nothing for that table.
        shipmentDao().insertOrUpdate(shipments.toList())
        genericOrderDao().insertOrUpdate(genericOrders.toList())
        genericOrderShipmentCrossRefDao().insertOrUpdate(orderShipmentCrossRefs.toList())
        // Metas are written last, after the orders they describe already exist.
        genericOrderMetaDao().insertOrUpdate(orderMetas.toList())
    }

    companion object {
        @JvmField
        val ALL_MIGRATIONS = arrayOf(
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The column is nullable and has no default, so rows that already existed at
                    // version 5 hold NULL in fullFolderName.
                    database.execSQL("ALTER TABLE 'GenericOrderMeta' ADD COLUMN 'fullFolderName' TEXT NULL")
                }
            },
            object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Rows from version 6 get a NULL eTag, so getEtag returns null for them until
                    // a later write stores one.
                    database.execSQL("ALTER TABLE 'FolderMeta' ADD COLUMN 'eTag' TEXT NULL")
                }
            },
        )
    }
}
