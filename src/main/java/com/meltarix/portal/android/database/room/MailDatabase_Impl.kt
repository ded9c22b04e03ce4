/*
 * Implements the mail database that Room opens at schema version 30. It creates nine entity tables
 * and one view on a fresh file, checks an existing file against the same layout, lists the
 * auto-migrations from versions 25 through 29 up to 30, and hands out one lazily built DAO per
 * kind. Room drives the open delegate: createAllTables for a new file, then onPreMigrate and the
 * migrations for an older one, onValidateSchema to check the result, and onOpen for every opened
 * connection. The DDL, the validation expectations, the tracker's table list and the drop and
 * clear lists all name the same tables, so a schema change has to update all of them together.
 */
package com.meltarix.portal.android.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.CREATED_FROM_ENTITY as FIELD
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.AttachmentDao_Impl
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.FolderDao_Impl
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailDao_Impl
import com.meltarix.portal.android.database.room.dao.MailSearchDao
import com.meltarix.portal.android.database.room.dao.MailSearchDao_Impl
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao_Impl
import com.meltarix.portal.android.database.room.dao.RawDao
import com.meltarix.portal.android.database.room.dao.RawDao_Impl
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao_Impl
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao_Impl
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao_Impl
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao_Impl
import kotlin.reflect.KClass

/**
 * The unchecked-cast suppression covers the whole class. MailDatabase_Impl is the concrete
 * database, and each of its DAO accessors returns the same object on every call because it reads a
 * lazy holder.
 */
@Suppress("UNCHECKED_CAST")
class MailDatabase_Impl : MailDatabase() {
    /**
     * Each DAO is built on first access and then reused. Kotlin's default lazy is synchronized, so
     * two threads asking at once still share one instance. Every DAO gets this database as its
     * only constructor argument.
     */
    private val _mailDao = lazy { MailDao_Impl(this) }

    private val _mailSearchDao = lazy { MailSearchDao_Impl(this) }

    private val _folderDao = lazy { FolderDao_Impl(this) }

    private val _virtualFolderDao = lazy { VirtualFolderDao_Impl(this) }

    private val _mailVirtualFolderXRefDao = lazy { MailVirtualFolderXRefDao_Impl(this) }

    /**
     * attachmentDao() returns this cached instance. Code that constructs AttachmentDao_Impl
     * directly, such as kind 0 of the shared lambda, gets a separate object on the same database.
     */
    private val _attachmentDao = lazy { AttachmentDao_Impl(this) }

    private val _rawDao = lazy { RawDao_Impl(this) }

    private val _trustedDialogImageDao = lazy { TrustedDialogImageDao_Impl(this) }

    private val _trustedDialogDiscountOfferDao = lazy { TrustedDialogDiscountOfferDao_Impl(this) }

    /**
     * This is the last of the ten lazy holders, one per abstract DAO accessor of MailDatabase;
     * each holder is read only by its matching override at the end of the class.
     */
    private val _schemaOrgMailIdDao = lazy { SchemaOrgMailIdDao_Impl(this) }

