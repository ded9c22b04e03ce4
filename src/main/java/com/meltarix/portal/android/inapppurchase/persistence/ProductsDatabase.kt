/*
 * Declares the Room database's DAO accessors for products, highlights, entry points and their
 * cross-reference table. It also holds an auto-migration spec that renames a Product column.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao

@Suppress("UnnecessaryAbstractClass")
abstract class ProductsDatabase : RoomDatabase() {
    abstract fun productsDao(): ProductDao
    abstract fun productHighlightsDao(): HighlightDao
    abstract fun entryPointDao(): EntryPointDao
    abstract fun entryPointProductXRefDao(): EntryPointProductXRefDao

    /**
     * The 5-to-6 migration uses this spec. It copies originalSkuJson into playStoreProductId and
     * then calls the spec's onPostMigrate after the new table has replaced the old one.
     */
    @RenameColumn(tableName = "Product", fromColumnName = "originalSkuJson", toColumnName = "playStoreProductId")
    class RenameSkuColumnInProductsTableMigration : AutoMigrationSpec
}
