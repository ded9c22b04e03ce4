/*
 * Moves the schema from 27 to 28 by adding a required groupIds text column to mail, rebuilding
 * mail_extended_view around the change.
 */
package com.meltarix.portal.android.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class MailDatabase_AutoMigration_27_28_Impl : Migration {
    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW mail_extended_view")
        // SQLite accepts a NOT NULL added column only with a non-null default. Existing rows
        // receive the literal '[]'.
        connection.execSQL("ALTER TABLE `mail` ADD COLUMN `groupIds` TEXT NOT NULL DEFAULT '[]'")
        connection.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId")
    }
}
