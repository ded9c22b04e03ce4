package com.meltarix.portal.android.mail.alertcenter.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The alert center's local data: the unread counters of the accounts and the state of the app's
 * own update alert. Version 2 added the update alert's table.
 */
@Database(
    entities = [AlertCenterUnreadCountEntity::class, AlertCenterUpdateAlertStateEntity::class],
    version = 2,
    exportSchema = false,
)
abstract class AlertCenterDatabase : RoomDatabase() {
    abstract fun alertCenterUnreadCountDao(): AlertCenterUnreadCountDao

    internal abstract fun alertCenterUpdateAlertDao(): AlertCenterLocalAlertsDao

    companion object {
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL(CREATE_ALERT_STATE_TABLE)
            }
        }

        internal const val CREATE_ALERT_STATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `alert_state_table` (`id` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, " +
                "`alertState` TEXT NOT NULL, `targetVersionCode` INTEGER NOT NULL, `creationTimestamp` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
    }
}
