/*
 * Declares the Room database that stores mail, folders, virtual folders, attachments,
 * trusted-dialog data and a full-text search index, at schema version 25. Room generates the
 * implementation and each abstract accessor returns a DAO bound to that instance. The companion
 * holds one Migration per step from version 1 up to 25, and Room chains them to bring an older
 * on-disk file to the current schema one version at a time. Several steps rebuild a table by
 * creating a new one, copying rows by named columns and dropping the old one, because SQLite's
 * ALTER TABLE cannot change constraints or drop columns. Some steps throw away data: all mail at
 * 9→10, the search index at 18→19, 19→20 and 20→21, and existing virtual-folder links at 5→6.
 */
package com.meltarix.portal.android.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailSearchDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.RawDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.converters.StringListConverter
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailSearchEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * Version 25 equals the highest end version in ALL_MIGRATIONS, so a database at any version from 1
 * to 24 has a continuous path of steps to reach it. With exportSchema = false Room writes no
 * schema JSON, so the SQL in these migrations is the only record here of what earlier schemas
 * looked like.
 */
@Database(
    entities = [
        AttachmentEntity::class,
        FolderEntity::class,
        MailEntity::class,
        VirtualFolderEntity::class,
        MailVirtualFolderXRefEntity::class,
        TrustedDialogImageEntity::class,
        TrustedDialogDiscountOfferEntity::class,
        MailSearchEntity::class,
        SchemaOrgMailIdEntity::class
    ],
    version = 25,
    exportSchema = false
)
/**
 * Registering the converter on the database makes its conversions available to every entity and
 * DAO listed above, not just one class.
 */
@TypeConverters(StringListConverter::class)
abstract class MailDatabase : RoomDatabase() {
    /**
     * Room supplies the body of each accessor; callers get DAO objects tied to this database's
     * connection and transactions.
     */
    abstract fun attachmentDao(): AttachmentDao
    abstract fun mailDao(): MailDao
    abstract fun folderDao(): FolderDao
    abstract fun virtualFolderDao(): VirtualFolderDao
    abstract fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao
    abstract fun trustedDialogImageDao(): TrustedDialogImageDao
    abstract fun trustedDialogDiscountOfferDao(): TrustedDialogDiscountOfferDao
    abstract fun mailSearchDao(): MailSearchDao
    abstract fun schemaOrgMailIdDao(): SchemaOrgMailIdDao
    abstract fun rawDao(): RawDao

