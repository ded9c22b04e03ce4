/*
 * Room access to the tracking_event table. Events are inserted one at a time and read oldest first
 * by id, either per account with a limit or as a flow of all rows, and are removed by entity, by
 * age or by a cap on count.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import kotlinx.coroutines.flow.Flow

@Dao
internal interface TrackingDao {
    @Insert
    suspend fun insert(trackingEventEntity: TrackingEventEntity): Long

    @Query("select DISTINCT(accountUuid) from tracking_event")
    suspend fun getAccountsWithEvents(): List<String?>

    @Delete
    suspend fun delete(events: List<TrackingEventEntity>)

    @Query("select * from tracking_event order by id asc")
    fun getAllTrackingEventsFlow(): Flow<List<TrackingEventEntity>>

    @Query("select * from tracking_event where accountUuid = :accountUuid order by id asc limit :limit")
    suspend fun getTrackingEvents(accountUuid: String?, limit: Int): List<TrackingEventEntity>

    @Query("delete from tracking_event where createdAt < :timestamp")
    suspend fun deleteEventsOlderThan(timestamp: Long)

    /**
     * Sorts newest first and skips the newest :count rows; LIMIT -1 means no limit in SQLite, so
     * every older row goes, e.g. count 500 with 520 rows deletes the 20 lowest ids.
     */
    @Query("delete from tracking_event where id IN ( select id from tracking_event order by id desc limit -1 offset :count )")
    suspend fun deleteEventsMoreThan(count: Int)

    /**
     * Expired rows are removed first, so the count cap applies only to events within the age
     * limit.
     */
    suspend fun cleanUp(maxEventsCountToStore: Int, expiredCutoffTimeStamp: Long) {
        deleteEventsOlderThan(expiredCutoffTimeStamp)
        deleteEventsMoreThan(maxEventsCountToStore)
    }
}
