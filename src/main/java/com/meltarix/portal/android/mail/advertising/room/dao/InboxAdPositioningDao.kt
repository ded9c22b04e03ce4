package com.meltarix.portal.android.mail.advertising.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.mail.advertising.room.entity.InboxAdPositioningData

/**
 * DAO for inbox advertisement positioning data.
 */
@Dao
interface InboxAdPositioningDao {
    
    /**
     * Inserts or replaces positioning data for a folder and account.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: InboxAdPositioningData)

    /**
     * Inserts or replaces multiple positioning data entries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<InboxAdPositioningData>)

    /**
     * Deletes positioning data for a specific folder and account.
     */
    @Query("DELETE FROM inboxadpositioningdata WHERE folder = :folder AND accountUuid = :accountUuid")
    suspend fun delete(folder: String, accountUuid: String)

    /**
     * Deletes all positioning data for an account.
     */
    @Query("DELETE FROM inboxadpositioningdata WHERE accountUuid = :accountUuid")
    suspend fun deleteAllForAccount(accountUuid: String)

    /**
     * Gets positioning data for a specific folder and account.
     */
    @Query("SELECT * FROM inboxadpositioningdata WHERE folder = :folder AND accountUuid = :accountUuid")
    suspend fun getPositioningData(folder: String, accountUuid: String): InboxAdPositioningData?

    /**
     * Gets all positioning data for an account.
     */
    @Query("SELECT * FROM inboxadpositioningdata WHERE accountUuid = :accountUuid")
    suspend fun getAllPositioningDataForAccount(accountUuid: String): List<InboxAdPositioningData>
}
