/*
 * Preloads Google native inbox ads for one account: it watches the stored Google inbox-ad rows,
 * filters them, and requests each one through the Mobile Ads AdLoader on the main thread. Requests
 * in flight and finished ads are kept in the shared LoadedPibaProvider maps, keyed by ad uuid.
 * Callers can check isAdReady or isLoadingAd, or collect subscribe() to learn when a batch is
 * done. preloadAds sets the lateinit click tracker that onAdClicked reads, so a click handled
 * before any preload throws. A no-fill or network failure switches the stored ad to its fallback
 * and still sends the completion signal.
 */
package com.meltarix.portal.mail.maillist.ads

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader.Builder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper.AdBuilderCallBack
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import dagger.Reusable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@StabilityInferred(parameters = 0)
@Reusable
class GoogleInboxAdLoader(
    private val context: Context,
    private val adLoaderHelper: GoogleInboxAdLoaderHelper,
    private val moduleAdapter: MailListModuleAdapter,
    private val timeRetriever: TimeRetriever,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val tracker: Tracker,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val adManagerBuilderExtension: AdManagerBuilderExtensionInterface,
    internal val loadedPibaProvider: LoadedPibaProvider,
    featureManagerModuleAdapter: FeatureManagerModuleAdapter
) : AdBuilderCallBack, InboxAdLoader {

    companion object {
        /**
         * 15 minutes, which is 900,000 ms. googleAdExpiryTime adds this to the current time to set
         * each ad's expiry.
         */
        val GOOGLE_IBA_EXPIRY_TIME = TimeUnit.MINUTES.toMillis(15)
        /**
         * The flow lives in the companion object, so every instance emits into the same flow. With
         * replay 0, a late collector misses earlier signals. One extra buffer slot with
         * DROP_OLDEST means tryEmit never suspends and keeps at most one pending signal.
         */
        private val onAdLoadedProcessor = MutableSharedFlow<AdLoadFinished>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    private val handler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    /**
     * SupervisorJob stops one failed child from cancelling the others. The handler logs any
     * uncaught throwable and does not rethrow it.
     */
    private val scope = CoroutineScope(backgroundDispatcher + SupervisorJob() + handler)

    private lateinit var inboxAdClickTracker: InboxAdClickTracker
    /**
     * Holds one preload job per account id, so a new preload for an account replaces the one
     * already running.
     */
    private val preloadJobs = mutableMapOf<Long, Job>()

    init {
        // The SDK is started only when the feature is on and the user is not an ad-free customer.
        // A failed init is reported as a handled crash instead of escaping the constructor.
        if (featureManagerModuleAdapter.isGoogleInboxAdFeatureEnabled &&
            !featureManagerModuleAdapter.isAdFreeCustomer
        ) {
            try {
                adLoaderHelper.initMobileAds()
            } catch (e: Exception) {
                moduleAdapter.submitHandledCrash(e, "Google Ads SDK init failed!")
            }
        }
    }

    /**
     * Gives false when the provider holds no ad for this uuid. It also gives false when the ad
     * held was not preloaded for this ad unit.
     */
    override fun isAdReady(uuid: String, adUnitId: String) =
        loadedPibaProvider.getGoogleAd(uuid)?.isPreloaded(adUnitId) ?: false

    override fun isLoadingAd(uuid: String) = loadedPibaProvider.loadingGoogleAds.containsKey(uuid)

    override fun subscribe(): Flow<AdLoadFinished> = onAdLoadedProcessor

    override fun preloadAds(
        accountId: Long,
        lastAdPositionToLoad: Int,
        folderType: FolderType,
        inboxAdClickTracker: InboxAdClickTracker
    ) {
        this.inboxAdClickTracker = inboxAdClickTracker
        // The previous collection for this account is cancelled first, so only one DB watcher runs
        // per account.
        preloadJobs[accountId]?.cancel()
        preloadJobs[accountId] = scope.launch {
            preloadGoogleAds(
                moduleAdapter.getAccountUUID(accountId), folderType, lastAdPositionToLoad
            )
        }
    }

    private suspend fun preloadGoogleAds(accountUuid: String, folderType: FolderType, lastAdPositionToLoad: Int) {
        // A blank uuid would match no account rows, so the method returns before touching the
        // database.
        if (accountUuid.isBlank()) {
            Timber.d("Return from preloadGoogleAds because accountUuid is blank")
            return
        }
        // collectLatest cancels work on an older emission when the DB map changes. Loads already
        // handed to the helper still finish through their callbacks.
        getValidGoogleAdsFromDB(accountUuid)
            .collectLatest {
                // The counter is reset on each emission, so each batch is counted on its own.
                var adsPreloadedCount = 0
                // Keeps only ads that are not loading, not expired, not already loaded, in this
                // folder and at or before the position limit. For example, with a limit of 3, ads
                // at positions 1, 3 and 5 leave only the first two.
                it.entries.asSequence()
                    .filter { ad -> !isLoadingAd(ad.key) }
                    .filter { ad -> !ad.value.isExpired }
                    .filter { ad -> !loadedPibaProvider.loadedGoogleAds.containsKey(ad.key) }
                    .filter { ad -> ad.value.position <= lastAdPositionToLoad }
                    .filter { ad -> ad.value.folder == loadedPibaProvider.toFolderString(folderType) }
                    .toSet()
                    .also { filteredAds ->
                        filteredAds.forEach { entry ->
                            loadAd(entry, accountUuid) {
                                adsPreloadedCount++
                                Timber.v("UnifiedNativeAd loaded")
                                // Emits once every ad in this batch has loaded: with 3 filtered
                                // ads, it emits on the third callback. A failed ad never calls
                                // back, so that batch does not emit here. An empty set emits
                                // nothing.
                                if (adsPreloadedCount >= filteredAds.size) {
                                    Timber.v("Enough ads loaded -> Call onAdLoadedProcessor.tryEmit")
                                    onAdLoadedProcessor.tryEmit(AdLoadFinished)
                                }
                            }
                        }
                    }

            }
    }

    /**
     * Each row becomes GoogleAdData with no ad yet, an expiry of now plus 15 minutes, and
     * contentUrl in the slot that loadAd later reads as adUnitId. distinctUntilChanged skips
     * identical row lists. If a uuid appears twice, associate keeps the last row.
     */
    private fun getValidGoogleAdsFromDB(accountUuid: String): Flow<Map<String, LoadedPibaProvider.GoogleAdData>> =
        inboxAdDao.getAllInboxAdByAccountUuidFlow(
            accountUuid, MessageType.GOOGLE.text
        ).distinctUntilChanged()
            .map { inboxAdList ->
                inboxAdList.associate { inboxAd ->
                    inboxAd.uuid to loadedPibaProvider.GoogleAdData(
                        null, googleAdExpiryTime, inboxAd.contentUrl,
                        inboxAd.targeting, inboxAd.ppid, inboxAd.folderType, inboxAd.position
                    )
                }
            }

    /**
     * Returns the ad only when it is both loaded and not expired. Otherwise it returns null.
     */
    fun getCached(uuid: String): NativeAd? {
        return if (loadedPibaProvider.loadedGoogleAds.containsKey(uuid)) {
            if (loadedPibaProvider.getGoogleAd(uuid)!!.isNotExpired) {
                loadedPibaProvider.getGoogleAd(uuid)!!.unifiedNativeAd
            } else null
        } else null

    }

    private suspend fun loadAd(
        adMap: Map.Entry<String, LoadedPibaProvider.GoogleAdData>,
        accountUuid: String,
        googleInboxAdLoaded: (NativeAd) -> Unit
    ) {
        // The uuid is marked as loading before the request starts. A later preload pass then skips
        // it while the request is still pending.
        if (!(loadedPibaProvider.loadedGoogleAds.containsKey(adMap.key) || loadedPibaProvider.loadingGoogleAds.containsKey(
                adMap.key
            ))
        ) {
            // The stored callback is what onUnifiedAdLoaded later looks up and calls for this
            // uuid.
            loadedPibaProvider.addLoadingGoogleAds(adMap.key, googleInboxAdLoaded)
            val googleAdRequest =
                createAdRequest(
                    accountUuid, adMap.value.targetingParameter, adMap.value.ppid
                )

            // Gives null if building failed. The request is still handed to the helper with that
            // null builder.
            val builder: Builder? = provideGoogleAdBuilder(
                adMap.value.adUnitId,
                this,
                adMap.key,
                adMap.value.ppid,
                adMap.value.folder,
                adMap.value.position
            )
            // AdLoader.loadAd is called on Main; collection itself runs on the background
            // dispatcher.
            withContext(Main) {
                adLoaderHelper.loadAd(googleAdRequest, builder)
            }
        }
    }

    private fun provideGoogleAdBuilder(
        adUnitId: String,
        callback: AdBuilderCallBack,
        uuid: String,
        ppid: String,
        folder: String,
        position: Int
    ): Builder? {
        // Load, failure and click events all go back through the callback (this class), tagged
        // with the ad's uuid. The AdChoices icon is placed in the top-right corner.
        val adBuilder: Builder? = try {
            Builder(context, adUnitId).forNativeAd { nativeAd ->
                callback.onUnifiedAdLoaded(uuid, adUnitId, nativeAd, ppid, folder, position)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callback.onAdFailedToLoad(uuid, loadAdError)
                }

                override fun onAdClicked() {
                    callback.onAdClicked(uuid)
                }
            })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
        } catch (e: Exception) {
            Timber.w(e, "Unable to preload Google ads")
            null
        }
        return adBuilder
    }

    private fun createAdRequest(
        accountUuid: String, targetingMap: Map<String, String>, ppid: String
    ): AdManagerAdRequest {
        val requestBuilder = AdManagerAdRequest.Builder()
        // The publisher-provided id is set only when it is not empty.
        if (ppid.isNotEmpty()) {
            requestBuilder.setPublisherProvidedId(ppid)
        }
        adManagerBuilderExtension.addTargetMap(
            accountUuid, requestBuilder, "inline"
        )

        // Empty values are dropped: {"a":"1","b":""} adds only a=1.
        targetingMap.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
            requestBuilder.addCustomTargeting(key, value)
        }
        // The personalized-ads bundle is sent as AdMob adapter network extras.
        requestBuilder.addNetworkExtrasBundle(
            AdMobAdapter::class.java, moduleAdapter.getPersonalizedAdsBundle()
        )
        return requestBuilder.build()
    }

    override fun onUnifiedAdLoaded(
        uuid: String,
        adUnitId: String,
        nativeAd: NativeAd,
        ppid: String,
        folder: String,
        position: Int
    ) {
        Timber.d("New Google ad: $nativeAd")

        // Any native ad already held for this uuid is destroyed before it is replaced.
        loadedPibaProvider.getGoogleAd(uuid)?.unifiedNativeAd?.destroy()

        scope.launch {
            // A missing media content gives an aspect ratio of 0. The ratio is saved before the
            // row's targeting is read back.
            val aspectRatio = nativeAd.mediaContent?.aspectRatio ?: 0.0f
            inboxAdDao.updatePgaAspectRatio(uuid, aspectRatio)
            val targeting =
                inboxAdDao.getInboxAdByUuidBlocking(uuid)?.targeting
            // The provider is changed on Main. The ad is added first, then the loading callback is
            // read and called, and the loading entry is removed last. Because of this order,
            // isLoadingAd stays true until the ad is in the loaded map.
            withContext(Main) {
                try {
                    loadedPibaProvider.addGoogleAd(
                        uuid, loadedPibaProvider.GoogleAdData(
                            nativeAd, googleAdExpiryTime, adUnitId,
                            targeting ?: emptyMap(), ppid, folder, position
                        )
                    )
                    loadedPibaProvider.loadingGoogleAds[uuid]?.invoke(nativeAd)
                    loadedPibaProvider.removeLoadingGoogleAds(uuid)
                    Timber.i("ADS ON UNIFIED LOADED")
                } catch (e: Exception) {
                    Timber.e(e, "Unable to do stuff in UnifiedAdLoaded")
                }
            }
        }
    }

    override fun onAdClicked(uuid: String) {
        Timber.d("onAdClicked for $uuid")
        // The message is first marked as read, and then the click tracker is called.
        scope.launch {
            trackAdClicked(uuid)
            inboxAdClickTracker.trackAdClicked(uuid)
        }
    }

    override fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError) {
        Timber.w("Ad with uuid ${uuid} failed to load ${loadAdError.code}")
        // Clearing the loading entry lets a later preload pass request this uuid again.
        loadedPibaProvider.removeLoadingGoogleAds(uuid)
        // Only no-fill and network errors trigger the fallback path. Any other code just clears
        // the loading entry.
        if (listOf(AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_NETWORK_ERROR).contains(loadAdError.code)) {
            scope.launch {
                val inboxAd = inboxAdDao.getInboxAdByUuidBlocking(uuid)
                if (inboxAd == null) {
                    Timber.d("Return from onAdFailedToLoad because inboxAd is null")
                    return@launch
                }
                moduleAdapter.getAccountId(inboxAd.accountUuid)?.also { accountId ->
                    tracker.callTracker(
                        accountId.toLong(),
                        MailListTrackerSections.PROGRAMMATIC_INBOX_AD_NO_FILL
                    )
                }
                Timber.d("Try to enable the fallback for $inboxAd")
                // Inbox ads are refreshed only when the DAO reports that the fallback was enabled.
                if (inboxAdDao.enableFallbackOf(inboxAd)) {
                    Timber.d("Enabled fallback")
                    moduleAdapter.refreshInboxAds(inboxAd.accountUuid)
                }
                // The completion signal is sent even if no fallback was enabled, so that listeners
                // still refresh.
                withContext(Main) {
                    onAdLoadedProcessor.tryEmit(AdLoadFinished)
                }
            }
        }
    }

    private suspend fun trackAdClicked(uuid: String) {
        adLoaderHelper.provideInboxRead(uuid).doWork()
        Timber.d("marked IBA as read")
    }

    /**
     * A getter, so each read gives a new expiry counted from the current time.
     */
    internal val googleAdExpiryTime get() = timeRetriever.currentTimeMillis + GOOGLE_IBA_EXPIRY_TIME
}
