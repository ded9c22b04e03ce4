/*
 * Declares the Room queries on the security_notification table. They insert or replace one
 * notification, delete every row of a clientId, and read the newest row of a clientId whose
 * insertedDate is at or after a given value.
 */
package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity

@Dao
abstract class SecurityNotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveSecurityNotification(notification: SecurityNotificationEntity)

    @Query("DELETE FROM security_notification WHERE clientId = :clientId")
    abstract suspend fun deleteNotificationsByClientId(clientId: String)

    /**
     * Sorting by insertedDate descending with LIMIT 1 keeps only the newest match. When two rows
     * share that insertedDate, SQLite decides which one is returned.
     */
    @Query("SELECT * FROM security_notification WHERE clientId = :clientId AND insertedDate >= :minInsertedDate ORDER BY insertedDate DESC LIMIT 1")
    abstract suspend fun getLastNotificationSince(clientId: String, minInsertedDate: Long): SecurityNotificationEntity?
}
