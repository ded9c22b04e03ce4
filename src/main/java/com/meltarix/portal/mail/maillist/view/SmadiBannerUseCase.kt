/*
 * Chooses the banner ad, if any, that the mail list shows for the current account and folder, and
 * publishes it as a state flow. `initSmadiBannerFlow` first resolves an account, and for ad-free
 * accounts it deletes that account's stored banners and returns. Otherwise each emission of the
 * restarter rebuilds a pipeline. That pipeline combines the account's stored banners with the
 * folder flow, clears loaded views for banners no longer listed, and filters by folder and enabled
 * ad type. The first visible result is published if the placement checks let it through.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.constants.toAdFolderName
import com.meltarix.portal.android.mail.advertising.presentation.banner.LoadedBannerProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SmadiBannerUseCase internal constructor(
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val bannerAdsRepository: BannerAdsRepository,
    private val loadedBannerProvider: LoadedBannerProvider,
    private val mailListModuleAdapter: MailListModuleAdapter,
) {

    internal val _smadiBannerAd = MutableStateFlow<BannerAdData?>(null)
    val smadiBannerAd: StateFlow<BannerAdData?> = _smadiBannerAd.asStateFlow()
    /**
     * Holds the union of uuids returned by the two clear calls for the latest banner list; each
     * update replaces the set rather than adding to it.
     */
    private val _deletedBannersUuid = MutableStateFlow<Set<String>>(emptySet())
    val deletedBannersUuid = _deletedBannersUuid.asStateFlow()

    /**
     * Replay of one, seeded with Unit, lets the collector at 48 start at once; a later emission
     * cancels the running pipeline and builds a new one.
     */
    internal val flowRestarter = MutableSharedFlow<Unit>(replay = 1).apply {
        tryEmit(Unit)
    }

    /**
     * Unless the ad-free branch returns, this suspends for as long as the caller's scope lives,
     * because collecting a shared flow never completes.
     */
    suspend fun initSmadiBannerFlow(accountUuid: String?, folderTypeFlow: Flow<FolderType>) {
        // The fallback can still be null; a null account then yields an empty banner list and a
        // null banner.
        val accountUuid = accountUuid ?: mailListModuleAdapter.getDefaultAccountUuidIfNoPremiumOrMissingConsent()
        val isAdFreeAccount = mailListModuleAdapter.isAdFreeAccount()
        if (isAdFreeAccount) {
            accountUuid?.let { bannerAdsRepository.bannerAdDao.deleteByAccountUuid(it) }
            _smadiBannerAd.value = null
            return
        }
        flowRestarter.collectLatest {
            // Kept only so the log at 96 can show the latest folder.
            var folderType: FolderType? = null
            val bannerAdsFlow = if (accountUuid == null) {
                flowOf(emptyList<BannerAdData>())
            } else {
                // The current time is read once per restart, so the query argument stays fixed
                // until the restarter emits again.
                bannerAdsRepository.bannerAdDao.getAllBannerAdByAccountUuidFlow(System.currentTimeMillis(), accountUuid)
                    .distinctUntilChanged()
            }
            combine(
                bannerAdsFlow,
                folderTypeFlow
            ) { bannerAds, currentFolderType ->
                folderType = currentFolderType
                if (accountUuid == null) {
                    Timber.d("consumeAdBanners: accountUuid is null, returning empty list")
                    return@combine emptyList<BannerAdData>()
                }
                val isSmadiHtmlBannerEnabled = featureManagerModuleAdapter.isSmadiHtmlBannerEnabled(accountUuid)
                val isSmadiGoogleBannerEnabled = featureManagerModuleAdapter.isSmadiGoogleBannerEnabled(accountUuid)
                Timber.d(
                    "isSmadiBannerEnabled: html = $isSmadiHtmlBannerEnabled, google = $isSmadiGoogleBannerEnabled, " +
                        "and bannerAds = ${bannerAds.size} and folder = ${currentFolderType.toFolderName()}"
                )
                val bannerUuids = bannerAds.map { it.uuid }
                _deletedBannersUuid.update {
                    // Both view caches are cleared on the main dispatcher, keeping only views
                    // whose uuid is still in the list.
                    loadedBannerProvider.clearWebViewIfNotIn(bannerUuids, Dispatchers.Main) +
                        loadedBannerProvider.clearGoogleAdViewIfNotIn(bannerUuids, Dispatchers.Main)
                }
                bannerAds
                    .filter { it.folderType == currentFolderType.toAdFolderName() }
                    .filter {
                        (isSmadiHtmlBannerEnabled && it.adType == "html") ||
                            (isSmadiGoogleBannerEnabled && it.adType == "google")
                    }
            }.collectLatest { bannersPerFolder ->
                val bannerAdData = bannersPerFolder.firstOrNull { !it.isHidden }
                // The combined list is already empty for a null account, so this just publishes
                // null.
                if (accountUuid == null) {
                    _smadiBannerAd.value = null
                    return@collectLatest
                }
                // A folder that is not a placement folder skips the placement check and publishes
                // the banner unchanged; only a placement folder whose placement is disallowed
                // clears it.
                val isFolderAllowed = mailListModuleAdapter.isAdPlacementFolder(accountUuid, bannerAdData?.folderType.orEmpty())
                if (isFolderAllowed) {
                    val isAllowedPlacement = mailListModuleAdapter.isAdPlacementAllowed(accountUuid, bannerAdData?.folderType.orEmpty())
                    if (!isAllowedPlacement) {
                        _smadiBannerAd.value = null
                        return@collectLatest
                    }
                }
                Timber.d("isSmadiBannerEnabled: the bannerAd for $folderType = $bannerAdData")
                _smadiBannerAd.value = bannerAdData
            }
        }
        return
    }
}
