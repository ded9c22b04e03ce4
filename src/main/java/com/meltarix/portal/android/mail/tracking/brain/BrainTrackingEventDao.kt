/*
 * Stores queued tracking events per account and drains them. The pop methods read rows, delete
 * exactly those rows by id, then return them keyed by accountId, all in one transaction so no
 * other write lands between the read and the delete. A size query totals an account's stored text.
 */
package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BrainTrackingEventDao {
  @Insert(onConflict = OnConflictStrategy.ABORT)
  suspend fun insert(brainTrackingEvent: BrainTrackingEvent)

  @Delete
  suspend fun delete(brainTrackingEvents: List<BrainTrackingEvent>)

  @Transaction
  @Suppress("SuspendFun")
  suspend fun popEventsForAllUsers(): Map<Long, List<BrainTrackingEvent>> =
      getAllEvents()
          .also { delete(it) }
          .groupBy { it.accountId }

  @Transaction
  @Suppress("SuspendFun")
  suspend fun popEventsForUser(accountId: Long): Map<Long, List<BrainTrackingEvent>> =
      getEventsForUser(accountId)
          .also { delete(it) }
          .let { mapOf(Pair(accountId, it)) }

  @Query("SELECT * FROM BrainTrackingEvent WHERE accountId = :accountId ORDER BY timestamp ASC")
  suspend fun getEventsForUser(accountId: Long): List<BrainTrackingEvent>

  @Query("SELECT * FROM BrainTrackingEvent")
  suspend fun getAllEvents(): List<BrainTrackingEvent>

  /**
   * SUM yields null when the account has no rows.
   */
  @Query("SELECT SUM(LENGTH(section) +  LENGTH(labels)) FROM BrainTrackingEvent WHERE accountId = :accountId")
  suspend fun getCurrentLengthOfSectionsForUser(accountId: Long): Long?
}
