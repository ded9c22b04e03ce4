/*
 * Upgrades the outbox database from version 3 to 4 by rebuilding OutboxMail without its two
 * pgpKeys columns. It creates a new table with the remaining columns, copies every row into it,
 * drops the old table and renames the new one into place. It then runs the spec's post-migration
 * hook. The order matters: the copy must finish before the drop, and the rename only succeeds once
 * the old name is free.
 */
package com.meltarix.portal.android.mail.outboxsync

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase.DeletePgpTypeMigration

/**
 * @see [OutboxDatabase.DeletePgpTypeMigration]
 */
@Suppress("ClassName")
class OutboxDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    /**
     * A fresh spec instance, used only for its onPostMigrate hook.
     */
    private val callback: DeletePgpTypeMigration = DeletePgpTypeMigration()

    override fun migrate(connection: SQLiteConnection) {
        // This layout must match what version 4 expects; pgpKeysAppendableToBody and
        // pgpKeysAppendedToBody are simply left out.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_OutboxMail` (`id` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, " +
                "`account_id` INTEGER NOT NULL, " +
                "`subject` TEXT, " +
                "`sender` TEXT NOT NULL, " +
                "`from` TEXT NOT NULL, " +
                "`preview_text` TEXT, " +
                "`to` TEXT, " +
                "`cc` TEXT, " +
                "`bcc` TEXT, " +
                "`priority` INTEGER NOT NULL, " +
                "`disposition_notification_requested` INTEGER NOT NULL, " +
                "`bodyUri` TEXT NOT NULL, " +
                "`sync_state` INTEGER NOT NULL, " +
                "`creation_date` INTEGER NOT NULL, " +
                "`enhanced_status_message` TEXT, " +
                "`forwarded_quoted_mailId` TEXT, " +
                "`quoted_quoted_mailId` TEXT, " +
                "`is_html` INTEGER NOT NULL, " +
                "`uuid` TEXT NOT NULL" +
                ")"
        )
        // Both column lists name the same columns in the same order, so each value lands in its
        // own column. Copying id keeps the existing row ids, and SQLite raises the new table's
        // AUTOINCREMENT counter to the largest copied id.
        connection.execSQL(
            "INSERT INTO " +
                "`_new_OutboxMail` " +
                "(`id`," +
                "`account_id`," +
                "`subject`," +
                "`sender`," +
                "`from`," +
                "`preview_text`," +
                "`to`," +
                "`cc`," +
                "`bcc`," +
                "`priority`," +
                "`disposition_notification_requested`," +
                "`bodyUri`," +
                "`sync_state`," +
                "`creation_date`," +
                "`enhanced_status_message`," +
                "`forwarded_quoted_mailId`," +
                "`quoted_quoted_mailId`," +
                "`is_html`," +
                "`uuid`) " +
                "SELECT " +
                "`id`," +
                "`account_id`," +
                "`subject`," +
                "`sender`," +
                "`from`," +
                "`preview_text`," +
                "`to`," +
                "`cc`," +
                "`bcc`," +
                "`priority`," +
                "`disposition_notification_requested`," +
                "`bodyUri`," +
                "`sync_state`," +
                "`creation_date`," +
                "`enhanced_status_message`," +
                "`forwarded_quoted_mailId`," +
                "`quoted_quoted_mailId`," +
                "`is_html`," +
                "`uuid` " +
                "FROM `OutboxMail`"
        )
        // Dropping the old table also discards the two removed columns and their data.
        connection.execSQL("DROP TABLE `OutboxMail`")
        connection.execSQL("ALTER TABLE `_new_OutboxMail` RENAME TO `OutboxMail`")
        // DeletePgpTypeMigration declares no onPostMigrate of its own, so this runs
        // AutoMigrationSpec's default.
        callback.onPostMigrate(connection)
    }
}