    /**
     * The migrations live in the companion so they can be handed to the database builder before
     * any instance exists.
     */
    companion object {

        @JvmField
        val ALL_MIGRATIONS = arrayOf(
            // "mail" table add "folderPath" and "folderType" columns
            object : Migration(1, 2) {
                // Both columns are nullable TEXT, so SQLite can add them in place and every
                // existing mail row reads NULL for them.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE 'mail' ADD COLUMN 'folderPath' TEXT")
                    database.execSQL("ALTER TABLE 'mail' ADD COLUMN 'folderType' TEXT")
                }
            },
            // "folder" table set "etag" to null
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Every folder row loses its stored etag; all other folder columns are kept as
                    // they were.
                    database.execSQL("UPDATE 'folder' SET 'etag'=NULL")
                }
            },
            // create new "virtualFolders" table + "mailVirtualFolderXRef" table
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // IF EXISTS keeps the step from failing on a database where these older tables
                    // were never created.
                    database.execSQL("DROP TABLE IF EXISTS 'mailGroupXRef'")
                    database.execSQL("DROP TABLE IF EXISTS 'groups'")

                    database.execSQL("CREATE TABLE IF NOT EXISTS 'virtualFolders' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'remoteVirtualFolderUid' TEXT NOT NULL, 'accountUuid' TEXT NOT NULL, 'accountId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'remoteQuery' TEXT NOT NULL, 'type' TEXT NOT NULL, 'unreadCount' INTEGER NOT NULL, 'totalMailCount' INTEGER NOT NULL, 'currentlyRefreshing' INTEGER NOT NULL, 'lastSynced' INTEGER NOT NULL, 'lastVisit' INTEGER NOT NULL)")

                    // The second foreign key points at a pair of columns in virtualFolders;
                    // deleting either a mail or a virtual folder cascades to its link rows.
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'mailVirtualFolderXRef' ('mailId' INTEGER NOT NULL, 'virtualFolderUid' TEXT NOT NULL, 'accountUuid' TEXT NOT NULL, PRIMARY KEY('mailId', 'virtualFolderUid', 'accountUuid'), FOREIGN KEY('mailId') REFERENCES 'mail'('_id') ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY('virtualFolderUid', 'accountUuid') REFERENCES 'virtualFolders'('remoteVirtualFolderUid', 'accountUuid') ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // SQLite needs the referenced column pair of a foreign key to carry a unique
                    // index, so this index is what lets the composite reference just above
                    // resolve.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_virtualFolders_remoteVirtualFolderUid_accountUuid' ON 'virtualFolders' ('remoteVirtualFolderUid', 'accountUuid')")
                }
            },
            // "virtualFolders" table add "etag" column
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE 'virtualFolders' ADD COLUMN 'etag' TEXT")
                }
            },
            // recreate "mailVirtualFolderXRef" keyed by mailId and virtualFolderId
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The table is dropped and recreated rather than converted, so all existing
                    // mail-to-virtual-folder links are lost and must be written again under the
                    // new keys. The new keys are the integer _id columns of mail and
                    // virtualFolders.
                    database.execSQL("DROP TABLE IF EXISTS 'mailVirtualFolderXRef'")
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'mailVirtualFolderXRef' ('mailId' INTEGER NOT NULL, 'virtualFolderId' INTEGER NOT NULL, PRIMARY KEY('mailId', 'virtualFolderId'), FOREIGN KEY('mailId') REFERENCES 'mail'('_id') ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY('virtualFolderId') REFERENCES 'virtualFolders'('_id') ON UPDATE NO ACTION ON DELETE CASCADE )")
                }
            },
            // add "virtualFolders.sortKey" column
            object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Nullable with no default, so existing virtual folders read NULL for sortKey
                    // until something writes it.
                    database.execSQL("ALTER TABLE 'virtualFolders' ADD COLUMN 'sortKey' INTEGER")
                }
            },
            // add "mail.virtualFolderType" column
            object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing mail rows get NULL here.
                    database.execSQL("ALTER TABLE 'mail' ADD COLUMN 'virtualFolderType' TEXT")
                }
            },
            // mail unique index on account_uid, remote_mail_uid and folderId
            object : Migration(8, 9) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Widening uniqueness to include folderId lets the same remote uid exist once
                    // per folder. For example, account "A" with uid "42" may now have one row in
                    // folder 1 and another in folder 2.
                    database.execSQL("DROP INDEX IF EXISTS 'index_mail_account_uid_remote_mail_uid'")
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_mail_account_uid_remote_mail_uid_folderId' ON 'mail' ('account_uid', 'remote_mail_uid', 'folderId')")
                }
            },

            // mail unique index on account_uid and remote_mail_uid
            object : Migration(9, 10) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Going back to per-account uniqueness would fail while rows like the two "42"
                    // examples above both exist, because CREATE UNIQUE INDEX rejects duplicates.
                    // Emptying mail first removes that conflict, at the cost of every cached mail
                    // row.
                    database.execSQL("DROP INDEX IF EXISTS 'index_mail_account_uid_remote_mail_uid_folderId'")
                    // clear the table
                    database.execSQL("DELETE FROM mail")
                    // and create our unique index
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_mail_account_uid_remote_mail_uid' ON 'mail' ('account_uid', 'remote_mail_uid')")
                }
            },

            // mail textbody remove NOT NULL constraint
            object : Migration(10, 11) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Since SQLite 3.26, renaming a table also rewrites foreign keys in other
                    // tables that name it. With the legacy setting on, references to 'mail' in
                    // tables such as mailVirtualFolderXRef are left alone, so they bind to the new
                    // mail table created below and not to mail_old.
                    database.execSQL("PRAGMA legacy_alter_table=ON")

                    database.execSQL("ALTER TABLE mail RENAME TO mail_old")
                    // An index keeps its name when its table is renamed, so it now sits on
                    // mail_old and must be dropped before the same name is created on the new
                    // table.
                    database.execSQL("DROP INDEX IF EXISTS index_mail_account_uid_remote_mail_uid")
                    // The column set is the same as before; textbody is now nullable. _id stays
                    // the INTEGER primary key so copied rows keep their ids and references from
                    // other tables still match.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `mail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `internalDate` INTEGER NOT NULL, `priority` INTEGER, `dispositionNotificationExpected` INTEGER NOT NULL, `body` TEXT, `preview` TEXT, `textbody` TEXT, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sealUri` TEXT, `trustedLogo` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `mailType` TEXT NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderPath` TEXT, `folderType` TEXT, `virtualFolderType` TEXT)")
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_mail_account_uid_remote_mail_uid' ON 'mail' ('account_uid', 'remote_mail_uid')")

                    // explicitly copy data column by column
                    database.execSQL(
                        "INSERT INTO mail (_id, remote_mail_uid, folderId, account_uid, account_id, subject, sender, " +
                                "email_from, replyTo, email_to, cc, bcc, date, " +
                                "internalDate, priority, dispositionNotificationExpected, body, preview, textbody, " +
                                "hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, " +
                                "syncStatus, isSynced, isVisible, isHidden, sealUri, " +
                                "trustedLogo, trusted, trustedLogoId, trustedCheckId, shouldShowPictures," +
                                " bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, " +
                                "hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, " +
                                "folderPath, folderType, virtualFolderType) SELECT" +
                                " _id, remote_mail_uid, folderId, account_uid, account_id, subject, sender, " +
                                "email_from, replyTo, email_to, cc, bcc, date, " +
                                "internalDate, priority, dispositionNotificationExpected, body, preview, textbody, " +
                                "hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, " +
                                "syncStatus, isSynced, isVisible, isHidden, sealUri, " +
                                "trustedLogo, trusted, trustedLogoId, trustedCheckId, shouldShowPictures," +
                                " bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, " +
                                "hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, " +
                                "folderPath, folderType, virtualFolderType FROM mail_old"
                    )

                    // Dropping the old table also removes anything still attached to it; only the
                    // new mail table and its index remain.
                    database.execSQL("DROP TABLE mail_old")
                }
            },

            //add "trusteddialogimages" table
            object : Migration(11, 12) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Here _id is the owning mail's id, not the image's own key, which is imageId.
                    // Deleting a mail cascades to its images.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `trusteddialogimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` INTEGER NOT NULL, `trustedDialogImageUrl` TEXT NOT NULL, FOREIGN KEY(`_id`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                }
            },

            // remove attachment entries whose uri starts with ../Mail/
            object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // In LIKE only % and _ are wildcards, so dots and slashes match literally. A
                    // uri of "../Mail/7/part" is deleted, while one that merely contains "/Mail/"
                    // later in the string is kept.
                    database.execSQL("DELETE FROM attachment WHERE uri LIKE '../Mail/%'")
                }
            },

            // add "newMessages", "newMailsQuery" and "clearNewQuery" to "virtualFolders" table
            object : Migration(13, 14) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite rejects adding a NOT NULL column without a non-null default, so each
                    // column carries one. Existing virtual folders end up with newMessages = 0 and
                    // empty query strings.
                    database.execSQL("ALTER TABLE 'virtualFolders' ADD COLUMN 'newMessages' INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE 'virtualFolders' ADD COLUMN 'newMailsQuery' TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE 'virtualFolders' ADD COLUMN 'clearNewQuery' TEXT NOT NULL DEFAULT ''")
                }
            },

            // add "isNew" column to "mail" table
            object : Migration(14, 15) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The NOT NULL default of 0 means no mail already stored is marked new after
                    // the upgrade.
                    database.execSQL("ALTER TABLE 'mail' ADD COLUMN 'isNew' INTEGER NOT NULL DEFAULT 0")
                }
            },

            // add "MailSearch" fts4 virtual table for storing searchable mail data
            object : Migration(15, 16) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // FTS4 columns are untyped, so the TEXT markers do not constrain values. from
                    // and to are SQL keywords and need backticks. Nothing copies existing mail
                    // into the index, so it starts empty.
                    database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch` USING FTS4(`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `body` TEXT)")
                }
            },
            // add "SchemaOrgMailId" and "trusteddialogdiscountoffer" tables
            object : Migration(16, 17) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Making mailId the primary key allows at most one row per mail. The cascades
                    // follow the mail row if its _id changes or it is deleted.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SchemaOrgMailId` (`mailId` INTEGER PRIMARY KEY NOT NULL, " +
                                "FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE)"
                    )
                    // One mail may have many discount offers. availabilityStarts is required and
                    // availabilityEnds optional; both are stored as TEXT, not as numeric
                    // timestamps.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `trusteddialogdiscountoffer` (`discountOfferId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `description` TEXT NOT NULL, `discountCode` TEXT NOT NULL, `availabilityStarts` TEXT NOT NULL, `availabilityEnds` TEXT, " +
                                "FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE)"
                    )
                }
            },
            //  add a cascade delete from "mail" to "attachment", clear dangling attachments
            object : Migration(17, 18) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Orphan rows are removed first so the rebuilt table, which now declares a
                    // reference to mail, receives only attachments whose mail still exists.
                    database.execSQL("DELETE FROM attachment WHERE mailId NOT IN (SELECT _id FROM mail)")
                    // Dropped before the rename for the same name-collision reason as in 10→11:
                    // the index would otherwise follow attachment_old and block the CREATE just
                    // below.
                    database.execSQL("DROP INDEX IF EXISTS 'index_attachment_uri'")
                    database.execSQL("ALTER TABLE attachment RENAME TO attachment_old")
                    database.execSQL("CREATE TABLE `attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `contentDescription` TEXT, `localPathUri` TEXT, `temporaryUri` TEXT, `androidStoreData` TEXT, `uri` TEXT NOT NULL, `attachmentId` INTEGER NOT NULL, `contentId` TEXT, `inline` INTEGER NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    database.execSQL("CREATE UNIQUE INDEX `index_attachment_uri` ON `attachment` (`uri`)")
                    // _id is not in either column list, so each copied attachment receives a new
                    // AUTOINCREMENT id and earlier attachment ids are not preserved. The unique
                    // uri index also rejects any rows that duplicate a uri.
                    database.execSQL(
                        "INSERT INTO `attachment` (`mailId`, `contentType`, `name`, `size`, `status`, `contentDescription`, `localPathUri`, `temporaryUri`, `androidStoreData`, `uri`, `attachmentId`, `contentId`, `inline`) " +
                                "SELECT `mailId`, `contentType`, `name`, `size`, `status`, `contentDescription`, `localPathUri`, `temporaryUri`, `androidStoreData`, `uri`, `attachmentId`, `contentId`, `inline` " +
                                "FROM attachment_old"
                    )
                    database.execSQL("DROP TABLE attachment_old")
                }
            },

            // recreate "mailSearch" with a "hint" column
            object : Migration(18, 19) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // This plain DROP expects mailSearch to exist from step 15→16. The indexed
                    // text is discarded and the recreated table starts empty.
                    database.execSQL("DROP TABLE mailSearch")
                    database.execSQL(
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch`\n" +
                                "                    USING FTS4(\n" +
                                "                        `subject` TEXT,\n" +
                                "                        `sender` TEXT,\n" +
                                "                        `from` TEXT,\n" +
                                "                        `reply` TEXT,\n" +
                                "                        `to` TEXT,\n" +
                                "                        `cc` TEXT,\n" +
                                "                        `bcc` TEXT,\n" +
                                "                        `body` TEXT,\n" +
                                "                        `hint` TEXT\n" +
                                "                    )"
                    )
                }
            },

            /**
             * Add preview to the "mailSearch" table.
             */
            object : Migration(19, 20) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // As in the step above, the index is dropped and recreated, so existing search
                    // content is not carried over.
                    database.execSQL("DROP TABLE mailSearch")
                    database.execSQL(
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch`\n" +
                                "                    USING FTS4(\n" +
                                "                        `subject` TEXT,\n" +
                                "                        `sender` TEXT,\n" +
                                "                        `from` TEXT,\n" +
                                "                        `reply` TEXT,\n" +
                                "                        `to` TEXT,\n" +
                                "                        `cc` TEXT,\n" +
                                "                        `bcc` TEXT,\n" +
                                "                        `body` TEXT,\n" +
                                "                        `preview` TEXT,\n" +
                                "                        `hint` TEXT,\n" +
                                "                    )"
                    )
                }
            },

            object : Migration(20, 21) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Only the rows go; the FTS table and its columns stay as created in the
                    // previous step.
                    database.execSQL("DELETE FROM mailSearch")
                }
            },

            /**
             * Add "folder.sync_point" and "virtualFolders.syncPoint", filled with the
             * internal date of the oldest synced mail in each folder.
             */
            object : Migration(21, 22) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Both columns default to 0, which is what a folder keeps when it has no
                    // synced mail; the helper below overwrites the rest.
                    database.execSQL("ALTER TABLE `folder` ADD COLUMN `sync_point` INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE `virtualFolders` ADD COLUMN `syncPoint` INTEGER NOT NULL DEFAULT 0")

                    // For each row of tableName it finds the earliest internalDate among mail with
                    // isSynced = 1 belonging to that folder, and writes it into columnName.
                    // Example: folder 7 holds synced mail dated 1000 and 1500 and an unsynced one
                    // dated 500, so sync_point becomes 1000.
                    fun populateSyncPoints(db: SupportSQLiteDatabase, tableName: String, columnName: String) {
                        // The outer cursor walks every folder id. tableName is inserted directly
                        // into the SQL text and is only ever one of the two literal table names
                        // passed below.
                        db.query("SELECT _id FROM $tableName").use {
                            while (it.moveToNext()) {
                                val id = it.getLong(0)

                                // Real folders are matched through mail.folderId. Virtual folders
                                // are matched through the link table, and the WHERE on
                                // virtualFolderId keeps only mail that actually has a link row for
                                // this folder.
                                val syncPointQuery = if (tableName == "folder") {
                                    """
                                        SELECT internalDate
                                        FROM mail
                                        WHERE folderId = $id
                                        AND isSynced = 1
                                        ORDER BY internalDate ASC LIMIT 1
                                    """
                                } else {
                                    """
                                        SELECT internalDate
                                        FROM mail
                                        LEFT OUTER JOIN mailVirtualFolderXRef ON mail._id = mailId
                                        WHERE virtualFolderId = $id
                                        AND isSynced = 1
                                        ORDER BY internalDate ASC LIMIT 1
                                    """
                                }

                                // Stays null when the folder has no qualifying mail, which leaves
                                // the column at its default of 0.
                                var syncPoint: Long? = null

                                db.query(syncPointQuery).use {
                                    // At most one row comes back because of LIMIT 1; an empty
                                    // result skips straight past the update.
                                    if (it.moveToFirst()) {
                                        // The null check keeps a NULL value from being read as 0
                                        // by getLong.
                                        val possibleSyncPoint = if (it.isNull(0)) {
                                            null
                                        } else {
                                            it.getLong(0)
                                        }

                                        if (possibleSyncPoint != null) {
                                            syncPoint = possibleSyncPoint
                                        }
                                    }
                                }

                                if (syncPoint != null) {
                                    // syncPoint and id are Longs, so string interpolation puts
                                    // plain numeric literals into the statement.
                                    db.execSQL("UPDATE '$tableName' SET $columnName = $syncPoint WHERE _id = $id")
                                }
                            }
                        }
                    }

                    // Regular folders and virtual folders are filled independently, so the order
                    // of these two calls does not change the result.
                    populateSyncPoints(database, "folder", "sync_point")
                    populateSyncPoints(database, "virtualFolders", "syncPoint")
                }
            },

            /**
             * Add "mail.brandAvatarUri" column.
             */
            object : Migration(22, 23) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Nullable, so existing mail rows read NULL until a brand avatar is stored.
                    database.execSQL("ALTER TABLE `mail` ADD COLUMN 'brandAvatarUri' TEXT")
                }
            },

            /**
             * Add indices on the mail id and folder id columns.
             */
            object : Migration(23, 24) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Each index covers a column that points at another table, so lookups and
                    // cascading deletes by mail id or virtual folder id can use the index instead
                    // of scanning the whole table.
                    database.execSQL("CREATE INDEX mailId_idx ON mailVirtualFolderXRef (mailId)")
                    database.execSQL("CREATE INDEX virtualFolderId_idx ON mailVirtualFolderXRef (virtualFolderId)")
                    database.execSQL("CREATE INDEX attachment_mailId_idx ON attachment (mailId)")
                    database.execSQL("CREATE INDEX trusteddialogimages__id_idx ON trusteddialogimages (_id)")
                    database.execSQL("CREATE INDEX trusteddialogdiscountoffer_mailId_idx ON trusteddialogdiscountoffer (mailId)")
                }
            },

            /**
             * Remove trustedlogo column.
             */
            object : Migration(24, 25) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The view selects from mail, so it is removed before mail is rebuilt and is
                    // created again at the end against the new table.
                    database.execSQL("DROP VIEW IF EXISTS mail_extended_view")
                    // _new_mail lists every current mail column except trustedLogo. isNew has no
                    // default here, which is fine because the copy below supplies a value for
                    // every row.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_mail` (`textbody` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `internalDate` INTEGER NOT NULL, `priority` INTEGER, `dispositionNotificationExpected` INTEGER NOT NULL, `body` TEXT, `preview` TEXT, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sealUri` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `mailType` TEXT NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderPath` TEXT, `folderType` TEXT, `isNew` INTEGER NOT NULL, `brandAvatarUri` TEXT, `virtualFolderType` TEXT)")
                    // Every remaining column is copied by name, including _id, so attachments,
                    // links and other rows that reference mail ids still match after the swap.
                    database.execSQL("INSERT INTO `_new_mail` (`textbody`,`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`isNew`,`brandAvatarUri`,`virtualFolderType`) SELECT `textbody`,`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`isNew`,`brandAvatarUri`,`virtualFolderType` FROM `mail`")
                    database.execSQL("DROP TABLE `mail`")
                    // After the rename, foreign keys in other tables that refer to mail by name
                    // resolve to this rebuilt table.
                    database.execSQL("ALTER TABLE `_new_mail` RENAME TO `mail`")
                    // Dropping the old mail table removed its indexes, so the unique account/uid
                    // index has to be created again.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_mail_account_uid_remote_mail_uid ON mail (account_uid, remote_mail_uid)")
                    // This is an inner join on folderId, so mail whose folder row is missing does
                    // not appear in the view. It places the folder's path, type and sync flag
                    // alongside all mail columns.
                    database.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId")
                }
            }
        )
    }
}
