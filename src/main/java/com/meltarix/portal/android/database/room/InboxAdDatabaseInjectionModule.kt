/*
 * Provides the Dagger binding for the Room database file "inboxads" and holds the hand-written
 * migrations that bring older on-device schemas forward. Room chains registered migrations by
 * their start and end versions, so a database at version 5 runs 5→6, then 6→7, and so on in that
 * order. The table-name and folder-type constants are used inside the migration SQL and are public
 * for other code. If no chain reaches the target version, for example from anything older than 2,
 * Room drops and recreates the tables and their rows are lost.
 */
package com.meltarix.portal.android.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import dagger.Module
import dagger.Provides

@Suppress("MaxLineLength")
@Module
class InboxAdDatabaseInjectionModule {

    /**
     * Scoped with DBScope, so the component reuses one database instance within that scope instead
     * of building a new one on each injection.
     */
    @DBScope
    @Provides
    fun provideInboxAdDatabase(context: Context): InboxAdRoomDatabase {
        // Room tries the migration chain first. The destructive fallback applies only when no
        // chain covers the upgrade, so a missing step wipes ad data instead of failing when the
        // database opens.
        return Room.databaseBuilder(context, InboxAdRoomDatabase::class.java, "inboxads")
                .addMigrations(*ALL_MIGRATIONS)
                .fallbackToDestructiveMigration()
                .build()
    }

