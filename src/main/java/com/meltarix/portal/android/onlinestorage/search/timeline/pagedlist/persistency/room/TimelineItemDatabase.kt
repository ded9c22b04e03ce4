package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * One database per account holding its timeline items; version 2 dropped the items of version 1.
 */
@Database(entities = [TimelineItem::class], version = 2)
abstract class TimelineItemDatabase : RoomDatabase() {
    abstract fun timelineItemDao(): TimelineItemDao

    object Migrations {
        fun getMigrationFrom1To2(context: Context, accountId: AccountId): Migration =
            MigrationFrom1To2(context, accountId)
    }
}
