/*
 * Room database whose single table holds tracking events at schema version 4. It exposes the DAO
 * and the manual migrations that a database builder must register to open files with older
 * schemas. The steps from 2 to 3 and from 3 to 4 drop and recreate the table, so every stored
 * event is lost on those upgrades.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

@Database(entities = [TrackingEventEntity::class], version = 4)
internal abstract class TrackingDatabase : RoomDatabase() {
    abstract fun trackingDao(): TrackingDao

    companion object {
        @JvmField
        val ALL_MIGRATIONS: Array<Migration> = arrayOf(
            object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Adds the column under the name accountUid; the next step drops the table, so
                    // this column does not survive.
                    database.execSQL("ALTER TABLE 'tracking_event' ADD COLUMN 'accountUid' TEXT")
                }
            },
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The CREATE statement must match the schema that Room checks for the entity
                    // on open, or the database fails to open.
                    database.execSQL("DROP TABLE 'tracking_event'")
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'tracking_event' (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `payload` TEXT NOT NULL, `accountUuid` TEXT)")
                }
            },
            object : Migration(3, 4) {
                // Repeats the drop-and-recreate step, so any file at version 3 also loses its
                // stored events.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("DROP TABLE 'tracking_event'")
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'tracking_event' (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `payload` TEXT NOT NULL, `accountUuid` TEXT)")
                }
            },
        )
    }
}
