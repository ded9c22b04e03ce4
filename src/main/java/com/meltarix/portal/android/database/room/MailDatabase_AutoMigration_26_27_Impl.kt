/*
 * Moves the schema from 26 to 27 by adding a nullable mailbox revision text column to both folder
 * and virtualFolders. mail_extended_view, which reads folder, is dropped first and recreated last.
 */
package com.meltarix.portal.android.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class MailDatabase_AutoMigration_26_27_Impl : Migration {
    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW mail_extended_view")
        connection.execSQL("ALTER TABLE `folder` ADD COLUMN `x_trinity_mail_box_revision` TEXT DEFAULT NULL")
        // The two tables name this column differently, snake case in folder and camel case in
        // virtualFolders.
        connection.execSQL("ALTER TABLE `virtualFolders` ADD COLUMN `xTrinityMailBoxRevision` TEXT DEFAULT NULL")
        connection.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId")
    }
}
