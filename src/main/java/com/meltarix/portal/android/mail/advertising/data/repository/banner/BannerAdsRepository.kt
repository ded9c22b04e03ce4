/*
 * Passes banner ad storage calls on to the DAO, keyed by folder or account, and supplies the
 * current time from TimeRetriever when reading valid ads.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.banner

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData

class BannerAdsRepository(
    val bannerAdDao: BannerAdDao,
    val timeRetriever: TimeRetriever
) {

    /**
     * The DAO call is named for clearing the folder's existing ads and then inserting, so callers
     * pass the folder's complete new list.
     */
    suspend fun insertBannerAds(folderId: String, folderServerId: String, ads: List<BannerAdData>) {
        bannerAdDao.clearExistingBannerAdsAndInsertNewOnes(folderId, folderServerId, ads)
    }

    suspend fun enableFallback(folderId: String) {
        bannerAdDao.enableFallbackOf(folderId)
    }

    /**
     * The banner ads of every account that are a fallback or not yet expired now.
     */
    suspend fun getAllValidBannerAds(): List<BannerAdData> =
        bannerAdDao.getAllValidBannerAds(timeRetriever.currentTimeMillis())

    /**
     * This delete is keyed on the account uuid, not a folder id.
     */
    suspend fun deleteAllBannerAdsForAccount(accountUuid: String) {
        bannerAdDao.deleteByAccountUuid(accountUuid)
    }
}
