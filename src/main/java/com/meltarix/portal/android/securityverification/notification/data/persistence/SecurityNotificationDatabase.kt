/*
 * Room database with the single security_notification table at schema version 1 and no exported
 * schema file; securityNotificationDao gives its one DAO.
 */
package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity

@Database(entities = [SecurityNotificationEntity::class], version = 1, exportSchema = false)
abstract class SecurityNotificationDatabase : RoomDatabase() {
    abstract fun securityNotificationDao(): SecurityNotificationDao
}
