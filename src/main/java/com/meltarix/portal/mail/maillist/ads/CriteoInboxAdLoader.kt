/*
 * Loads Criteo native ads for the inbox ad rows stored in Room, caches each received ad in
 * LoadedPibaProvider and signals subscribers through a shared flow. preloadAds starts one job per
 * account that collects the account's Criteo rows, picks those still needing a load and starts a
 * CriteoNativeLoader for each. Loader callbacks move into the scope to cache the ad, enable a
 * fallback on failure or track a click. The provider's loading and loaded maps are the shared
 * state that stops a uuid from being loaded twice. The image loader set in init stores aspect
 * ratios for product media.
 */
package com.meltarix.portal.mail.maillist.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.criteo.publisher.CriteoErrorCode
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeAdListener
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.advancednative.CriteoNativeRenderer
import com.criteo.publisher.advancednative.RendererHelper
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.mail.commons.ads.CriteoBidProvider
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider
import com.meltarix.portal.android.mail.commons.ads.PreBiddingAdType
import com.meltarix.portal.android.mail.commons.ads.getValidBid
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import dagger.Reusable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Reusable
class CriteoInboxAdLoader(
    private val moduleAdapter: MailListModuleAdapter,
    private val timeRetriever: TimeRetriever,
    private val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val dispatcher: CoroutineDispatcher,
    private val productMediaHelper: CriteoProductMediaHelper,
    private val loadedPibaProvider: LoadedPibaProvider,
    criteoWrapper: CriteoWrapper
) : InboxAdLoader {

    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    /**
     * Logs any uncaught failure of a coroutine launched in scope instead of crashing; with the
     * SupervisorJob one failed child does not cancel the scope or its other children.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, "Unable to load PIBA in CriteoInboxAdLoader")
    }
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    /**
     * A renderer is required by CriteoNativeLoader, but here the ad is only cached, so it creates
     * an empty View and draws nothing.
     */
    private val criteoNativeRenderer = object : CriteoNativeRenderer {
        override fun createNativeView(context: Context, parent: ViewGroup?): View = View(context)

        override fun renderNativeView(helper: RendererHelper, nativeView: View, nativeAd: CriteoNativeAd) = Unit
    }
    private val nativeLoadersList = mutableListOf<CriteoNativeLoader>()
    /**
     * Holds one preload job per account id so a newer preload request can cancel the older one.
     */
    private val preloadJobs = mutableMapOf<Long, Job>()

    init {
        // Maps the image URL back to an ad uuid through productMediaHelper; known URLs get their
        // aspect ratio saved asynchronously, while unknown ones are only logged.
        criteoWrapper.setImageLoader(CriteoImageLoader { aspectRatio: Float, url: String ->
            productMediaHelper.getUUID(url)?.let { uuid ->
                scope.launch {
                    saveAspectRatio(uuid, aspectRatio)
                }
            } ?: Timber.d("Return from criteoWrapper.setImageLoader as uuid is null")
        })
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance. One extra buffer slot with
         * DROP_OLDEST means tryEmit never suspends and a burst of signals collapses into one
         * pending value; there is no replay, so late subscribers miss earlier signals.
         */
        private val onAdLoadedProcessor =
            MutableSharedFlow<AdLoadFinished>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /**
         * Fifteen minutes is 900000 ms, added to the current time in getCriteoAdExpiryTime.
         */
        val CRITEO_IBA_EXPIRY_TIME: Long = TimeUnit.MINUTES.toMillis(15)

        const val CRITEO_PUBLISHER_ID = "YOUR_CRITEO_PUBLISHER_ID"
    }

    /**
     * Emits the account's Criteo rows keyed by uuid, skipping consecutive identical lists; if two
     * rows share a uuid, associateBy keeps the last one.
     */
    private fun getValidCriteoAdsFromDB(accountUuid: String): Flow<Map<String, LoadedPibaProvider.CriteoAdData>> =
        inboxAdDao.getAllInboxAdByAccountUuidFlow(accountUuid, MessageType.CRITEO.text)
            .distinctUntilChanged()
            .map { list ->
                list.associateBy({ it.uuid }, { loadedPibaProvider.toCriteoAdData(it) })
            }

    override fun subscribe(): Flow<AdLoadFinished> {
        return onAdLoadedProcessor
    }

    override fun preloadAds(
        accountId: Long,
        lastAdPositionToLoad: Int,
        folderType: FolderType,
        inboxAdClickTracker: InboxAdClickTracker
    ) {
        // Cancelling the old job also stops its collectLatest, so only the newest position limit
        // and folder for an account are acted on.
        preloadJobs[accountId]?.cancel()
        preloadJobs[accountId] = scope.launch {
            val accountUUID = moduleAdapter.getAccountUUID(accountId)
            preloadCriteoAds(accountUUID, folderType, lastAdPositionToLoad, inboxAdClickTracker)
        }
    }

    private suspend fun preloadCriteoAds(
        accountUuid: String,
        folderType: FolderType,
        lastAdPositionToLoad: Int,
        inboxAdClickTracker: InboxAdClickTracker
    ) {
        // A blank account uuid ends the preload before any DAO query.
        if (accountUuid.isBlank()) {
            Timber.d("Return from preloadCriteoAds because accountUuid is blank"); return
        }

        // Each new DAO emission cancels the block still handling the previous one. Each emission
        // keeps its own counter.
        getValidCriteoAdsFromDB(accountUuid)
            .collectLatest { criteoAdsMap ->
                var adsPreloadedCount = 0
                // Holds the entries to load, not a number: each must be neither loading, expired
                // nor already loaded, and must sit within the position limit in the requested
                // folder. With lastAdPositionToLoad 5, rows at positions 3 and 8 leave only the
                // first.
                val expectedAdsCount = criteoAdsMap.asSequence()
                    .filterNot { isLoadingAd(it.key) }
                    .filterNot { it.value.isExpired() }
                    .filterNot { loadedPibaProvider.loadedCriteoAds.containsKey(it.key) }
                    .filter { it.value.position <= lastAdPositionToLoad }
                    .filter { it.value.folder == loadedPibaProvider.toFolderString(folderType) }
                    .toSet()
                expectedAdsCount.forEach { (uuid, criteoAdData) ->
                    loadCriteoAd(
                        accountUuid,
                        uuid,
                        criteoAdData.adUnitId,
                        criteoAdData.folder,
                        criteoAdData.position,
                        inboxAdClickTracker
                    ) {
                        // The counter is captured by each callback, so with two expected ads the
                        // signal fires on the second success. Failures never call this callback,
                        // and an empty set emits nothing from here.
                        adsPreloadedCount++
                        Timber.v("CriteoAd loaded")
                        if (adsPreloadedCount >= expectedAdsCount.size) {
                            Timber.v("Enough ads loaded -> Call onAdLoadedProcessor.onNext")
                            onAdLoadedProcessor.tryEmit(AdLoadFinished)
                        }
                    }
                }
            }
    }

    /**
     * Missing cache entries count as not ready.
     */
    override fun isAdReady(uuid: String, adUnitId: String): Boolean {
        return loadedPibaProvider.getCriteoAd(uuid)?.isPreloaded(adUnitId) ?: false
    }

    override fun isLoadingAd(uuid: String): Boolean {
        return loadedPibaProvider.loadingCriteoAds.containsKey(uuid)
    }

    /**
     * Returns the cached ad only while it is loaded and not expired; otherwise null.
     */
    fun getCached(uuid: String): CriteoNativeAd? {
        if (loadedPibaProvider.loadedCriteoAds.containsKey(uuid) && loadedPibaProvider.getCriteoAd(uuid)!!
                .isNotExpired()
        ) {
            return loadedPibaProvider.getCriteoAd(uuid)!!.unifiedNativeAd
        }
        return null
    }

    fun addProductMediaLoadedListener(uuid: String, listener: () -> Unit) {
        productMediaHelper.registerLoadedListener(uuid, listener)
    }

    private fun loadCriteoAd(
        accountUuid: String,
        uuid: String,
        adUnitId: String,
        folder: String,
        position: Int,
        inboxAdClickTracker: InboxAdClickTracker,
        criteoInboxAdLoaded: (CriteoNativeAd) -> Unit
    ) {
        // Registering the uuid as loading before the request starts makes later preload passes and
        // repeated calls skip it until it succeeds or fails.
        if(!isLoadingAd(uuid) && !loadedPibaProvider.loadedCriteoAds.containsKey(uuid)){
            loadedPibaProvider.addLoadingCriteoAds(uuid, criteoInboxAdLoaded)
            CriteoNativeLoader(
                NativeAdUnit(adUnitId),
                object : CriteoNativeAdListener {
                    override fun onAdReceived(nativeAd: CriteoNativeAd) {
                        scope.launch {
                            cacheCriteoAdData(nativeAd, uuid, adUnitId, folder, position)
                        }
                    }

                    override fun onAdFailedToReceive(errorCode: CriteoErrorCode) {
                        super.onAdFailedToReceive(errorCode)
                        scope.launch {
                            handleOnAdFailedToLoad(uuid, errorCode)
                        }
                    }

                    override fun onAdClicked() {
                        scope.launch {
                            trackAdClicked(uuid)
                            inboxAdClickTracker.invoke(uuid, this@CriteoInboxAdLoader)
                        }
                    }
                },
                criteoNativeRenderer
            ).apply {
                // When a valid prebid exists for this account, folder and ad unit, the load uses
                // it; otherwise it loads without a bid.
                getValidBid(
                    CriteoBidProvider.adUnitBidMap,
                    accountUuid,
                    folder,
                    adUnitId, PreBiddingAdType.INBOX_AD
                )?.let {
                    loadAd(it)
                } ?: loadAd()
            }.also { nativeLoadersList.add(it) }
        }
    }

    /**
     * Enables the fallback ad when Criteo had no fill or the network failed.
     */
    suspend fun handleOnAdFailedToLoad(uuid: String, errorCode: CriteoErrorCode) {

        // Leaving the loading map first, for every error, lets a later preload pass try this uuid
        // again.
        loadedPibaProvider.removeLoadingCriteoAds(uuid)

        // Only no fill and network errors go on to the fallback; any other error ends here without
        // a signal.
        if (!listOf(
                CriteoErrorCode.ERROR_CODE_NO_FILL, CriteoErrorCode.ERROR_CODE_NETWORK_ERROR
            ).contains(errorCode)
        ) return

        // The row is read again by uuid; if it no longer exists nothing more happens.
        val inboxAdData = inboxAdDao.getInboxAdByUuidBlocking(uuid)
        if (inboxAdData == null) {
            Timber.d("Return from handleOnAdFailedToLoad as inboxAdData is null"); return
        }

        // The no-fill event is tracked only when the account uuid still resolves to an id.
        moduleAdapter.getAccountId(inboxAdData.accountUuid)?.let { accountId ->
            tracker.callTracker(accountId, MailListTrackerSections.CRITEO_INBOX_AD_NO_FILL)
        }
        Timber.d("Try to enable the fallback for $inboxAdData")
        // The ad list is refreshed only if the DAO reports that a fallback was enabled.
        val enabledFallback = inboxAdDao.enableFallbackOf(inboxAdData)
        if (enabledFallback) {
            Timber.d("Enabled fallback")
            moduleAdapter.refreshInboxAds(inboxAdData.accountUuid)
        }
        // Subscribers are signalled whether or not a fallback was enabled, so waiting UI can move
        // on.
        withContext(Dispatchers.Main) {
            onAdLoadedProcessor.tryEmit(AdLoadFinished)
        }
    }

    suspend fun cacheCriteoAdData(
        nativeAd: CriteoNativeAd,
        uuid: String,
        adUnitId: String,
        folder: String,
        position: Int
    ) {
        // An ad whose row no longer exists is not cached.
        val inboxAdData = inboxAdDao.getInboxAdByUuidBlocking(uuid)
        if (inboxAdData == null) {
            Timber.d("Return from cacheCriteoAdData as getInboxAdByUuidBlocking(uuid) is null"); return
        }
        // Provider maps are changed on the main thread. The ad is added to the loaded map before
        // its callback runs and before it leaves the loading map, so the uuid is never in neither
        // map, which would let a preload pass start it again.
        withContext(Dispatchers.Main) {
            try {
                loadedPibaProvider.addCriteoAd(
                    uuid,
                    loadedPibaProvider.CriteoAdData(
                        nativeAd,
                        getCriteoAdExpiryTime(),
                        adUnitId,
                        folder,
                        position
                    )
                )
                // Registering the media URL lets the image loader callback map that URL back to
                // this uuid.
                productMediaHelper.registerUrl(uuid, nativeAd.productMedia)
                loadedPibaProvider.loadingCriteoAds[uuid]?.invoke(nativeAd)
                loadedPibaProvider.removeLoadingCriteoAds(uuid)
                // Without visuals no image callback is expected for this ad, so its media is
                // marked finished here.
                if (!inboxAdData.showVisuals) {
                    productMediaHelper.finishedLoading(uuid)
                }
            } catch (e: Exception) {
                Timber.e(e, "Unable to do stuff in UnifiedAdLoaded")
            }
        }
    }

    /**
     * Called from the image loader after the aspect ratio is known; the DAO write comes before
     * finishedLoading so anything notified can read the saved ratio.
     */
    internal suspend fun saveAspectRatio(uuid: String, aspectRatio: Float) {
        inboxAdDao.updatePgaAspectRatio(uuid, aspectRatio)
        productMediaHelper.finishedLoading(uuid)
    }

    private suspend fun trackAdClicked(uuid: String) {
        // A click marks the ad as read.
        TrackInboxAdRead(moduleAdapter, inboxAdDao, uuid, dispatcher).doWork()
        Timber.d("marked IBA as read")
    }

    /**
     * For a current time of 1000000 ms the expiry is 1900000 ms.
     */
    private fun getCriteoAdExpiryTime() = timeRetriever.getCurrentTimeMillis() + CRITEO_IBA_EXPIRY_TIME
}
