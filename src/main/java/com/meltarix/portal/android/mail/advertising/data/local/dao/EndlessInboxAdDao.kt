package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataWithImagesResult

@Dao
interface EndlessInboxAdDao {

    /**
     * A row with the same primary key replaces the stored one instead of failing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAd(ad: EndlessInboxAdDataEntity)

    @Delete
    suspend fun delete(advertising: EndlessInboxAdDataEntity)

    @Update
    suspend fun update(advertising: EndlessInboxAdDataEntity)

    @Query(
        "UPDATE endlessinboxads SET adPositionInList = :newPosition " +
            "WHERE uuid = :uuid"
    )
    suspend fun updatePosition(uuid: String?, newPosition: Int)

    /**
     * Only flags the row; deleteExpiredForAllEndlessAds removes it later.
     */
    @Query("UPDATE endlessinboxads SET isMarkedAsDeleted = 1 WHERE uuid=:uuidToDelete")
    suspend fun markEndlessIbaAsDeletedByUuid(uuidToDelete: String)

    /**
     * The less-than check lets the timestamp only move forward, so an equal or older time changes
     * nothing.
     */
    @Query(
        "UPDATE endlessinboxads SET adDisplayedTimestampInMillis = :currentTimestamp " +
            "WHERE uuid = :uuid AND adDisplayedTimestampInMillis < :currentTimestamp"
    )
    suspend fun markEndlessInboxAdDisplayedIfDue(uuid: String?, currentTimestamp: Long)

    /**
     * Limited to one account and folder. Flagged rows are skipped here and left for
     * deleteExpiredForAllEndlessAds.
     */
    @Query("DELETE FROM endlessinboxads WHERE accountUuid = :accountUuid AND folder = :folder AND validUntilInMillis < :currentTimestampInMillis AND isMarkedAsDeleted = 0")
    suspend fun deleteExpiredEndlessAdsByAccountUuidAndFolder(
        accountUuid: String?,
        folder: String?,
        currentTimestampInMillis: Long
    )

    /**
     * Removes expired or flagged rows, but keeps every row whose uuid is named in another row's
     * fallBackUuid.
     */
    @Query("DELETE FROM endlessinboxads WHERE (validUntilInMillis < :currentTimestampInMillis OR isMarkedAsDeleted = 1) AND NOT EXISTS (SELECT 1 FROM endlessinboxads fb WHERE fb.fallBackUuid = endlessinboxads.uuid)")
    suspend fun deleteExpiredForAllEndlessAds(currentTimestampInMillis: Long)

    @Transaction
    @Query("SELECT * FROM endlessinboxads WHERE fallBackUuid = :uuid")
    suspend fun getFallBackFor(uuid: String): EndlessInboxAdDataWithImagesResult?

    @Query("UPDATE endlessinboxads SET pgaAspectRatio = :aspectRatio WHERE uuid = :uuid")
    suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float)

    /**
     * A row whose validUntilInMillis equals the current time is neither returned here nor deleted
     * by the expiry queries. In SQL, a null in notAvailableUuids makes NOT IN never true, so
     * nothing is returned.
     */
    @Query("SELECT * FROM endlessinboxads WHERE accountUuid = :accountUuid AND folder = :folder AND validUntilInMillis > :currentTimestampInMillis AND uuid NOT IN (:notAvailableUuids) AND isMarkedAsDeleted = 0 ORDER BY adPositionInList ASC")
    suspend fun getAvailableAdsByFolderAndAccount(
        accountUuid: String?,
        folder: String?,
        notAvailableUuids: List<String?>?,
        currentTimestampInMillis: Long
    ): List<EndlessInboxAdDataWithImagesResult?>?

    @Query("SELECT * FROM endlessinboxads WHERE uuid NOT IN (SELECT fallBackUuid FROM endlessinboxads) AND isMarkedAsDeleted = 0")
    suspend fun getAllEndlessIbaUuids(): List<EndlessInboxAdDataWithImagesResult?>?

    @Query("SELECT * FROM endlessinboxads WHERE uuid = :uuid")
    suspend fun getEndlessInboxAdByUuid(uuid: String?): EndlessInboxAdDataWithImagesResult?

    @Query("DELETE FROM endlessinboxads")
    suspend fun deleteAllMessages()

    /**
     * Returns the count of changed rows, which is zero when no row has this uuid.
     */
    @Query("UPDATE endlessinboxads SET disableFallback = 1 WHERE uuid = :uuid")
    suspend fun enableFallBackFor(uuid: String): Int

    // Deletes the ad and, when its fallback could be activated, returns that fallback.
    @Transaction
    suspend fun enableFallbackOf(entity: EndlessInboxAdDataEntity): EndlessInboxAdDataWithImagesResult? {
        delete(entity)
        val updatedRows = enableFallBackFor(entity.uuid)
        if (updatedRows > 0) {
            return getFallBackFor(entity.uuid)
        }
        return null
    }
}
