/*
 * Clears stored banner ads in the background. clearAll reads every valid ad, deletes all banner
 * ads for each account that had one, and then resets the inbox ad timeout for each account and
 * prefixed folder type it found. The call returns at once, and failures are only logged.
 */
package com.meltarix.portal.android.mail.advertising.domain

import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Deletes all valid (non-expired) banner ads from the database on app start and resets
 * the inbox ad timeout for every affected account and placement.
 */
class BannerAdsCleaner(
    private val bannerAdsRepository: BannerAdsRepository,
    private val adsPreferences: AdsPreferences,
    dispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later clearAll calls
     * still run; the handler logs any throwable that the try block does not catch.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + dispatcher +
            CoroutineExceptionHandler { _, e ->
                Timber.e(e, "BannerAd: uncaught error while clearing banner ads")
            }
    )

    fun clearAll() {
        scope.launch {
            try {
                val validBannerAds = bannerAdsRepository.getAllValidBannerAds()
                // Folder types get a prefix, so INBOX becomes "app_and/INBOX". The set keeps each
                // account and folder pair once, even when several ads share it.
                val accountAndFolderTypes = validBannerAds.map { ad -> ad.accountUuid to "app_and/" + ad.folderType }.toSet()
                val accountUuids = accountAndFolderTypes.map { it.first }.toSet()

                accountUuids.forEach { bannerAdsRepository.deleteAllBannerAdsForAccount(it) }

                accountAndFolderTypes.forEach { (accountUuid, folderTypeNameWithPrefix) ->
                    adsPreferences.resetInboxAdTimeout(accountUuid, folderTypeNameWithPrefix)
                }

                // The logged count is the number of valid ads that were read, not the number of
                // rows deleted.
                Timber.d("BannerAd: cleared %d valid banner ads from database on app start", validBannerAds.size)
            } catch (e: Exception) {
                Timber.e(e, "BannerAd: failed to clear banner ads from database")
            }
        }
    }
}