    companion object {
        const val TABLE_INBOXADDATA = "inboxaddata"
        const val TABLE_PRE_BIDDING_ADD_UNIT = "accountPreBiddingAdUnit"
        /**
         * Also used as the column default in 5→6, so ad rows that existed before that step are
         * marked with this folder type.
         */
        const val DEFAULT_AD_FOLDER_TYPE = "inbox"
        const val ORDER_AD_FOLDER_TYPE = "shopping"
        const val UNKNOWN_AD_FOLDER_TYPE = "unknown"

        /**
         * Adds insertTimestamp with 0, then sets every existing row to the migration time in
         * milliseconds. strftime('%s','now') gives epoch seconds, so 1000 seconds is stored as
         * 1000000.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'insertTimestamp' INTEGER NOT NULL DEFAULT 0"
                )
                database.execSQL(
                        "UPDATE '$TABLE_INBOXADDATA' " +
                                "SET 'insertTimestamp' = (strftime('%s','now')) * 1000"
                )
            }
        }
        /**
         * The first pre-bidding table is keyed by accountUuid alone, which allows one ad unit per
         * account. 11→12 replaces it.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS '$TABLE_PRE_BIDDING_ADD_UNIT' (" +
                                "'accountUuid' TEXT NOT NULL, " +
                                "'preBiddingAdUnit' TEXT NOT NULL, " +
                                "PRIMARY KEY('accountUuid')" +
                                ")"
                )
            }
        }

        /**
         * Both columns need a non-null default because SQLite rejects adding a NOT NULL column
         * without one. Existing rows get the empty string.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'campaignId' TEXT NOT NULL DEFAULT ''"
                )

                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'bannerId' TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'folderType' TEXT NOT NULL DEFAULT '$DEFAULT_AD_FOLDER_TYPE'"
                )

                // The old three-column unique index is dropped so the same position, account and
                // fallback flag can repeat across different folder types under the new four-column
                // index.
                database.execSQL("DROP INDEX IF EXISTS 'index_inboxaddata_position_accountUuid_isFallback'")

                database.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS " +
                                "'index_inboxaddata_position_accountUuid_isFallback_folderType' ON  " +
                                "'$TABLE_INBOXADDATA'" +
                                " ('position' ASC, " +
                                "'accountUuid' ASC, " +
                                "'isFallback' ASC," +
                                "'folderType' ASC" +
                                ")"
                )
            }
        }
        /**
         * Creates the image table, then drops and recreates inboxaddata with its full current
         * schema. Existing ad rows are discarded, not copied.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // With ON DELETE CASCADE, deleting an ad row removes its image rows while SQLite
                // foreign key enforcement is on for the connection.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'inboxadimages' (" +
                        "'imageId' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "'adId' INTEGER NOT NULL," +
                        "'imageUrl' TEXT NOT NULL, " +
                        "FOREIGN KEY(`adId`) REFERENCES `$TABLE_INBOXADDATA`(`adId`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")")

                // Dropping the table also drops its indexes, which is why both unique indexes are
                // created again below.
                database.execSQL("DROP TABLE $TABLE_INBOXADDATA")
            database.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE_INBOXADDATA` (" +
                        "`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`uuid` TEXT NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`sender` TEXT NOT NULL, " +
                        "`subject` TEXT NOT NULL, " +
                        "`preview` TEXT NOT NULL, " +
                        "`promotext` TEXT NOT NULL, " +
                        "`messageType` TEXT NOT NULL, " +
                        "`contentUrl` TEXT NOT NULL, " +
                        "`optoutUrl` TEXT NOT NULL, " +
                        "`targeting` TEXT NOT NULL, " +
                        "`expiresAt` INTEGER NOT NULL, " +
                        "`iconUrl` TEXT NOT NULL, " +
                        "`avatarIconUrl` TEXT NOT NULL, " +
                        "`deleteTrackingUrl` TEXT NOT NULL, " +
                        "`displayTrackingUrl` TEXT NOT NULL, " +
                        "`clickTrackingUrl` TEXT NOT NULL, " +
                        "`isRead` INTEGER NOT NULL, " +
                        "`idDeleted` INTEGER NOT NULL, " +
                        "`accountUuid` TEXT NOT NULL, " +
                        "`lastTracked` INTEGER NOT NULL, " +
                        "`isFallback` INTEGER NOT NULL, " +
                        "`isHidden` INTEGER NOT NULL, " +
                        "`insertTimestamp` INTEGER NOT NULL, " +
                        "`campaignId` TEXT NOT NULL, " +
                        "`bannerId` TEXT NOT NULL, " +
                        "`folderType` TEXT NOT NULL" +
                        ")"
                )

                // Keeps the four-column uniqueness rule from 5→6 on the rebuilt table.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_inboxaddata_position_accountUuid_isFallback_folderType` ON `$TABLE_INBOXADDATA`" +
                        " (`position`, `accountUuid`, `isFallback`, `folderType`)")

                // New in this step: each ad uuid may appear in at most one row.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_inboxaddata_uuid` ON `$TABLE_INBOXADDATA` (`uuid`)")
            }
        }

        /**
         * 7→8, 8→9 and 9→10 each add one NOT NULL column with default 0, so existing ads read as 0
         * for the new field.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'closeButtonDelay' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'showVisuals' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // REAL column, so the zero default is stored as 0.0.
                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'pgaAspectRatio' REAL NOT NULL DEFAULT 0"
                )
            }
        }

        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Existing ads get the empty string as parentAdUuid.
                database.execSQL(
                        "ALTER TABLE '$TABLE_INBOXADDATA' " +
                                "ADD COLUMN 'parentAdUuid' TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        /**
         * Drops and recreates the pre-bidding table with a composite key of accountUuid and
         * category. Existing rows are discarded, and an account can then hold one ad unit per
         * category.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("DROP TABLE $TABLE_PRE_BIDDING_ADD_UNIT")

                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `$TABLE_PRE_BIDDING_ADD_UNIT` (" +
                                "`accountUuid` TEXT NOT NULL, " +
                                "`category` TEXT NOT NULL, " +
                                "`preBiddingAdUnit` TEXT NOT NULL, " +
                                "PRIMARY KEY(`accountUuid`, `category`)" +
                                ")"
                )
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both image columns default to the empty string, so existing image rows satisfy
                // NOT NULL.
                database.execSQL("ALTER TABLE 'inboxadimages' " +
                        "ADD COLUMN 'clickUrl' TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE 'inboxadimages' " +
                        "ADD COLUMN 'measurePoints' TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Unlike the other added columns, width and height are nullable with a NULL default, so
         * existing images have no stored size.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'inboxadimages' ADD COLUMN 'width' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'inboxadimages' ADD COLUMN 'height' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing ads get the empty string as ppid.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'ppid' TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Indexes the foreign-key column, so finding or cascading an ad's images need not
                // scan the whole image table.
                database.execSQL("CREATE INDEX index_inboxadimages_adId ON inboxadimages (adId)")
            }
        }

        /**
         * Creates a separate table for banner ads with a unique uuid index. Here targeting and the
         * tracking URLs are nullable, unlike the matching columns in inboxaddata.
         */
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`banneraddata` (adId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        " uuid  TEXT NOT NULL," +
                        " adType  TEXT NOT NULL," +
                        " folderType  TEXT NOT NULL," +
                        " sizes  TEXT NOT NULL," +
                        " content  TEXT NOT NULL," +
                        " ppid  TEXT NOT NULL," +
                        " targeting  TEXT," +
                        " displayTrackingUrl  TEXT," +
                        " clickTrackingUrl  TEXT," +
                        " accountUuid  TEXT NOT NULL," +
                        " isFallback  INTEGER NOT NULL," +
                        " isHidden  INTEGER NOT NULL," +
                        " insertTimestamp  INTEGER NOT NULL," +
                        " parentAdUuid  TEXT NOT NULL," +
                        " campaignId  TEXT NOT NULL," +
                        " bannerId  TEXT NOT NULL)"
                )

                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                        "`index_banneraddata_uuid` ON `banneraddata` (`uuid`)")
            }
        }

        /**
         * sizes and type are added as nullable columns, so existing pre-bidding rows hold NULL for
         * both.
         */
        private val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE '$TABLE_PRE_BIDDING_ADD_UNIT' " +
                            "ADD COLUMN 'sizes' TEXT")
                database.execSQL(
                    "ALTER TABLE '$TABLE_PRE_BIDDING_ADD_UNIT' " +
                            "ADD COLUMN 'type' TEXT")
            }
        }

        /**
         * Room finds each migration by its start and end versions, not by its position in this
         * array. A new step must be added here, or upgrades past it fall back to destructive
         * recreation.
         */
        val ALL_MIGRATIONS = arrayOf(
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18
        )
    }
}
