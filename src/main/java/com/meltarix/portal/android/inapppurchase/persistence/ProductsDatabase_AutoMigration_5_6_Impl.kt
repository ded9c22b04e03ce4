/*
 * Moves the Product table from schema version 5 to 6 by rebuilding it. The steps are to create a
 * new table, copy every row with originalSkuJson mapped to playStoreProductId, drop the old table,
 * rename the new one, and then run the rename spec's post-migration hook.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class ProductsDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    private val callback = ProductsDatabase.RenameSkuColumnInProductsTableMigration()

    override fun migrate(connection: SQLiteConnection) {
        // The column names, types and NOT NULL constraints here have to match the version 6 schema
        // that Room validates after migrating.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_Product` (`productId` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, `skus` TEXT NOT NULL, `price` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, `description` TEXT NOT NULL, `subscriptionPeriod` TEXT NOT NULL, " +
                    "`freeTrialPeriod` TEXT NOT NULL, `hidePurchaseButton` INTEGER NOT NULL, " +
                    "`crownType` TEXT NOT NULL, `playStoreProductId` TEXT NOT NULL, `moduleType` TEXT, " +
                    "`contractUrl` TEXT, `priceAmountMicros` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`productId`))"
        )

        // The INSERT and SELECT lists are paired by position, so originalSkuJson in the SELECT
        // fills playStoreProductId.
        connection.execSQL(
            "INSERT INTO `_new_Product` " +
                "(`productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`playStoreProductId`,`moduleType`,`contractUrl`,`priceAmountMicros`) " +
                "SELECT `productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`originalSkuJson`,`moduleType`,`contractUrl`,`priceAmountMicros` FROM `Product`"
        )

        // The old table must be dropped first so that the name Product is free for the rename
        // below.
        connection.execSQL("DROP TABLE `Product`")

        connection.execSQL("ALTER TABLE `_new_Product` RENAME TO `Product`")

        callback.onPostMigrate(connection)
    }
}
