/*
 * Upgrades the Identity table from schema version 1 to 2 by rebuilding it. A new table with the
 * version-2 columns is filled from the old one, the old table is dropped, and the new one is
 * renamed into its place. Only after that does the callback's post-migrate step run on the same
 * connection.
 */
package com.meltarix.portal.android.mail.compose.identities

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("RedundantVisibilityModifier", "unused", "UNUSED_VARIABLE", "MaxLineLength", "CanBeVal", "LocalVariableName", "RemoveRedundantQualifierName", "FunctionName", "ClassName", "ktlint:standard:class-naming", "ktlint:standard:function-naming", "KotlinRedundantDiagnosticSuppress")
public class IdentityDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    /**
     * A fresh callback is created with each migration instance and is only invoked after the
     * rename, when Identity already has its new shape.
     */
    public val callback: IdentityDatabase.DeletePgpEnabledMigration = IdentityDatabase.DeletePgpEnabledMigration()

    override fun migrate(connection: SQLiteConnection): Unit {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Identity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `isDefaultSender` INTEGER NOT NULL, `isDefaultReceiver` INTEGER NOT NULL, `type` TEXT NOT NULL, `uri` TEXT NOT NULL, `entryDate` TEXT NOT NULL, `isDeletable` INTEGER NOT NULL, `signature` TEXT)")
        // Copies exactly these eleven columns by name, so every one of them must exist in the old
        // table; any other old column is lost when the old table is dropped.
        connection.execSQL("INSERT INTO `_new_Identity` (`id`,`accountId`,`name`,`email`,`isDefaultSender`,`isDefaultReceiver`,`type`,`uri`,`entryDate`,`isDeletable`,`signature`) SELECT `id`,`accountId`,`name`,`email`,`isDefaultSender`,`isDefaultReceiver`,`type`,`uri`,`entryDate`,`isDeletable`,`signature` FROM `Identity`")
        connection.execSQL("DROP TABLE `Identity`")
        connection.execSQL("ALTER TABLE `_new_Identity` RENAME TO `Identity`")
        callback.onPostMigrate(connection)
    }
}
