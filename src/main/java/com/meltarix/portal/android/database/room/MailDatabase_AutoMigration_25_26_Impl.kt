/*
 * Moves the database schema from version 25 to 26 by adding a nullable contentTrusted column to
 * mail. The combined mail_extended_view is dropped before the change and rebuilt afterwards with
 * the same definition.
 */
package com.meltarix.portal.android.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class MailDatabase_AutoMigration_25_26_Impl : Migration {
    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW mail_extended_view")
        // Existing rows read NULL in the new column.
        connection.execSQL("ALTER TABLE `mail` ADD COLUMN `contentTrusted` INTEGER DEFAULT NULL")
        connection.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId")
    }
}
