package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Keeps the AppMon events that could not be sent yet.
 */
@Database(entities = [MonitoringEntity::class, ErrorEntity::class, MeasurementEntity::class], version = 2)
@TypeConverters(MapTypeConverter::class)
abstract class AppMonRoomDatabase : RoomDatabase() {
    abstract fun appMonEntityDao(): AppMonEntityDao
}
