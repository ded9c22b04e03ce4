/*
 * Migrates the Room database from version 1 to 2 by dropping the timeline table and creating it
 * again empty with the new schema. It then removes every TimelineSyncStore key from the account's
 * timeline preferences, so no sync state from the dropped rows stays behind.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import android.content.Context

import androidx.core.content.edit
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class MigrationFrom1To2(private val context: Context, private val accountId: AccountId) : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `timeline_items`")
        // Deleting every row of sqlite_sequence resets the AUTOINCREMENT counters of all tables,
        // so ids in the new table start again from 1.
        database.execSQL("DELETE FROM `sqlite_sequence`")
        // The columns must match what Room expects for TimelineItem and its embedded
        // TimelineResource, or Room's schema check fails after the migration.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `timeline_items` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`day` INTEGER NOT NULL, " +
                "`resourceId` INTEGER, " +
                "`name` TEXT, " +
                "`mimeType` INTEGER, " +
                "`eTag` TEXT, " +
                "`thumbnailUri` TEXT, " +
                "`creationMillis` INTEGER, " +
                "`parentResourceId` INTEGER, " +
                "`description` TEXT)"
        )
        // The index name matches the one Room derives from the entity's Index on day.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_items_day` ON `timeline_items` (`day`)")
        // The core-ktx edit block applies its removals together when it ends.
        ModuleSharedPrefsRegistry.getAccountTimelinePrefs(context, accountId).edit {
            TimelineSyncStore.PrefKeys.values().forEach {
                remove(it.value)
            }
        }
    }
}
