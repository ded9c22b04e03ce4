package com.meltarix.portal.android.mail.advertising.data.repository.banner

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao

class BannerAdsRepository(
    val bannerAdDao: BannerAdDao,
    val timeRetriever: TimeRetriever
) {

    suspend fun insertBannerAds(folderId: String, folderServerId: String, ads: List<BannerAdRecord>) {
        // Replaces the folder's stored banner ads with this list rather than adding to them.
        bannerAdDao.clearExistingBannerAdsAndInsertNewOnes(folderId, folderServerId, ads)
    }

    suspend fun enableFallback(folderId: String) {
        bannerAdDao.enableFallbackOf(folderId)
    }
}
