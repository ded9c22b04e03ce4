package com.meltarix.portal.android.mail.alertcenter.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The alert center's unread counter of each account, as the server last gave it.
 */
@Dao
interface AlertCenterUnreadCountDao {
    @Query("SELECT * FROM alertCenterUnreadCount_table WHERE accountUuid IN (:accountUuids)")
    fun getUnreadCountsFlow(accountUuids: List<String>): Flow<List<AlertCenterUnreadCountEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnreadCount(entity: AlertCenterUnreadCountEntity)
}
