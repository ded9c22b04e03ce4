/*
 * Declares Room access to the endlessinboxaddata table: inserts that return new row ids, deletes
 * by adId that return how many rows were removed, and reads per folder and account. The reads are
 * sorted by position and skip rows with idDeleted set. The two reads differ only in that the
 * available read also requires inUse = 0.
 */
package com.meltarix.portal.android.mail.advertising.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.mail.advertising.room.entity.inboxad.EndlessInboxAdDataEntity

@Dao
interface EndlessInboxAdDao {
    /**
     * No conflict strategy is given, so Room's default ABORT makes an insert that clashes with an
     * existing key throw.
     */
    @Insert
    suspend fun insertAd(ad: EndlessInboxAdDataEntity): Long

    @Insert
    suspend fun insertAds(ads: List<EndlessInboxAdDataEntity>): List<Long>

    @Query("DELETE FROM endlessinboxaddata WHERE adId = :adId")
    suspend fun deleteByAdId(adId: Long): Int

    @Query("DELETE FROM endlessinboxaddata WHERE adId IN(:adIds)")
    suspend fun deleteByAdIds(adIds: List<Long>): Int

    /**
     * Returns all non-deleted ads for the given folder, regardless of inUse.
     */
    @Query("SELECT * FROM endlessinboxaddata WHERE folderType = :folderType AND accountUuid = :accountUuid AND idDeleted = 0 ORDER BY position")
    suspend fun getAdsByFolderAndAccount(folderType: String, accountUuid: String): List<EndlessInboxAdDataEntity>

    /**
     * Returns non-deleted, unused ads (inUse = 0).
     */
    @Query("SELECT * FROM endlessinboxaddata WHERE folderType = :folderType AND accountUuid = :accountUuid AND idDeleted = 0 AND inUse = 0 ORDER BY position")
    suspend fun getAvailableAdsByFolderAndAccount(folderType: String, accountUuid: String): List<EndlessInboxAdDataEntity>
}
