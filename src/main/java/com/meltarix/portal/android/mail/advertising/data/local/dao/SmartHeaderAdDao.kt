/*
 * Declares Room operations on smart header ad rows: an insert that replaces conflicts and returns
 * a row id, lookups, deletions, and display tracking that sets or clears isDisplayed and
 * lastTrackedAt.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for smart header ad.
 */
@Dao
public interface SmartHeaderAdDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAd(ad: SmartHeaderAdEntity): Long

  @Query("SELECT * FROM smartheaderads WHERE id = :id")
  public suspend fun getAdById(id: Long): SmartHeaderAdEntity?

  @Query("DELETE FROM smartheaderads")
  public suspend fun deleteAllMessages(): Unit

  @Query("DELETE FROM smartheaderads WHERE mailSenderId = :mailSenderId")
  public suspend fun deleteByMailSenderId(mailSenderId: String): Unit

  @Query("""
        SELECT * FROM smartheaderads 
        WHERE id = :id AND mailSenderId = :mailSenderId
        LIMIT 1
    """)
  /**
   * Returns a Flow instead of suspending, so collectors receive the matching row, or null, again
   * as the table changes.
   */
  public fun getValidAdByMailSenderId(id: Long, mailSenderId: String): Flow<SmartHeaderAdEntity?>

  @Query("""
        UPDATE smartheaderads 
        SET isDisplayed = 1, lastTrackedAt = :displayedTime 
        WHERE id = :adId AND isDisplayed = 0
    """)
  /**
   * Only rows with isDisplayed = 0 are updated. The returned count is therefore 0 when the ad is
   * already marked or no row has that id.
   */
  public suspend fun markSmartHeaderAdDisplayedIfDue(adId: Long, displayedTime: Long): Int

  @Query("""
        UPDATE smartheaderads 
        SET isDisplayed = 0, lastTrackedAt = 0 
        WHERE id = :adId
    """)
  public suspend fun resetSmartHeaderAdDisplayTracking(adId: Long): Int
}
