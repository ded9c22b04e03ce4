/*
 * Declares the Room database for outbox mails and their attachments at schema version 4, with each
 * earlier version reaching it through automatic migrations.
 */
package com.meltarix.portal.android.mail.outboxsync

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail

/**
 * Steps 1→2 and 2→3 need no spec. Step 3→4 drops two OutboxMail columns, so it needs
 * DeletePgpTypeMigration to say which ones.
 */
@Database(
    entities = [
        OutboxMail::class,
        OutboxAttachment::class
    ],
    version = 4,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4, spec = OutboxDatabase.DeletePgpTypeMigration::class)
    ]
)
abstract class OutboxDatabase : RoomDatabase() {

    abstract fun outboxDao(): OutboxDao

    abstract fun attachmentDao(): OutboxAttachmentDao

    /**
     * Each annotation names one column to remove; the table is rebuilt without them, as the 3→4
     * migration class shows.
     */
    @DeleteColumn(tableName = "OutboxMail", columnName = "pgpKeysAppendableToBody")
    @DeleteColumn(tableName = "OutboxMail", columnName = "pgpKeysAppendedToBody")
    class DeletePgpTypeMigration : AutoMigrationSpec
}
