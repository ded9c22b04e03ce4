/*
 * Moves the schema from 28 to 29 by rebuilding the mail table instead of altering it. The steps
 * run in a fixed order: drop the view, create the new table, copy every row, drop the old table,
 * rename the new one to mail, then restore the unique index and the view.
 */
package com.meltarix.portal.android.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class MailDatabase_AutoMigration_28_29_Impl : Migration {
    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(connection: SQLiteConnection) {
        // The view reads from mail, which is dropped and replaced below. It must be gone before
        // then and is recreated only once the rebuilt table carries the mail name.
        connection.execSQL("DROP VIEW mail_extended_view")
        // The new table declares the full column set with its constraints. _id stays the
        // AUTOINCREMENT primary key, and groupIds keeps its '[]' default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_mail` (`textbody` TEXT, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `priority` INTEGER, `body` TEXT, `preview` TEXT, `syncStatus` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `mailType` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `virtualFolderType` TEXT, `internalDate` INTEGER NOT NULL, `dispositionNotificationExpected` INTEGER NOT NULL, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `sealUri` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderPath` TEXT, `folderType` TEXT, `isNew` INTEGER NOT NULL, `brandAvatarUri` TEXT, `contentTrusted` INTEGER, `groupIds` TEXT NOT NULL DEFAULT '[]')")
        // The insert list and the select list name the same columns in the same order, so each
        // value lands in its matching column. Copying _id keeps every row's key unchanged, so
        // folderId links and other stored ids stay valid.
        connection.execSQL("INSERT INTO `_new_mail` (`textbody`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`priority`,`body`,`preview`,`syncStatus`,`isHidden`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`mailType`,`_id`,`virtualFolderType`,`internalDate`,`dispositionNotificationExpected`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`isSynced`,`isVisible`,`sealUri`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`isNew`,`brandAvatarUri`,`contentTrusted`,`groupIds`) SELECT `textbody`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`priority`,`body`,`preview`,`syncStatus`,`isHidden`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`mailType`,`_id`,`virtualFolderType`,`internalDate`,`dispositionNotificationExpected`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`isSynced`,`isVisible`,`sealUri`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`isNew`,`brandAvatarUri`,`contentTrusted`,`groupIds` FROM `mail`")
        // The old table is dropped only after all rows have been copied out of it.
        connection.execSQL("DROP TABLE `mail`")
        connection.execSQL("ALTER TABLE `_new_mail` RENAME TO `mail`")
        // Indexes go away with the dropped table, so the unique index is created again on the
        // renamed table. Rows that share account_uid, remote_mail_uid and folderId would violate
        // it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mail_account_uid_remote_mail_uid` ON `mail` (`account_uid`, `remote_mail_uid`, `folderId`)")
        // Recreated last so that it binds to the rebuilt mail table and its columns.
        connection.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId")
    }
}