    /**
     * Returns the chain of single-step auto-migrations, each built with its start and end version.
     * A file at version 27, for example, needs 27→28, 28→29 and 29→30 to reach the version 30 that
     * the open delegate declares. These steps alone reach 30 only from version 25 or later. The
     * specs map isn't read, because getRequiredAutoMigrationSpecClasses declares no spec classes.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        val migrations = mutableListOf<Migration>()
        // Each step's end version equals the next step's start version, so a version 31 schema
        // needs a new 30→31 entry here and a matching version bump in the open delegate.
        migrations.add(MailDatabase_AutoMigration_25_26_Impl(25, 26))
        migrations.add(MailDatabase_AutoMigration_26_27_Impl(26, 27))
        migrations.add(MailDatabase_AutoMigration_27_28_Impl(27, 28))
        migrations.add(MailDatabase_AutoMigration_28_29_Impl(28, 29))
        migrations.add(MailDatabase_AutoMigration_29_30_Impl(29, 30))
        return migrations
    }

    /**
     * Builds the tracker that tells observers which tables changed. The first map links the FTS
     * table mailSearch to its mailSearch_content shadow table. The second map lists the tables
     * under mail_extended_view, so a write to folder or mail also notifies anyone watching the
     * view. The names after the maps are the tracked tables; a table missing from this list would
     * never notify observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mapOf("mailSearch" to "mailSearch_content"),
            mapOf("mail_extended_view" to setOf("folder", "mail")),
            "mail",
            "mailSearch",
            "folder",
            "virtualFolders",
            "mailVirtualFolderXRef",
            "attachment",
            "trusteddialogimages",
            "trusteddialogdiscountoffer",
            "SchemaOrgMailId",
        )

    /**
     * Creates the object Room uses to build, migrate-check and open the file. It carries version
     * 30 and two hash strings. The first hash is also the value written into room_master_table by
     * createAllTables, so the two have to stay identical.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val openDelegate =
            object : RoomOpenDelegate(30, "b6090b9023767e54f8604ad76c204ba7", "72c19ee4def0540c757e8630cc26a224") {
                // Runs only for a new database file. The IF NOT EXISTS clauses turn each table or
                // index statement into a no-op when that object is already present.
                override fun createAllTables(connection: SQLiteConnection) {
                    // mail rows get their _id from AUTOINCREMENT. groupIds falls back to '[]' and
                    // mail_sender_id to NULL when an insert omits them, and onValidateSchema
                    // expects exactly these default texts.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `mail` (`textbody` TEXT, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `priority` INTEGER, `body` TEXT, `preview` TEXT, `syncStatus` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `mailType` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `virtualFolderType` TEXT, `internalDate` INTEGER NOT NULL, `dispositionNotificationExpected` INTEGER NOT NULL, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `sealUri` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderPath` TEXT, `folderType` TEXT, `isNew` INTEGER NOT NULL, `brandAvatarUri` TEXT, `contentTrusted` INTEGER, `groupIds` TEXT NOT NULL DEFAULT '[]', `mail_sender_id` TEXT DEFAULT NULL)"
                    )
                    // Uniqueness spans three columns despite the index name: the same
                    // remote_mail_uid may exist once per folder of an account, while a second row
                    // with the same account_uid, remote_mail_uid and folderId fails the insert.
                    connection.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_mail_account_uid_remote_mail_uid` ON `mail` (`account_uid`, `remote_mail_uid`, `folderId`)"
                    )
                    // mailSearch is an FTS4 full-text table with no declared key or foreign key to
                    // mail. from and to are SQL keywords, so the backticks are required.
                    // FtsTableInfo later compares this same statement text, so the two copies have
                    // to change together.
                    connection.execSQL(
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch` USING FTS4(`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `body` TEXT, `preview` TEXT, `hint` TEXT)"
                    )
                    // Folders are keyed by an autoincrement _id. parent_folder_id, depth and
                    // sorting_path are plain NOT NULL columns and carry no foreign-key constraint.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `folder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_folder_uid` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `total_mail_count` INTEGER NOT NULL, `is_sync_enabled` INTEGER NOT NULL, `parent_folder_id` INTEGER NOT NULL, `last_synced` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `currently_refreshing` INTEGER NOT NULL, `sorting_path` TEXT NOT NULL, `etag` TEXT, `expire_days` INTEGER, `last_visit` INTEGER NOT NULL, `sync_point` INTEGER NOT NULL, `x_trinity_mail_box_revision` TEXT)"
                    )
                    // This index allows only one folder row per account_uid and remote_folder_uid
                    // pair, so a sync that inserts a known folder again fails unless the DAO
                    // updates or replaces it.
                    connection.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_folder_account_uid_remote_folder_uid` ON `folder` (`account_uid`, `remote_folder_uid`)"
                    )
                    // Virtual folders are stored apart from real folders and keep their own
                    // counts, queries, sync point and etag. Their _id is the target of the
                    // cross-reference table's virtualFolderId.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `virtualFolders` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteVirtualFolderUid` TEXT NOT NULL, `accountUuid` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `remoteQuery` TEXT NOT NULL, `type` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `totalMailCount` INTEGER NOT NULL, `currentlyRefreshing` INTEGER NOT NULL, `lastSynced` INTEGER NOT NULL, `lastVisit` INTEGER NOT NULL, `etag` TEXT, `sortKey` INTEGER, `newMessages` INTEGER NOT NULL, `newMailsQuery` TEXT NOT NULL, `clearNewQuery` TEXT NOT NULL, `syncPoint` INTEGER NOT NULL, `xTrinityMailBoxRevision` TEXT)"
                    )
                    // The unique pair is remoteVirtualFolderUid then accountUuid, the reverse of
                    // the folder index's column order. Validation checks that order.
                    connection.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_virtualFolders_remoteVirtualFolderUid_accountUuid` ON `virtualFolders` (`remoteVirtualFolderUid`, `accountUuid`)"
                    )
                    // Links mails to virtual folders. The composite primary key rejects a
                    // duplicate pair, and with foreign keys enabled in onOpen, deleting a mail or
                    // a virtual folder removes its links.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `mailVirtualFolderXRef` (`mailId` INTEGER NOT NULL, `virtualFolderId` INTEGER NOT NULL, PRIMARY KEY(`mailId`, `virtualFolderId`), FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`virtualFolderId`) REFERENCES `virtualFolders`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                    )
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `mailId_idx` ON `mailVirtualFolderXRef` (`mailId`)"
                    )
                    // When a virtualFolders row is deleted, SQLite looks up the children to
                    // cascade through the foreign key. This index lets that lookup avoid a full
                    // scan of the cross-reference table.
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `virtualFolderId_idx` ON `mailVirtualFolderXRef` (`virtualFolderId`)"
                    )
                    // Each attachment belongs to one mail through mailId, and deleting that mail
                    // deletes its attachments. Because ON UPDATE is NO ACTION, changing a
                    // referenced mail._id is refused while attachments still point at it.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `contentDescription` TEXT, `localPathUri` TEXT, `temporaryUri` TEXT, `androidStoreData` TEXT, `uri` TEXT NOT NULL, `attachmentId` INTEGER NOT NULL, `contentId` TEXT, `inline` INTEGER NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                    )
                    // The uri is unique across the whole table, not per mail, so two mails can't
                    // list an attachment with the same uri.
                    connection.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_attachment_uri` ON `attachment` (`uri`)"
                    )
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `attachment_mailId_idx` ON `attachment` (`mailId`)"
                    )
                    // The _id column here is the owning mail's id, not this row's key; imageId is
                    // the autoincrement key. One mail can therefore have many image rows.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `trusteddialogimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` INTEGER NOT NULL, `trustedDialogImageUrl` TEXT NOT NULL, FOREIGN KEY(`_id`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                    )
                    // Supports the cascade from mail deletes and lookups of a mail's images by its
                    // id.
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `trusteddialogimages__id_idx` ON `trusteddialogimages` (`_id`)"
                    )
                    // Unlike attachment, updates cascade too: if mail._id changes from 5 to 9, the
                    // offers' mailId becomes 9 instead of the update failing. availabilityStarts
                    // and availabilityEnds are TEXT, and only the end may be null.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `trusteddialogdiscountoffer` (`discountOfferId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `description` TEXT NOT NULL, `discountCode` TEXT NOT NULL, `availabilityStarts` TEXT NOT NULL, `availabilityEnds` TEXT, FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE )"
                    )
                    connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `trusteddialogdiscountoffer_mailId_idx` ON `trusteddialogdiscountoffer` (`mailId`)"
                    )
                    // mailId is the entire primary key, so each mail appears here at most once and
                    // needs no extra index. Both updates and deletes of the mail cascade.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SchemaOrgMailId` (`mailId` INTEGER NOT NULL, PRIMARY KEY(`mailId`), FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE )"
                    )
                    // The view is an inner join, so a mail whose folderId matches no folder row
                    // doesn't appear in it. The statement has no IF NOT EXISTS, and ViewInfo later
                    // compares this exact text, double space included.
                    connection.execSQL(
                        "CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId"
                    )
                    // Room keeps its bookkeeping table next to the app's tables; dropAllTables
                    // leaves it in place.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                    )
                    // INSERT OR REPLACE on a fixed id keeps a single row, holding the same hash
                    // that the open delegate was built with.
                    connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6090b9023767e54f8604ad76c204ba7')"
                    )
                }

                // Removes every entity table and the view. IF EXISTS makes each step harmless when
                // the object is already gone. room_master_table isn't dropped.
                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `mail`")
                    connection.execSQL("DROP TABLE IF EXISTS `mailSearch`")
                    connection.execSQL("DROP TABLE IF EXISTS `folder`")
                    connection.execSQL("DROP TABLE IF EXISTS `virtualFolders`")
                    connection.execSQL("DROP TABLE IF EXISTS `mailVirtualFolderXRef`")
                    connection.execSQL("DROP TABLE IF EXISTS `attachment`")
                    connection.execSQL("DROP TABLE IF EXISTS `trusteddialogimages`")
                    connection.execSQL("DROP TABLE IF EXISTS `trusteddialogdiscountoffer`")
                    connection.execSQL("DROP TABLE IF EXISTS `SchemaOrgMailId`")
                    // The view is dropped with DROP VIEW, because DROP TABLE doesn't remove a
                    // view.
                    connection.execSQL("DROP VIEW IF EXISTS `mail_extended_view`")
                }

                override fun onCreate(connection: SQLiteConnection) {
                    // no implementation
                }

                // Runs for each connection Room opens.
                override fun onOpen(connection: SQLiteConnection) {
                    connection.execSQL("PRAGMA foreign_keys = ON")
                    internalInitInvalidationTracker(connection)
                }

                // Runs before the auto-migrations. It removes FTS synchronisation triggers from
                // the connection so that migration steps run without them.
                override fun onPreMigrate(connection: SQLiteConnection) {
                    dropFtsSyncTriggers(connection)
                }

                override fun onPostMigrate(connection: SQLiteConnection) {
                    // no implementation
                }

                // Builds the expected layout of each table and the view, reads the real one from
                // the connection and compares them in the same order as createAllTables. The first
                // mismatch returns a failure naming that table with both descriptions, so later
                // tables aren't checked. Only when all ten objects match does it return success.
                override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                    // Maps each column name to its expected definition: name, declared type, NOT
                    // NULL flag, position in the primary key (0 means not part of it), default
                    // value text, and FIELD, which marks it as created from the entity. For
                    // example, textbody is TEXT, nullable and not a key column.
                    val columnsMail =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put("textbody", TableInfo.Column("textbody", "TEXT", false, 0, null, FIELD))
                            put(
                                "remote_mail_uid",
                                TableInfo.Column("remote_mail_uid", "TEXT", true, 0, null, FIELD),
                            )
                            put("folderId", TableInfo.Column("folderId", "INTEGER", true, 0, null, FIELD))
                            put("account_uid", TableInfo.Column("account_uid", "TEXT", true, 0, null, FIELD))
                            put("account_id", TableInfo.Column("account_id", "INTEGER", true, 0, null, FIELD))
                            put("subject", TableInfo.Column("subject", "TEXT", false, 0, null, FIELD))
                            put("sender", TableInfo.Column("sender", "TEXT", true, 0, null, FIELD))
                            put("email_from", TableInfo.Column("email_from", "TEXT", false, 0, null, FIELD))
                            put("replyTo", TableInfo.Column("replyTo", "TEXT", false, 0, null, FIELD))
                            put("email_to", TableInfo.Column("email_to", "TEXT", false, 0, null, FIELD))
                            put("cc", TableInfo.Column("cc", "TEXT", false, 0, null, FIELD))
                            put("bcc", TableInfo.Column("bcc", "TEXT", false, 0, null, FIELD))
                            put("date", TableInfo.Column("date", "INTEGER", false, 0, null, FIELD))
                            put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null, FIELD))
                            put("body", TableInfo.Column("body", "TEXT", false, 0, null, FIELD))
                            put("preview", TableInfo.Column("preview", "TEXT", false, 0, null, FIELD))
                            put("syncStatus", TableInfo.Column("syncStatus", "INTEGER", true, 0, null, FIELD))
                            put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, FIELD))
                            put(
                                "bodyDownloaded",
                                TableInfo.Column("bodyDownloaded", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "preview_downloaded",
                                TableInfo.Column("preview_downloaded", "INTEGER", false, 0, null, FIELD),
                            )
                            put("mailBodyURI", TableInfo.Column("mailBodyURI", "TEXT", false, 0, null, FIELD))
                            put("pgpType", TableInfo.Column("pgpType", "TEXT", false, 0, null, FIELD))
                            put("mailType", TableInfo.Column("mailType", "TEXT", true, 0, null, FIELD))
                            // Primary-key position 1 means _id is the first and only key column of
                            // mail.
                            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, FIELD))
                            put(
                                "virtualFolderType",
                                TableInfo.Column("virtualFolderType", "TEXT", false, 0, null, FIELD),
                            )
                            put(
                                "internalDate",
                                TableInfo.Column("internalDate", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "dispositionNotificationExpected",
                                TableInfo.Column(
                                    "dispositionNotificationExpected",
                                    "INTEGER",
                                    true,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                            put(
                                "hasAttachments",
                                TableInfo.Column("hasAttachments", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "hasNonInlineAttachments",
                                TableInfo.Column("hasNonInlineAttachments", "INTEGER", true, 0, null, FIELD),
                            )
                            put("isUnread", TableInfo.Column("isUnread", "INTEGER", true, 0, null, FIELD))
                            put("isForwarded", TableInfo.Column("isForwarded", "INTEGER", true, 0, null, FIELD))
                            put("isAnswered", TableInfo.Column("isAnswered", "INTEGER", true, 0, null, FIELD))
                            put("isStarred", TableInfo.Column("isStarred", "INTEGER", true, 0, null, FIELD))
                            put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, FIELD))
                            put("isVisible", TableInfo.Column("isVisible", "INTEGER", true, 0, null, FIELD))
                            put("sealUri", TableInfo.Column("sealUri", "TEXT", false, 0, null, FIELD))
                            put("trusted", TableInfo.Column("trusted", "INTEGER", true, 0, null, FIELD))
                            put(
                                "trustedLogoId",
                                TableInfo.Column("trustedLogoId", "TEXT", false, 0, null, FIELD),
                            )
                            put(
                                "trustedCheckId",
                                TableInfo.Column("trustedCheckId", "TEXT", false, 0, null, FIELD),
                            )
                            put(
                                "shouldShowPictures",
                                TableInfo.Column("shouldShowPictures", "INTEGER", true, 0, null, FIELD),
                            )
                            put("hasImages", TableInfo.Column("hasImages", "INTEGER", true, 0, null, FIELD))
                            put(
                                "hasHtmlDisplayPart",
                                TableInfo.Column("hasHtmlDisplayPart", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "hasDisplayParts",
                                TableInfo.Column("hasDisplayParts", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "isOneClickNewsletterUnsubscription",
                                TableInfo.Column(
                                    "isOneClickNewsletterUnsubscription",
                                    "INTEGER",
                                    true,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                            put(
                                "newsletterUnsubscribeUri",
                                TableInfo.Column("newsletterUnsubscribeUri", "TEXT", false, 0, null, FIELD),
                            )
                            put("folderPath", TableInfo.Column("folderPath", "TEXT", false, 0, null, FIELD))
                            put("folderType", TableInfo.Column("folderType", "TEXT", false, 0, null, FIELD))
                            put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, FIELD))
                            put(
                                "brandAvatarUri",
                                TableInfo.Column("brandAvatarUri", "TEXT", false, 0, null, FIELD),
                            )
                            put(
                                "contentTrusted",
                                TableInfo.Column("contentTrusted", "INTEGER", false, 0, null, FIELD),
                            )
                            // The default is the SQL text including its quotes, so it has to match
                            // the DEFAULT '[]' clause in the DDL exactly.
                            put("groupIds", TableInfo.Column("groupIds", "TEXT", true, 0, "'[]'", FIELD))
                            // Here the expected default is the literal text NULL, matching the
                            // DEFAULT NULL clause. A column with no DEFAULT clause uses a Kotlin
                            // null instead.
                            put(
                                "mail_sender_id",
                                TableInfo.Column("mail_sender_id", "TEXT", false, 0, "NULL", FIELD),
                            )
                        }
                    // Each index is described by name, unique flag, columns and sort orders.
                    // Renaming an index or reordering its columns in the DDL without changing it
                    // here fails validation.
                    val indicesMail =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(
                                TableInfo.Index(
                                    "index_mail_account_uid_remote_mail_uid",
                                    true,
                                    listOf("account_uid", "remote_mail_uid", "folderId"),
                                    listOf("ASC", "ASC", "ASC"),
                                ),
                            )
                        }
                    // The empty foreign-key set states that mail references no other table. Other
                    // tables reference mail.
                    val infoMail =
                        TableInfo("mail", columnsMail, mutableSetOf(), indicesMail)
                    // Reads the actual layout of the mail table on this connection, using the
                    // imported companion read of TableInfo.
                    val existingMail = read(connection, "mail")
                    // Any difference in columns, keys or indices makes the two unequal. The
                    // message embeds the expected and found descriptions to show what differs.
                    if (infoMail != existingMail) {
                        return ValidationResult(
                            false,
                            "mail(com.meltarix.portal.android.database.room.entities.MailEntity).\n" +
                                " Expected:\n" +
                                infoMail +
                                "\n" +
                                " Found:\n" +
                                existingMail,
                        )
                    }
                    // FTS tables are compared by column names only, so this set is of plain
                    // strings without types or flags.
                    val columnsMailSearch =
                        mutableSetOf<String>().apply {
                            add("subject")
                            add("sender")
                            add("from")
                            add("reply")
                            add("to")
                            add("cc")
                            add("bcc")
                            add("body")
                            add("preview")
                            add("hint")
                        }
                    // Besides the columns, FtsTableInfo keeps the creation statement it is built
                    // from. The statement is a copy of the one in createAllTables and must stay
                    // equal to it.
                    val infoMailSearch =
                        FtsTableInfo(
                            "mailSearch",
                            columnsMailSearch,
                            "CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch` USING FTS4(`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `body` TEXT, `preview` TEXT, `hint` TEXT)",
                        )
                    // FTS tables need their own reader, so this uses FtsTableInfo.read instead of
                    // TableInfo.read.
                    val existingMailSearch = FtsTableInfo.read(connection, "mailSearch")
                    if (infoMailSearch != existingMailSearch) {
                        return ValidationResult(
                            false,
                            "mailSearch(com.meltarix.portal.android.database.room.entities.MailSearchEntity).\n" +
                                " Expected:\n" +
                                infoMailSearch +
                                "\n" +
                                " Found:\n" +
                                existingMailSearch,
                        )
                    }
                    // The expected folder columns follow the same pattern as mail; type is an
                    // INTEGER here, while in virtualFolders it is TEXT.
                    val columnsFolder =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, FIELD))
                            put(
                                "remote_folder_uid",
                                TableInfo.Column("remote_folder_uid", "TEXT", true, 0, null, FIELD),
                            )
                            put("account_uid", TableInfo.Column("account_uid", "TEXT", true, 0, null, FIELD))
                            put("account_id", TableInfo.Column("account_id", "INTEGER", true, 0, null, FIELD))
                            put("name", TableInfo.Column("name", "TEXT", true, 0, null, FIELD))
                            put("path", TableInfo.Column("path", "TEXT", true, 0, null, FIELD))
                            put("type", TableInfo.Column("type", "INTEGER", true, 0, null, FIELD))
                            put(
                                "unread_count",
                                TableInfo.Column("unread_count", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "total_mail_count",
                                TableInfo.Column("total_mail_count", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "is_sync_enabled",
                                TableInfo.Column("is_sync_enabled", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "parent_folder_id",
                                TableInfo.Column("parent_folder_id", "INTEGER", true, 0, null, FIELD),
                            )
                            put("last_synced", TableInfo.Column("last_synced", "INTEGER", true, 0, null, FIELD))
                            put("depth", TableInfo.Column("depth", "INTEGER", true, 0, null, FIELD))
                            put(
                                "currently_refreshing",
                                TableInfo.Column("currently_refreshing", "INTEGER", true, 0, null, FIELD),
                            )
                            put("sorting_path", TableInfo.Column("sorting_path", "TEXT", true, 0, null, FIELD))
                            put("etag", TableInfo.Column("etag", "TEXT", false, 0, null, FIELD))
                            put("expire_days", TableInfo.Column("expire_days", "INTEGER", false, 0, null, FIELD))
                            put("last_visit", TableInfo.Column("last_visit", "INTEGER", true, 0, null, FIELD))
                            put("sync_point", TableInfo.Column("sync_point", "INTEGER", true, 0, null, FIELD))
                            put(
                                "x_trinity_mail_box_revision",
                                TableInfo.Column(
                                    "x_trinity_mail_box_revision",
                                    "TEXT",
                                    false,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                        }
                    // The one index of folder is unique over account_uid then remote_folder_uid,
                    // as created in createAllTables.
                    val indicesFolder =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(
                                TableInfo.Index(
                                    "index_folder_account_uid_remote_folder_uid",
                                    true,
                                    listOf("account_uid", "remote_folder_uid"),
                                    listOf("ASC", "ASC"),
                                ),
                            )
                        }
                    val infoFolder =
                        TableInfo("folder", columnsFolder, mutableSetOf(), indicesFolder)
                    // This reads the existing folder layout; an older file that still lacks a
                    // column added by a migration would fail here.
                    val existingFolder = read(connection, "folder")
                    if (infoFolder != existingFolder) {
                        return ValidationResult(
                            false,
                            "folder(com.meltarix.portal.android.database.room.entities.FolderEntity).\n" +
                                " Expected:\n" +
                                infoFolder +
                                "\n" +
                                " Found:\n" +
                                existingFolder,
                        )
                    }
                    // Expected virtualFolders columns. sortKey and etag are the nullable ones
                    // besides xTrinityMailBoxRevision; everything else is NOT NULL with no
                    // default.
                    val columnsVirtualFolders =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, FIELD))
                            put(
                                "remoteVirtualFolderUid",
                                TableInfo.Column("remoteVirtualFolderUid", "TEXT", true, 0, null, FIELD),
                            )
                            put(
                                "accountUuid",
                                TableInfo.Column("accountUuid", "TEXT", true, 0, null, FIELD),
                            )
                            put("accountId", TableInfo.Column("accountId", "INTEGER", true, 0, null, FIELD))
                            put("name", TableInfo.Column("name", "TEXT", true, 0, null, FIELD))
                            put("remoteQuery", TableInfo.Column("remoteQuery", "TEXT", true, 0, null, FIELD))
                            put("type", TableInfo.Column("type", "TEXT", true, 0, null, FIELD))
                            put(
                                "unreadCount",
                                TableInfo.Column("unreadCount", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "totalMailCount",
                                TableInfo.Column("totalMailCount", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "currentlyRefreshing",
                                TableInfo.Column("currentlyRefreshing", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "lastSynced",
                                TableInfo.Column("lastSynced", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "lastVisit",
                                TableInfo.Column("lastVisit", "INTEGER", true, 0, null, FIELD),
                            )
                            put("etag", TableInfo.Column("etag", "TEXT", false, 0, null, FIELD))
                            put("sortKey", TableInfo.Column("sortKey", "INTEGER", false, 0, null, FIELD))
                            put(
                                "newMessages",
                                TableInfo.Column("newMessages", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "newMailsQuery",
                                TableInfo.Column("newMailsQuery", "TEXT", true, 0, null, FIELD),
                            )
                            put(
                                "clearNewQuery",
                                TableInfo.Column("clearNewQuery", "TEXT", true, 0, null, FIELD),
                            )
                            put(
                                "syncPoint",
                                TableInfo.Column("syncPoint", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "xTrinityMailBoxRevision",
                                TableInfo.Column(
                                    "xTrinityMailBoxRevision",
                                    "TEXT",
                                    false,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                        }
                    val indicesVirtualFolders =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(
                                TableInfo.Index(
                                    "index_virtualFolders_remoteVirtualFolderUid_accountUuid",
                                    true,
                                    listOf("remoteVirtualFolderUid", "accountUuid"),
                                    listOf("ASC", "ASC"),
                                ),
                            )
                        }
                    // virtualFolders declares no foreign keys, so the expected set is empty.
                    val infoVirtualFolders =
                        TableInfo(
                            "virtualFolders",
                            columnsVirtualFolders,
                            mutableSetOf(),
                            indicesVirtualFolders,
                        )
                    val existingVirtualFolders = read(connection, "virtualFolders")
                    if (infoVirtualFolders != existingVirtualFolders) {
                        return ValidationResult(
                            false,
                            "virtualFolders(com.meltarix.portal.android.database.room.entities.VirtualFolderEntity).\n" +
                                " Expected:\n" +
                                infoVirtualFolders +
                                "\n" +
                                " Found:\n" +
                                existingVirtualFolders,
                        )
                    }
                    // Positions 1 and 2 put mailId first and virtualFolderId second in the
                    // composite primary key, matching PRIMARY KEY(mailId, virtualFolderId).
                    val columnsMailVirtualFolderXRef =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put("mailId", TableInfo.Column("mailId", "INTEGER", true, 1, null, FIELD))
                            put(
                                "virtualFolderId",
                                TableInfo.Column("virtualFolderId", "INTEGER", true, 2, null, FIELD),
                            )
                        }
                    // The arguments are: referenced table, ON DELETE action, ON UPDATE action,
                    // local columns and referenced columns. So this entry means mailId → mail._id,
                    // with deletes cascading and updates taking no action.
                    val foreignKeysMailVirtualFolderXRef =
                        mutableSetOf<TableInfo.ForeignKey>().apply {
                            add(
                                TableInfo.ForeignKey(
                                    "mail",
                                    "CASCADE",
                                    "NO ACTION",
                                    listOf("mailId"),
                                    listOf("_id"),
                                ),
                            )
                            add(
                                TableInfo.ForeignKey(
                                    "virtualFolders",
                                    "CASCADE",
                                    "NO ACTION",
                                    listOf("virtualFolderId"),
                                    listOf("_id"),
                                ),
                            )
                        }
                    // Neither index is unique. The expected set must list both, since read returns
                    // every index on the table.
                    val indicesMailVirtualFolderXRef =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(TableInfo.Index("mailId_idx", false, listOf("mailId"), listOf("ASC")))
                            add(
                                TableInfo.Index("virtualFolderId_idx", false, listOf("virtualFolderId"), listOf("ASC")),
                            )
                        }
                    // Uniqueness of each mail–folder pair comes from the primary key, not from an
                    // index.
                    val infoMailVirtualFolderXRef =
                        TableInfo(
                            "mailVirtualFolderXRef",
                            columnsMailVirtualFolderXRef,
                            foreignKeysMailVirtualFolderXRef,
                            indicesMailVirtualFolderXRef,
                        )
                    val existingMailVirtualFolderXRef = read(connection, "mailVirtualFolderXRef")
                    if (infoMailVirtualFolderXRef != existingMailVirtualFolderXRef) {
                        return ValidationResult(
                            false,
                            "mailVirtualFolderXRef(com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity).\n" +
                                " Expected:\n" +
                                infoMailVirtualFolderXRef +
                                "\n" +
                                " Found:\n" +
                                existingMailVirtualFolderXRef,
                        )
                    }
                    // Expected attachment columns. size, status, attachmentId and inline are NOT
                    // NULL INTEGERs, while name and the URI columns other than uri may be null.
                    val columnsAttachment =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, FIELD))
                            put("mailId", TableInfo.Column("mailId", "INTEGER", true, 0, null, FIELD))
                            put(
                                "contentType",
                                TableInfo.Column("contentType", "TEXT", true, 0, null, FIELD),
                            )
                            put("name", TableInfo.Column("name", "TEXT", false, 0, null, FIELD))
                            put("size", TableInfo.Column("size", "INTEGER", true, 0, null, FIELD))
                            put("status", TableInfo.Column("status", "INTEGER", true, 0, null, FIELD))
                            put(
                                "contentDescription",
                                TableInfo.Column(
                                    "contentDescription",
                                    "TEXT",
                                    false,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                            put(
                                "localPathUri",
                                TableInfo.Column("localPathUri", "TEXT", false, 0, null, FIELD),
                            )
                            put(
                                "temporaryUri",
                                TableInfo.Column("temporaryUri", "TEXT", false, 0, null, FIELD),
                            )
                            put(
                                "androidStoreData",
                                TableInfo.Column("androidStoreData", "TEXT", false, 0, null, FIELD),
                            )
                            put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, FIELD))
                            put(
                                "attachmentId",
                                TableInfo.Column("attachmentId", "INTEGER", true, 0, null, FIELD),
                            )
                            put(
                                "contentId",
                                TableInfo.Column("contentId", "TEXT", false, 0, null, FIELD),
                            )
                            put("inline", TableInfo.Column("inline", "INTEGER", true, 0, null, FIELD))
                        }
                    // One foreign key to mail: deletes cascade and updates take no action, as in
                    // the DDL.
                    val foreignKeysAttachment =
                        mutableSetOf<TableInfo.ForeignKey>().apply {
                            add(
                                TableInfo.ForeignKey(
                                    "mail",
                                    "CASCADE",
                                    "NO ACTION",
                                    listOf("mailId"),
                                    listOf("_id"),
                                ),
                            )
                        }
                    // This set holds the unique uri index and the non-unique mailId index.
                    // Dropping either from the DDL fails the comparison.
                    val indicesAttachment =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(TableInfo.Index("index_attachment_uri", true, listOf("uri"), listOf("ASC")))
                            add(
                                TableInfo.Index(
                                    "attachment_mailId_idx",
                                    false,
                                    listOf("mailId"),
                                    listOf("ASC"),
                                ),
                            )
                        }
                    val infoAttachment =
                        TableInfo(
                            "attachment",
                            columnsAttachment,
                            foreignKeysAttachment,
                            indicesAttachment,
                        )
                    val existingAttachment = read(connection, "attachment")
                    if (infoAttachment != existingAttachment) {
                        return ValidationResult(
                            false,
                            "attachment(com.meltarix.portal.android.database.room.entities.AttachmentEntity).\n" +
                                " Expected:\n" +
                                infoAttachment +
                                "\n" +
                                " Found:\n" +
                                existingAttachment,
                        )
                    }
                    // imageId is primary-key position 1, and _id is an ordinary NOT NULL column
                    // with position 0.
                    val columnsTrustedDialogImages =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put(
                                "imageId",
                                TableInfo.Column("imageId", "INTEGER", true, 1, null, FIELD),
                            )
                            put("_id", TableInfo.Column("_id", "INTEGER", true, 0, null, FIELD))
                            put(
                                "trustedDialogImageUrl",
                                TableInfo.Column(
                                    "trustedDialogImageUrl",
                                    "TEXT",
                                    true,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                        }
                    // Both column lists hold _id: the local _id column refers to mail._id.
                    val foreignKeysTrustedDialogImages =
                        mutableSetOf<TableInfo.ForeignKey>().apply {
                            add(
                                TableInfo.ForeignKey(
                                    "mail",
                                    "CASCADE",
                                    "NO ACTION",
                                    listOf("_id"),
                                    listOf("_id"),
                                ),
                            )
                        }
                    // Index on the foreign-key column, so cascades from mail and per-mail lookups
                    // don't scan the table.
                    val indicesTrustedDialogImages =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(
                                TableInfo.Index(
                                    "trusteddialogimages__id_idx",
                                    false,
                                    listOf("_id"),
                                    listOf("ASC"),
                                ),
                            )
                        }
                    val infoTrustedDialogImages =
                        TableInfo(
                            "trusteddialogimages",
                            columnsTrustedDialogImages,
                            foreignKeysTrustedDialogImages,
                            indicesTrustedDialogImages,
                        )
                    val existingTrustedDialogImages = read(connection, "trusteddialogimages")
                    if (infoTrustedDialogImages != existingTrustedDialogImages) {
                        return ValidationResult(
                            false,
                            "trusteddialogimages(com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity).\n" +
                                " Expected:\n" +
                                infoTrustedDialogImages +
                                "\n" +
                                " Found:\n" +
                                existingTrustedDialogImages,
                        )
                    }
                    // Expected offer columns. All are NOT NULL except availabilityEnds.
                    val columnsTrustedDialogDiscountOffer =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put(
                                "discountOfferId",
                                TableInfo.Column("discountOfferId", "INTEGER", true, 1, null, FIELD),
                            )
                            put("mailId", TableInfo.Column("mailId", "INTEGER", true, 0, null, FIELD))
                            put(
                                "description",
                                TableInfo.Column("description", "TEXT", true, 0, null, FIELD),
                            )
                            put(
                                "discountCode",
                                TableInfo.Column("discountCode", "TEXT", true, 0, null, FIELD),
                            )
                            put(
                                "availabilityStarts",
                                TableInfo.Column(
                                    "availabilityStarts",
                                    "TEXT",
                                    true,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                            put(
                                "availabilityEnds",
                                TableInfo.Column(
                                    "availabilityEnds",
                                    "TEXT",
                                    false,
                                    0,
                                    null,
                                    FIELD,
                                ),
                            )
                        }
                    // Both actions are CASCADE, so this entry differs from attachment's in its
                    // third argument and matches the ON UPDATE CASCADE clause of the DDL.
                    val foreignKeysTrustedDialogDiscountOffer =
                        mutableSetOf<TableInfo.ForeignKey>().apply {
                            add(
                                TableInfo.ForeignKey(
                                    "mail",
                                    "CASCADE",
                                    "CASCADE",
                                    listOf("mailId"),
                                    listOf("_id"),
                                ),
                            )
                        }
                    // The non-unique mailId index lets a mail have several offers.
                    val indicesTrustedDialogDiscountOffer =
                        mutableSetOf<TableInfo.Index>().apply {
                            add(
                                TableInfo.Index(
                                    "trusteddialogdiscountoffer_mailId_idx",
                                    false,
                                    listOf("mailId"),
                                    listOf("ASC"),
                                ),
                            )
                        }
                    val infoTrustedDialogDiscountOffer =
                        TableInfo(
                            "trusteddialogdiscountoffer",
                            columnsTrustedDialogDiscountOffer,
                            foreignKeysTrustedDialogDiscountOffer,
                            indicesTrustedDialogDiscountOffer,
                        )
                    val existingTrustedDialogDiscountOffer =
                        read(connection, "trusteddialogdiscountoffer")
                    if (infoTrustedDialogDiscountOffer != existingTrustedDialogDiscountOffer) {
                        return ValidationResult(
                            false,
                            "trusteddialogdiscountoffer(com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity).\n" +
                                " Expected:\n" +
                                infoTrustedDialogDiscountOffer +
                                "\n" +
                                " Found:\n" +
                                existingTrustedDialogDiscountOffer,
                        )
                    }
                    // A single column holds the whole primary key and the foreign key.
                    val columnsSchemaOrgMailId =
                        mutableMapOf<String, TableInfo.Column>().apply {
                            put("mailId", TableInfo.Column("mailId", "INTEGER", true, 1, null, FIELD))
                        }
                    val foreignKeysSchemaOrgMailId =
                        mutableSetOf<TableInfo.ForeignKey>().apply {
                            add(
                                TableInfo.ForeignKey(
                                    "mail",
                                    "CASCADE",
                                    "CASCADE",
                                    listOf("mailId"),
                                    listOf("_id"),
                                ),
                            )
                        }
                    // No index is expected. Adding one in the DDL alone would fail validation,
                    // because read would report an index this set lacks.
                    val indicesSchemaOrgMailId = mutableSetOf<TableInfo.Index>()
                    val infoSchemaOrgMailId =
                        TableInfo(
                            "SchemaOrgMailId",
                            columnsSchemaOrgMailId,
                            foreignKeysSchemaOrgMailId,
                            indicesSchemaOrgMailId,
                        )
                    val existingSchemaOrgMailId = read(connection, "SchemaOrgMailId")
                    if (infoSchemaOrgMailId != existingSchemaOrgMailId) {
                        return ValidationResult(
                            false,
                            "SchemaOrgMailId(com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity).\n" +
                                " Expected:\n" +
                                infoSchemaOrgMailId +
                                "\n" +
                                " Found:\n" +
                                existingSchemaOrgMailId,
                        )
                    }
                    // Views are compared by name and creation SQL only, so any change to the
                    // SELECT, even whitespace, has to be made here and in createAllTables.
                    val viewInfoMailExtendedView =
                        ViewInfo(
                            "mail_extended_view",
                            "CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId",
                        )
                    // Reads the stored definition of the view from the connection so its text can
                    // be compared.
                    val existingMailExtendedView = ViewInfo.read(connection, "mail_extended_view")
                    if (viewInfoMailExtendedView != existingMailExtendedView) {
                        return ValidationResult(
                            false,
                            "mail_extended_view(com.meltarix.portal.android.database.room.entities.ExtendedMailView).\n" +
                                " Expected:\n" +
                                viewInfoMailExtendedView +
                                "\n" +
                                " Found:\n" +
                                existingMailExtendedView,
                        )
                    }
                    // Success carries no message.
                    return ValidationResult(true, null)
                }
            }
        return openDelegate
    }

    /**
     * No auto-migration needs a spec object, which is why createAutoMigrations never looks up its
     * map.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Every DAO maps to an empty list, so no type converter has to be supplied when building this
     * database.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(MailDao::class, emptyList())
            put(MailSearchDao::class, emptyList())
            put(FolderDao::class, emptyList())
            put(VirtualFolderDao::class, emptyList())
            put(MailVirtualFolderXRefDao::class, emptyList())
            put(AttachmentDao::class, emptyList())
            put(RawDao::class, emptyList())
            put(TrustedDialogImageDao::class, emptyList())
            put(TrustedDialogDiscountOfferDao::class, emptyList())
            put(SchemaOrgMailIdDao::class, emptyList())
        }
    }

    /**
     * Empties every table in one transaction; the foreign keys are checked at its end.
     */
    override fun clearAllTables() {
        // The view isn't listed: it stores no rows and shows nothing once mail and folder are
        // empty. mailSearch is listed because its FTS rows aren't removed through any foreign key.
        super.performClear(
            true, "mail", "mailSearch", "folder", "virtualFolders", "mailVirtualFolderXRef", "attachment",
            "trusteddialogimages", "trusteddialogdiscountoffer", "SchemaOrgMailId"
        )
    }

    /**
     * Each accessor reads its lazy holder, so the first call builds the DAO and every later call
     * returns that same object.
     */
    override fun mailDao(): MailDao = _mailDao.value

    override fun mailSearchDao(): MailSearchDao = _mailSearchDao.value

    override fun folderDao(): FolderDao = _folderDao.value

    override fun virtualFolderDao(): VirtualFolderDao = _virtualFolderDao.value

    override fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao = _mailVirtualFolderXRefDao.value

    override fun attachmentDao(): AttachmentDao = _attachmentDao.value

    override fun rawDao(): RawDao = _rawDao.value

    override fun trustedDialogImageDao(): TrustedDialogImageDao = _trustedDialogImageDao.value

    override fun trustedDialogDiscountOfferDao(): TrustedDialogDiscountOfferDao = _trustedDialogDiscountOfferDao.value

    /**
     * Like the other accessors, this one builds nothing after its first call; it reads the cached
     * value.
     */
    override fun schemaOrgMailIdDao(): SchemaOrgMailIdDao = _schemaOrgMailIdDao.value
}
