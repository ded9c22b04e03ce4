/*
 * Holds the Room migration steps that move the advertising SQLite database from schema version 2
 * to version 29, exposed as one array. Each object covers exactly one version step. Room chains
 * consecutive steps by their version numbers, not by array position, so a database at version 20
 * runs 20→21, 21→22 and onward up to the target. Steps either add columns with defaults so
 * existing rows stay valid, create new tables and indexes, or drop and recreate a table, which
 * discards all of its rows. Later steps depend on tables that earlier steps create, so the chain
 * only works as a whole.
 */
package com.meltarix.portal.android.mail.advertising.data.local.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AdvertisingDatabaseMigration {
    @JvmField
    val ALL_MIGRATIONS: Array<Migration> = arrayOf(
        object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The DEFAULT 0 lets the NOT NULL column be added to a table that already has
                // rows. SQLite rejects ADD COLUMN with NOT NULL unless there is a non-null
                // default.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'insertTimestamp' INTEGER NOT NULL DEFAULT 0")
                // The default of 0 is then replaced by the migration time in milliseconds.
                // strftime returns whole seconds, and multiplying by 1000 converts them, so a
                // value of 1234 seconds is stored as 1234000. 'now' does not change within one
                // statement, so every existing row gets the same timestamp.
                database.execSQL("UPDATE 'inboxaddata' SET 'insertTimestamp' = (strftime('%s','now')) * 1000")
            }
        },
        object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The single-column primary key allows at most one preBiddingAdUnit per account.
                // Migration 11→12 later replaces this table with a composite key.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'accountPreBiddingAdUnit' ('accountUuid' TEXT NOT NULL, 'preBiddingAdUnit' TEXT NOT NULL, PRIMARY KEY('accountUuid'))",
                )
            }
        },
        object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that existed before this step get empty strings for campaignId and
                // bannerId.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'campaignId' TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'bannerId' TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every existing row is put in the 'inbox' folder, so it keeps its place under the
                // new index.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'folderType' TEXT NOT NULL DEFAULT 'inbox'")
                // The old unique index has to be dropped before its wider replacement exists.
                // Otherwise the same position, account and fallback flag could not appear again in
                // another folder.
                database.execSQL("DROP INDEX IF EXISTS 'index_inboxaddata_position_accountUuid_isFallback'")
                // The new index cannot fail on existing data. Those rows were already unique on
                // the first three columns and all share the folderType 'inbox'.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS 'index_inboxaddata_position_accountUuid_isFallback_folderType' ON  'inboxaddata' ('position' ASC, 'accountUuid' ASC, 'isFallback' ASC,'folderType' ASC)",
                )
            }
        },
        object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new image table starts empty and links each image to an ad through adId.
                // With ON DELETE CASCADE, deleting an ad deletes its images wherever foreign keys
                // are enforced.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'inboxadimages' ('imageId' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'adId' INTEGER NOT NULL," +
                        "'imageUrl' TEXT NOT NULL, FOREIGN KEY(`adId`) REFERENCES `inboxaddata`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )
                // Dropping inboxaddata discards every stored ad and all indexes on it. The table
                // is recreated below with an autoincrement adId as the key that inboxadimages
                // references.
                database.execSQL("DROP TABLE inboxaddata")
                // The column list repeats every column added in steps 2 to 6. Room checks the
                // final schema against its entity definitions after migrating, so this list has to
                // match them.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `position` INTEGER NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL)",
                )
                // Both indexes must be recreated, because the DROP TABLE above removed the earlier
                // unique index. The index on uuid is new, so no two ads can share a uuid.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_position_accountUuid_isFallback_folderType` ON `inboxaddata` (`position`, `accountUuid`, `isFallback`, `folderType`)",
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_uuid` ON `inboxaddata` (`uuid`)",
                )
            }
        },
        object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing ads get a closeButtonDelay of 0.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'closeButtonDelay' INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing ads get showVisuals stored as 0.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'showVisuals' INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The REAL column holds a floating-point value, and existing ads get 0.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'pgaAspectRatio' REAL NOT NULL DEFAULT 0")
            }
        },
        object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing ads get an empty parentAdUuid.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'parentAdUuid' TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This DROP has no IF EXISTS, so the step throws if the table is missing. The
                // table exists when steps run in order from 3→4. Every stored ad unit is
                // discarded.
                database.execSQL("DROP TABLE accountPreBiddingAdUnit")
                // The composite key allows one preBiddingAdUnit per pair of account and category.
                // So an account can now hold several rows, one for each category.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `accountPreBiddingAdUnit` (`accountUuid` TEXT NOT NULL, `category` TEXT NOT NULL, `preBiddingAdUnit` TEXT NOT NULL, PRIMARY KEY(`accountUuid`, `category`))",
                )
            }
        },
        object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing image rows get empty strings for clickUrl and measurePoints.
                database.execSQL("ALTER TABLE 'inboxadimages' ADD COLUMN 'clickUrl' TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE 'inboxadimages' ADD COLUMN 'measurePoints' TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Width and height are nullable, so existing image rows hold NULL in both columns.
                database.execSQL("ALTER TABLE 'inboxadimages' ADD COLUMN 'width' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'inboxadimages' ADD COLUMN 'height' INTEGER DEFAULT NULL")
            }
        },
        object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing ads get an empty ppid.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'ppid' TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This is a plain, non-unique index, because one ad can have many images. It lets
                // lookups by adId avoid a full scan, including the scans that the cascading delete
                // from inboxaddata performs.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_inboxadimages_adId ON inboxadimages (adId)")
            }
        },
        object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike inboxaddata, targeting, displayTrackingUrl and clickTrackingUrl are
                // nullable here. This table has no position column and no position-based unique
                // index.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `banneraddata` (adId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uuid  TEXT NOT NULL," +
                        " adType  TEXT NOT NULL, folderType  TEXT NOT NULL, sizes  TEXT NOT NULL, content  TEXT NOT NULL, ppid  TEXT NOT NULL, targeting  TEXT, displayTrackingUrl  TEXT, clickTrackingUrl  TEXT, accountUuid  TEXT NOT NULL, isFallback  INTEGER NOT NULL, isHidden  INTEGER NOT NULL, insertTimestamp  INTEGER NOT NULL, parentAdUuid  TEXT NOT NULL, campaignId  TEXT NOT NULL, bannerId  TEXT NOT NULL)",
                )
                // The unique uuid index means a second banner row with an existing uuid violates a
                // constraint.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_banneraddata_uuid` ON `banneraddata` (`uuid`)")
            }
        },
        object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns are nullable and have no default, so rows that were already stored
                // hold NULL. Migration 20→21 drops this table entirely.
                database.execSQL("ALTER TABLE 'accountPreBiddingAdUnit' ADD COLUMN 'sizes' TEXT")
                database.execSQL("ALTER TABLE 'accountPreBiddingAdUnit' ADD COLUMN 'type' TEXT")
            }
        },
        object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // One positioning row per pair of folder and account. intervalPosition is
                // nullable, while staticPositions must always hold text.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inboxadpositioningdata` (folder TEXT NOT NULL, accountUuid TEXT NOT NULL, staticPositions TEXT NOT NULL, intervalPosition INTEGER, PRIMARY KEY(folder, accountUuid))",
                )
            }
        },
        object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The columns mirror inboxaddata at this version, without position and with an
                // added inUse column. The only index is the unique one on uuid.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `endlessinboxaddata` (adId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uuid TEXT NOT NULL," +
                        " sender TEXT NOT NULL, subject TEXT NOT NULL, preview TEXT NOT NULL, promotext TEXT NOT NULL, messageType TEXT NOT NULL, contentUrl TEXT NOT NULL, optoutUrl TEXT NOT NULL, targeting TEXT NOT NULL, expiresAt INTEGER NOT NULL, iconUrl TEXT NOT NULL, avatarIconUrl TEXT NOT NULL, deleteTrackingUrl TEXT NOT NULL, displayTrackingUrl TEXT NOT NULL, clickTrackingUrl TEXT NOT NULL, isRead INTEGER NOT NULL, idDeleted INTEGER NOT NULL, accountUuid TEXT NOT NULL, lastTracked INTEGER NOT NULL, isFallback INTEGER NOT NULL, isHidden INTEGER NOT NULL, insertTimestamp INTEGER NOT NULL, campaignId TEXT NOT NULL, bannerId TEXT NOT NULL, folderType TEXT NOT NULL, closeButtonDelay INTEGER NOT NULL, showVisuals INTEGER NOT NULL, pgaAspectRatio REAL NOT NULL, parentAdUuid TEXT NOT NULL, ppid TEXT NOT NULL, inUse INTEGER NOT NULL)",
                )
                // Only uuid is unique here. Any number of rows may share a folder or an account.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_endlessinboxaddata_uuid` ON `endlessinboxaddata` (`uuid`)")
            }
        },
        object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF EXISTS makes this step a no-op when the table is already gone.
                database.execSQL("DROP TABLE IF EXISTS `accountPreBiddingAdUnit`")
            }
        },
        object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column defaults in this definition match those added to inboxadimages
                // through ALTER in steps 12→13 and 13→14. Images cascade away when their parent
                // row in endlessinboxaddata is deleted.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'endlessinboxadimages' ('imageId' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'adId' INTEGER NOT NULL,'clickUrl' TEXT NOT NULL DEFAULT '','measurePoints' TEXT NOT NULL DEFAULT '','imageUrl' TEXT NOT NULL,'width' INTEGER DEFAULT NULL,'height' INTEGER DEFAULT NULL, FOREIGN KEY(`adId`) REFERENCES `endlessinboxaddata`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )
                // A non-unique index on the foreign key column, the counterpart to the one added
                // for inboxadimages in step 15→16.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_endlessinboxadimages_adId ON endlessinboxadimages (adId)")
            }
        },
        object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // endlessinboxadimages references this table with ON DELETE CASCADE. Its image rows
                // are deleted first, as the cascade only applies where foreign keys are enforced.
                // Every existing ad row is lost. The new schema has no inUse column.
                database.execSQL("DELETE FROM `endlessinboxadimages`")
                // Dropping the table also drops its uuid index, which is why the index is created
                // again below.
                database.execSQL("DROP TABLE IF EXISTS `endlessinboxaddata`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `endlessinboxaddata` (adId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uuid TEXT NOT NULL, sender TEXT NOT NULL, subject TEXT NOT NULL, preview TEXT NOT NULL, promotext TEXT NOT NULL, messageType TEXT NOT NULL, contentUrl TEXT NOT NULL, optoutUrl TEXT NOT NULL, targeting TEXT NOT NULL, expiresAt INTEGER NOT NULL, iconUrl TEXT NOT NULL, avatarIconUrl TEXT NOT NULL, deleteTrackingUrl TEXT NOT NULL, displayTrackingUrl TEXT NOT NULL, clickTrackingUrl TEXT NOT NULL, isRead INTEGER NOT NULL, idDeleted INTEGER NOT NULL, accountUuid TEXT NOT NULL, lastTracked INTEGER NOT NULL, isFallback INTEGER NOT NULL, isHidden INTEGER NOT NULL, insertTimestamp INTEGER NOT NULL, campaignId TEXT NOT NULL, bannerId TEXT NOT NULL, folderType TEXT NOT NULL, closeButtonDelay INTEGER NOT NULL, showVisuals INTEGER NOT NULL, pgaAspectRatio REAL NOT NULL, parentAdUuid TEXT NOT NULL, ppid TEXT NOT NULL)",
                )
                // Without this statement the recreated table would have no uniqueness on uuid.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_endlessinboxaddata_uuid` ON `endlessinboxaddata` (`uuid`)",
                )
            }
        },
        object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping the table discards every stored positioning row. The new
                // deletedPositions column is NOT NULL with no default, and SQLite would reject
                // adding such a column with ALTER TABLE.
                database.execSQL("DROP TABLE IF EXISTS `inboxadpositioningdata`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inboxadpositioningdata` (folder TEXT NOT NULL, accountUuid TEXT NOT NULL, staticPositions TEXT NOT NULL, deletedPositions TEXT NOT NULL, intervalPosition INTEGER, PRIMARY KEY(folder, accountUuid))",
                )
            }
        },
        object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreating the table discards all rows. The new position column defaults to -1
                // for rows inserted without it. Image rows of the discarded ads are deleted too.
                database.execSQL("DELETE FROM `endlessinboxadimages`")
                // As in step 22→23, the drop also removes the uuid index, which is restored after
                // the CREATE.
                database.execSQL("DROP TABLE IF EXISTS `endlessinboxaddata`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `endlessinboxaddata` (adId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uuid TEXT NOT NULL, sender TEXT NOT NULL, subject TEXT NOT NULL, preview TEXT NOT NULL, promotext TEXT NOT NULL, messageType TEXT NOT NULL, contentUrl TEXT NOT NULL, optoutUrl TEXT NOT NULL, targeting TEXT NOT NULL, expiresAt INTEGER NOT NULL, iconUrl TEXT NOT NULL, avatarIconUrl TEXT NOT NULL, deleteTrackingUrl TEXT NOT NULL, displayTrackingUrl TEXT NOT NULL, clickTrackingUrl TEXT NOT NULL, isRead INTEGER NOT NULL, idDeleted INTEGER NOT NULL, accountUuid TEXT NOT NULL, lastTracked INTEGER NOT NULL, isFallback INTEGER NOT NULL, isHidden INTEGER NOT NULL, insertTimestamp INTEGER NOT NULL, campaignId TEXT NOT NULL, bannerId TEXT NOT NULL, folderType TEXT NOT NULL, closeButtonDelay INTEGER NOT NULL, showVisuals INTEGER NOT NULL, pgaAspectRatio REAL NOT NULL, parentAdUuid TEXT NOT NULL, position INTEGER NOT NULL DEFAULT -1, ppid TEXT NOT NULL)",
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_endlessinboxaddata_uuid` ON `endlessinboxaddata` (`uuid`)",
                )
            }
        },
        object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Ads in this table are keyed for lookup by mailSenderId, not by account or
                // folder. The table has no uuid, folderType or accountUuid column.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `smartheaderaddata` (adId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, mailSenderId TEXT NOT NULL," +
                        " sender TEXT NOT NULL, subject TEXT NOT NULL, preview TEXT NOT NULL, promotext TEXT NOT NULL, contentUrl TEXT NOT NULL," +
                        " optoutUrl TEXT NOT NULL, targeting TEXT NOT NULL, expiresAt INTEGER NOT NULL, iconUrl TEXT NOT NULL, avatarIconUrl TEXT NOT NULL, deleteTrackingUrl TEXT NOT NULL, displayTrackingUrl TEXT NOT NULL, clickTrackingUrl TEXT NOT NULL, isRead INTEGER NOT NULL, lastTracked INTEGER NOT NULL, insertTimestamp INTEGER NOT NULL, campaignId TEXT NOT NULL, bannerId TEXT NOT NULL, closeButtonDelay INTEGER NOT NULL, pgaAspectRatio REAL NOT NULL)",
                )
                // The unique index allows at most one stored header ad per mailSenderId. A second
                // insert with the same value violates this index.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_smartheaderaddata_mailSenderId` ON `smartheaderaddata` (`mailSenderId`)",
                )
            }
        },
        object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing banners get an expiresAt of 0.
                database.execSQL("ALTER TABLE banneraddata ADD COLUMN 'expiresAt' INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is added to both ad tables. The second statement relies on
                // endlessinboxaddata, which steps 19→20 and 24→25 created.
                database.execSQL("ALTER TABLE 'inboxaddata' ADD COLUMN 'metaBidPayload' TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE 'endlessinboxaddata' ADD COLUMN 'metaBidPayload' TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the other flag columns, openInApp defaults to 1, so every header ad that
                // was already stored gets the value 1.
                database.execSQL("ALTER TABLE 'smartheaderaddata' ADD COLUMN 'openInApp' INTEGER NOT NULL DEFAULT 1")
            }
        },
    )
}
