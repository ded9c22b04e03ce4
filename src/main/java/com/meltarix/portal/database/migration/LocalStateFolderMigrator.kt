/*
 * Copies each folder's local state (sync flag, sorting path and last visit date) for one account
 * from the old content-provider folder table into the folder repository. It then refreshes the app
 * widgets, marks the account as migrated and removes the old data. The only public method is
 * migrate. It returns at once when account.isDbMigratedToRoom is already set, so calls after a
 * saved run do nothing. getOldDBFolderCursor supplies the rows, and the three cleanup helpers run
 * only after the flag has been saved.
 */
package com.meltarix.portal.database.migration

import android.app.Application
import android.database.Cursor
import android.database.SQLException
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.MailProvider
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.BodyFileHelper
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.entity.EntityConverterHelper
import com.meltarix.portal.ui.appwidget.AppWidgetProvider
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import org.apache.commons.io.FileUtils
import timber.log.Timber

class LocalStateFolderMigrator(private val appContext: Application,
                               private val preferences: Preferences,
                               private val folderRepository: FolderRepository,
                               private val appWidgetDatabase: AppWidgetDatabase) {

    fun migrate(account: Account) {
        if (account.isDbMigratedToRoom) return

        Timber.d("Migration is started")
        // A null cursor skips the copy loop, but the widget migration, flag save and cleanup below
        // still run. The cursor is null when the old table is missing and the query's SQLException
        // was caught. use closes the cursor even if a row read throws.
        getOldDBFolderCursor(appContext, account.id)
            ?.use { cursor ->
                Timber.d("Cursor size is ${cursor.count}")
                while (cursor.moveToNext()) {
                    // The !! throws when the type column is null. That aborts the whole migration
                    // before the flag is saved, so the next call starts again from the first row.
                    val type = EntityConverterHelper.readBoxedInt(cursor, "type")!!

                    // Virtual folders are identified by their type, real folders by their uid
                    if (FolderTypes.isVirtualFolderType(type)) {
                        folderRepository.updateLocalState(account.uuid,
                                type,
                                EntityConverterHelper.readBoolean(cursor, "is_sync_enabled"),
                                EntityConverterHelper.readStringNonNull(cursor, "sorting_path"),
                                EntityConverterHelper.readLong(cursor, "last_visit_date"))
                        Timber.d("UpdateLocalState is called for VirtualFolder, type: $type")
                    } else {
                        folderRepository.updateLocalState(account.uuid,
                                EntityConverterHelper.readStringNonNull(cursor, "uid"),
                                EntityConverterHelper.readBoolean(cursor, "is_sync_enabled"),
                                EntityConverterHelper.readStringNonNull(cursor, "sorting_path"),
                                EntityConverterHelper.readLong(cursor, "last_visit_date"))
                        // The uid is read from the cursor a second time only for the log message.
                        // The cursor has not moved, so it is the same value that was passed above.
                        Timber.d("UpdateLocalState is called for Folder: ${EntityConverterHelper.readStringNonNull(cursor, "uid")}")
                    }
                }
            }

        // Widget data is migrated before both widget providers get a full-refresh broadcast, so
        // the widgets reload against the migrated data.
        appWidgetDatabase.migrateAfterMaiDbMigration()
        appContext.sendBroadcast(AppWidgetProvider.getCompleteRefreshBroadcastIntent(appContext))
        appContext.sendBroadcast(CompactAppWidgetProvider.getCompleteRefreshBroadcastIntent(appContext))

        // The flag is persisted before the old data is deleted. If a deletion step throws
        // afterwards, the guard at the top still stops the row copy from running again on the next
        // call.
        account.isDbMigratedToRoom = true
        account.save(preferences, false)

        deleteOldMailBodyFiles()

        deleteOldUnusedMailDb()

        clearRowsFromOldMailDbTables(account.id)
    }

    /**
     * Removes only this account's rows, matched by account_id, from both the old mail table and
     * the old folder table through the provider. Other accounts' rows stay until their own
     * migration runs.
     */
    private fun clearRowsFromOldMailDbTables(accountId: Long) {
        appContext.contentResolver.delete(
                MailProvider.getMailUri(appContext),
                "account_id = ?",
                arrayOf(accountId.toString()))

        appContext.contentResolver.delete(
                MailProvider.getFolderUri(appContext),
                "account_id = ?",
                arrayOf(accountId.toString()))
    }

    private fun getOldDBFolderCursor(appContext: Application, accountId: Long): Cursor? {
        val resolver = appContext.contentResolver

        // The query asks for the five columns that migrate reads, filtered by account id. A
        // SQLException from a missing table becomes null. The resolver's own null result is passed
        // through unchanged.
        return try {
            resolver.query(MailProvider.getFolderUri(appContext),
                    arrayOf("uid",
                            "is_sync_enabled",
                            "sorting_path",
                            "last_visit_date",
                            "type"),
                    "account_id = ?",
                    arrayOf(accountId.toString()),
                    null)

        } catch (e: SQLException) {
            Timber.d("Old database table doesn't exist, migration is skipped")
            null
        }
    }

    private fun deleteOldMailBodyFiles() {
        // deleteQuietly removes the directory recursively and swallows errors, including a missing
        // directory, so cleanup never stops migrate.
        FileUtils.deleteQuietly(BodyFileHelper.getOldMailBodyDirectory(appContext))
    }

    private fun deleteOldUnusedMailDb() {
        if (appContext.getDatabasePath("mail_room").exists()) {
            appContext.deleteDatabase("mail_room")
        }
    }
}
