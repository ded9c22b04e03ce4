package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity

@Dao
interface EndlessInboxAdDao {

    /**
     * A row with the same primary key replaces the stored one instead of failing. Returns the row id.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAd(entity: EndlessInboxAdDataEntity): Long

    @Delete
    suspend fun delete(entity: EndlessInboxAdDataEntity)

    @Update
    suspend fun update(entity: EndlessInboxAdDataEntity)

    @Query("UPDATE endlessinboxaddata SET position = :position WHERE uuid = :uuid")
    suspend fun updatePosition(uuid: String, position: Int): Int

    /**
     * Only flags the row; deleteExpiredForAllEndlessAds removes it later.
     */
    @Query("UPDATE endlessinboxaddata SET idDeleted = 1 WHERE uuid = :uuid")
    suspend fun markEndlessIbaAsDeletedByUuid(uuid: String?)

    /**
     * Sets lastTracked to now only when the last tracking is more than a day old, so
     * an ad is counted once a day. Returns the number of changed rows.
     */
    @Query("UPDATE endlessinboxaddata SET lastTracked = :displayedTime WHERE uuid = :uuid AND (lastTracked + 86400000) < :displayedTime")
    suspend fun markEndlessInboxAdDisplayedIfDue(uuid: String, displayedTime: Long): Int

    /**
     * Limited to one account and folder.
     */
    @Query("DELETE FROM endlessinboxaddata where accountUuid = :accountUuid AND folderType = :folderType AND expiresAt <= :expirationPeriod")
    suspend fun deleteExpiredEndlessAdsByAccountUuidAndFolder(
        accountUuid: String,
        folderType: String,
        expirationPeriod: Long
    )

    /**
     * Removes expired or flagged rows.
     */
    @Query("DELETE FROM endlessinboxaddata where idDeleted = 1 OR expiresAt <= :expirationPeriod")
    suspend fun deleteExpiredForAllEndlessAds(expirationPeriod: Long)

    @Query("SELECT * FROM endlessinboxaddata WHERE parentAdUuid = :parentAdUuid LIMIT 1")
    suspend fun getFallBackFor(parentAdUuid: String): EndlessInboxAdDataEntity?

    @Query("UPDATE endlessinboxaddata SET pgaAspectRatio = :pgaAspectRatio WHERE uuid = :uuid")
    suspend fun updatePgaAspectRatio(uuid: String, pgaAspectRatio: Float): Int

    /**
     * A row whose expiresAt equals currentTimeMillis is not returned.
     */
    @Query("SELECT * FROM endlessinboxaddata WHERE accountUuid = :accountUuid AND folderType = :folderName AND uuid NOT IN (:excludeUuids) AND isHidden = 0 AND idDeleted = 0 AND expiresAt > :currentTimeMillis ORDER BY insertTimestamp")
    suspend fun getAvailableAdsByFolderAndAccount(
        accountUuid: String,
        folderName: String,
        excludeUuids: List<String>,
        currentTimeMillis: Long
    ): List<EndlessInboxAdDataEntity>

    @Query("SELECT uuid FROM endlessinboxaddata")
    suspend fun getAllEndlessIbaUuids(): List<String>

    @Query("SELECT * FROM endlessinboxaddata WHERE uuid = :uuid LIMIT 1")
    suspend fun getEndlessInboxAdByUuid(uuid: String?): EndlessInboxAdDataEntity?

    @Query("DELETE FROM endlessinboxaddata")
    suspend fun deleteAllMessages()

    /**
     * Shows the hidden fallback ads of the given parent. Returns the count of changed rows, which
     * is zero when the parent has none.
     */
    @Query("UPDATE endlessinboxaddata SET isHidden = 0 WHERE parentAdUuid = :parentAdUuid")
    suspend fun enableFallBackFor(parentAdUuid: String): Int

    // Deletes the ad and, when its fallback could be activated, returns that fallback.
    @Transaction
    suspend fun enableFallbackOf(parentInboxAdData: EndlessInboxAdDataEntity): EndlessInboxAdDataEntity? {
        delete(parentInboxAdData)
        val updatedRows = enableFallBackFor(parentInboxAdData.uuid)
        if (updatedRows > 0) {
            return getFallBackFor(parentInboxAdData.uuid)
        }
        return null
    }
}
