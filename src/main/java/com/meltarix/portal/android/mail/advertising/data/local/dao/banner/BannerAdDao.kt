/*
 * Room access to banner ads in the bannerAdData table, stored per account and folder. The
 * @Transaction default methods pair a delete with an insert or an unhide, so a reader never sees a
 * half-done swap. The read queries keep rows with isFallbackEnabled = 1 or a validUntil later than
 * the passed timestamp, and the Flow variant emits again whenever the table changes.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.banner

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerAdDao {

    /**
     * With REPLACE, a row whose key clashes with an existing one overwrites it instead of failing.
     * The returned row ids follow the order of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBannerAds(bannerAds: List<BannerAdData>): List<Long>

    /**
     * Shows the hidden fallback banners of the given parent. Returns the number of rows changed,
     * 0 when the parent has none.
     */
    @Query("UPDATE bannerAdData SET isHidden = 0 WHERE parentAdUuid = :uuid")
    suspend fun enableFallBackFor(uuid: String): Int

    @Query("DELETE FROM bannerAdData WHERE uuid = :uuid")
    suspend fun deleteByUuid(uuid: String)

    @Query("DELETE FROM bannerAdData where accountUuid = :accountUuid")
    suspend fun deleteByAccountUuid(accountUuid: String)

    /**
     * The ad row is deleted first, and then its children with parentAdUuid equal to uuid are
     * unhidden. The result is true when at least one child was unhidden. If the ad has no
     * children, the ad is still deleted and the result is false.
     */
    @Transaction
    suspend fun enableFallbackOf(uuid: String): Boolean { // NOSONAR
        deleteByUuid(uuid)
        return enableFallBackFor(uuid) > 0
    }

    @Delete
    suspend fun deleteAll(bannerAds: List<BannerAdData>)

    /**
     * Only the old rows of this account and folder are deleted, so the account's other folders
     * keep their ads. An empty bannerAds list leaves that folder empty.
     */
    @Transaction
    suspend fun clearExistingBannerAdsAndInsertNewOnes(accountUuid: String, folderName: String, bannerAds: List<BannerAdData>) {
        val oldBannerAds = getAllBannerAdByAccountUuid(accountUuid, folderName)
        deleteAll(oldBannerAds)
        insertBannerAds(bannerAds)
    }

    @Query(
        "SELECT * FROM bannerAdData WHERE accountUuid = :accountUuid AND folderName = :folderName"
    )
    suspend fun getAllBannerAdByAccountUuid(
        accountUuid: String,
        folderName: String
    ): List<BannerAdData>

    @Query(
        "SELECT * FROM bannerAdData WHERE (isFallbackEnabled = 1 OR validUntil > :timestamp)"
    )
    suspend fun getAllValidBannerAds(
        timestamp: Long
    ): List<BannerAdData>

    /**
     * Sorted by id, highest first.
     */
    @Query(
        "SELECT * FROM bannerAdData WHERE (isFallbackEnabled = 1 OR validUntil > :timestamp) AND accountUuid = :accountUuid ORDER BY id DESC"
    )
    fun getAllBannerAdByAccountUuidFlow(
        timestamp: Long,
        accountUuid: String
    ): Flow<List<BannerAdData>>
}
