/*
 * Moves the schema from 29 to 30 by adding a nullable mail_sender_id text column to mail.
 * mail_extended_view is dropped beforehand and rebuilt afterwards unchanged.
 */
package com.meltarix.portal.android.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class MailDatabase_AutoMigration_29_30_Impl : Migration {
    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW mail_extended_view")
        // Rows stored before this version read NULL here.
        connection.execSQL("ALTER TABLE `mail` ADD COLUMN `mail_sender_id` TEXT DEFAULT NULL")
        connection.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId")
    }
}
