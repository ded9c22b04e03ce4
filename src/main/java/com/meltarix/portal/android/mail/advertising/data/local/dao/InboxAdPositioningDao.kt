/*
 * Declares the Room operations on inboxadpositioningdata rows, each addressed by a folder and
 * account UUID pair. Insert overwrites a conflicting row, the lookup yields null when no row
 * matches, and delete removes that pair's rows.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData

@Dao
public interface InboxAdPositioningDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(data: InboxAdPositioningData)

  @Query("""
        SELECT * FROM inboxadpositioningdata 
        WHERE folder = :folder AND accountUuid = :accountUuid
    """)
  public suspend fun getPositioningData(folder: String, accountUuid: String): InboxAdPositioningData?

  @Query("DELETE FROM inboxadpositioningdata WHERE folder = :folder AND accountUuid = :accountUuid")
  public suspend fun delete(folder: String, accountUuid: String): Unit
}
