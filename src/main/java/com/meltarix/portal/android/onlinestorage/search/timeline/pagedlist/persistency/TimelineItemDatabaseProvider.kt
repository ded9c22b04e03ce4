/*
 * Lazily opens one Room database per account and returns its DAO. provideDao builds a database
 * only the first time an AccountId is seen, keeps it in databases and reuses that instance on
 * every later call for the same account.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDao
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDatabase
import java.util.HashMap

class TimelineItemDatabaseProvider(
    val context: Context
) {
    val databases: HashMap<AccountId, TimelineItemDatabase> = HashMap()

    fun provideDao(accountId: AccountId): TimelineItemDao {
        val database = databases.getOrPut(accountId) {
            // An account value of abc yields the file abc_timeline.db, so each account's timeline
            // data lives in its own database file.
            val databaseName = "${accountId.value}_timeline.db"
            Room.databaseBuilder(context, TimelineItemDatabase::class.java, databaseName)
                .addMigrations(TimelineItemDatabase.Migrations.getMigrationFrom1To2(context, accountId))
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .build()
        }

        return database.timelineItemDao()
    }
}
