/*
 * Loads Google native ads for inbox ad slots, keyed by ad uuid, and keeps each loaded ad in the
 * shared map of LoadedPibaProvider. preloadAds replaces any earlier run for the same account and
 * folder, destroys expired ads, then watches the stored Google inbox ads and calls loadAd for
 * every one up to a given position. loadAd checks under a mutex whether a uuid may load, marks it
 * as loading by storing its callback in loadingGoogleAds, then starts the SDK request in the
 * background. The load callback either stores the ad and calls the stored callback, or records the
 * failure and hands the uuid to PibaFallbackHandler. reloadAd and preloadEndlessAd use the same
 * loadAd path without a job key.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder
import com.meltarix.portal.android.mail.advertising.domain.inboxad.FailedUuidTracker
import com.meltarix.portal.android.mail.advertising.domain.inboxad.InboxAdLoader
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inboxAdJobKey
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider
import com.meltarix.portal.android.mail.types.FolderType
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class GoogleInboxAdLoader(
    internal val adLoaderHelper: GoogleInboxAdLoaderHelper,
    private val adDependencyProvider: AdDependencyProvider,
    private val timeRetriever: TimeRetriever,
    internal val inboxAdDao: InboxAdDao,
    internal val endlessInboxAdDao: EndlessInboxAdDao,
    dispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val loadedPibaProvider: LoadedPibaProvider,
    private val adRequestBuilder: AdRequestBuilder,
    internal val pibaFallbackHandler: PibaFallbackHandler
) : InboxAdLoader {

    /**
     * Guards the check-and-register step in loadAd, so two concurrent calls for the same uuid
     * cannot both pass the loadingGoogleAds check and both start a request.
     */
    private val adLoadMutex = Mutex()
    /**
     * Records failed uuids per job key and as permanent failures; loadAd skips any uuid found
     * here.
     */
    internal val failureTracker = FailedUuidTracker()

    /**
     * Callbacks keyed by ad uuid; preloadAds drops the entry of each ad that has expired.
     */
    internal val adClickCallbacks = ConcurrentHashMap<String, () -> Unit>()
    /**
     * Holds at most one preload job per account and folder key, so a new preloadAds call can
     * cancel the earlier run.
     */
    internal val activePreloadJobs = ConcurrentHashMap<String, Job>()

    /**
     * SupervisorJob keeps one failed child from cancelling the other loads, and the handler logs
     * any uncaught exception instead of letting it crash.
     */
    internal val scope = CoroutineScope(
        dispatcher + SupervisorJob() + GoogleInboxAdLoaderExceptionHandler(CoroutineExceptionHandler.Key)
    )

    /**
     * The SDK is initialised only when the feature is enabled and the customer is not ad-free.
     */
    init {
        scope.launch {
            if (adDependencyProvider.isGoogleInboxAdFeatureEnabled() && !adDependencyProvider.isAdFreeCustomer()) {
                adLoaderHelper.ensureMobileAdsInitialized()
            }
        }
    }

    // Google ads expire 15 minutes after they were requested
    fun getGoogleAdExpiryTime(): Long = timeRetriever.getCurrentTimeInMilliSeconds() + 900_000L

    /**
     * True only when a native ad is cached, not expired and was loaded for the same unit id; an ad
     * cached under unit "A" but asked for with unit "B" gives false.
     */
    override fun isAdReady(
        uuid: String,
        adUnitId: String
    ): Boolean {
        return loadedPibaProvider.getGoogleAd(uuid).let { googleAdData ->
            googleAdData != null &&
                    googleAdData.unifiedNativeAd != null &&
                    !googleAdData.isExpired &&
                    googleAdData.adUnitId == adUnitId
        }
    }

    override fun preloadAds(
        lastAdPositionToLoad: Int,
        accountId: Long,
        folderType: FolderType
    ) {
        // An unknown account becomes a blank uuid, which makes preloadGoogleAds return without
        // loading.
        val accountUuid = adDependencyProvider.getAccountUuidByAccountId(accountId).orEmpty()
        val jobKey = inboxAdJobKey(accountUuid, LoadedPibaProvider.toFolderString(folderType))

        // Cancelling the old job also stops its collectLatest, so only one run watches the
        // database for this key.
        activePreloadJobs[jobKey]?.cancel()
        // A new preload run gives the uuids that failed in the previous run of this job another chance
        val previousFailures = failureTracker.failedUuidsPerKey.remove(jobKey)
        if (previousFailures != null) {
            failureTracker.permanentlyFailed.removeAll(previousFailures)
        }

        val newJob = scope.launch {
            // Each expired ad loses its click callback, and its native ad is destroyed.
            loadedPibaProvider.removeExpiredAds().forEach { (uuid, googleAdData) ->
                adClickCallbacks.remove(uuid)
                destroyOnMainThread(googleAdData.unifiedNativeAd)
            }

            preloadGoogleAds(
                accountUuid = accountUuid,
                folderType = folderType,
                lastAdPositionToLoad = lastAdPositionToLoad
            )
        }

        // The job is stored only after launch, and the two-argument remove below clears the entry
        // only while it still holds this job, so a finishing older job cannot remove a newer one.
        activePreloadJobs[jobKey] = newJob
        newJob.invokeOnCompletion { activePreloadJobs.remove(jobKey, newJob) }
    }

    /**
     * The destroy call runs on mainDispatcher, not on the background dispatcher.
     */
    private fun destroyOnMainThread(nativeAd: NativeAd?) {
        scope.launch(mainDispatcher) {
            nativeAd?.destroy()
        }
    }

    private suspend fun preloadGoogleAds(
        accountUuid: String,
        folderType: FolderType,
        lastAdPositionToLoad: Int
    ) {
        if (accountUuid.isBlank()) {
            Timber.d("Return from preloadGoogleAds because accountUuid is blank")
            return
        }

        val folder = LoadedPibaProvider.toFolderString(folderType)
        val currentJobKey = inboxAdJobKey(accountUuid, folder)
        // Stores the latest position limit for this key so the fallback handler can read it; an
        // earlier value is overwritten.
        pibaFallbackHandler.lastAdPositionMap.compute(inboxAdJobKey(accountUuid, folder)) { _, _ ->
            lastAdPositionToLoad
        }

        // The current time is read once when the query is built; distinctUntilChanged skips lists
        // equal to the last one, and collectLatest cancels unfinished work when a new list
        // arrives.
        getValidGoogleAdsFromDB(
            inboxAdDao.getAllInboxAdByAccountUuidFlow(
                timeRetriever.getCurrentTimeInMilliSeconds(),
                accountUuid,
                "google"
            ).distinctUntilChanged()
        ).collectLatest { validGoogleAds ->
            validGoogleAds.entries
                .filter { entry -> entry.value.position <= lastAdPositionToLoad }
                .forEach { entry ->
                    loadAd(entry, accountUuid, currentJobKey) { _ -> }
                }
        }
    }

    /**
     * Turns database rows into GoogleAdData with no native ad yet and a fresh expiry time; the ad
     * unit id comes from the row's contentUrl.
     */
    private fun getValidGoogleAdsFromDB(
        inboxAds: Flow<List<InboxAdData>>
    ): Flow<Map<String, LoadedPibaProvider.GoogleAdData>> = inboxAds.map { ads ->
        ads.associate { inboxAd ->
            with(inboxAd) {
                uuid to loadedPibaProvider.GoogleAdData(
                    unifiedNativeAd = null,
                    expiryDate = getGoogleAdExpiryTime(),
                    adUnitId = contentUrl,
                    targetingParameter = targeting,
                    ppid = ppid,
                    folder = folderType,
                    position = position
                )
            }
        }
    }

    /**
     * Returns as soon as the request is launched; the result arrives later through the callback,
     * and onAdLoaded runs only on success.
     */
    suspend fun loadAd(
        entry: Map.Entry<String, LoadedPibaProvider.GoogleAdData>,
        accountUuid: String,
        jobKey: String?,
        onAdLoaded: (NativeAd) -> Unit
    ) {

        val canProceed = adLoadMutex.withLock {
            // Without a job key only permanent failures block a uuid.
            val alreadyFailedInKey = if (jobKey != null) {
                failureTracker.failedInJob(jobKey)
            } else {
                emptySet()
            }

            // Skips the uuid if it failed in this job, failed permanently, already has a valid ad
            // for the same unit id, or is already loading; an expired cached ad or one under
            // another unit id is loaded again.
            if (entry.key in alreadyFailedInKey ||
                failureTracker.isPermanentlyFailed(entry.key) ||
                loadedPibaProvider.sharedGoogleAds[entry.key]?.let {
                    !it.isExpired && it.adUnitId == entry.value.adUnitId
                } == true ||
                loadedPibaProvider.loadingGoogleAds.containsKey(entry.key)
            ) return@withLock false

            // The stored callback doubles as the marker that this uuid is in flight.
            loadedPibaProvider.loadingGoogleAds[entry.key] = onAdLoaded
            true
        }

        if (!canProceed) return

        // If building the request throws, the loading marker is removed but no failure is
        // recorded, so a later call may try again.
        val adRequest: NativeAdRequest = try {
            adRequestBuilder.createInboxAdRequest(
                unitId = entry.value.adUnitId,
                accountUuid = accountUuid,
                customTargeting = entry.value.targetingParameter,
                contentUrl = ""
            )
        } catch (e: Exception) {
            Timber.w(e, "Unable to preload Google ads")
            loadedPibaProvider.loadingGoogleAds.remove(entry.key)
            return
        }

        val adLoaderCallback = provideNativeAdLoaderCallback(
            uuid = entry.key,
            adUnitId = entry.value.adUnitId,
            ppid = entry.value.ppid,
            folder = entry.value.folder,
            position = entry.value.position,
            jobKey = jobKey
        )

        // The load runs in its own coroutine, so the mutex is not held while the request is made.
        scope.launch { loadNativeAd(entry, jobKey, adRequest, adLoaderCallback) }
    }

    /**
     * Looks up the uuid in the inbox table first, then in the endless table, and stops if neither
     * has it.
     */
    internal suspend fun reloadAd(uuid: String) {
        var adData: AdData? = inboxAdDao.getInboxAdByUuid(uuid)
        if (adData == null) {
            adData = endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
        }
        if (adData == null) {
            Timber.d("GoogleInboxAdViewHolder: No ad data found in DB for uuid: $uuid")
            return
        }

        // Builds a single map entry so the same loadAd path can be used.
        val toBeLoaded = java.util.Collections.singletonMap(
            uuid, loadedPibaProvider.GoogleAdData(
                null, getGoogleAdExpiryTime(),
                adData.contentUrl, adData.targeting, adData.ppid,
                adData.folderType, adData.position
            )
        ).entries.first()

        Timber.d("GoogleInboxAdViewHolder: Reloading Google ad for uuid: $uuid")
        // No job key is passed, so failures from earlier preload runs do not block this reload.
        this.loadAd(toBeLoaded, adData.accountUuid, null) {
            Timber.d("GoogleInboxAdViewHolder: Google ad reloaded for uuid: $uuid")
            pibaFallbackHandler.emitAdLoadFinished()
        }
    }

    private fun provideNativeAdLoaderCallback(
        uuid: String,
        adUnitId: String,
        ppid: String?,
        folder: String,
        position: Int,
        jobKey: String?
    ): NativeAdLoaderCallback = object : NativeAdLoaderCallback {
        // Replaces any cached ad for the uuid, with an expiry counted from this moment and an
        // empty targeting map.
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            loadedPibaProvider.sharedGoogleAds[uuid] = loadedPibaProvider.GoogleAdData(
                unifiedNativeAd = nativeAd,
                expiryDate = getGoogleAdExpiryTime(),
                adUnitId = adUnitId,
                targetingParameter = emptyMap(),
                ppid = ppid,
                folder = folder,
                position = position
            )
            // Removes the loading marker and calls the callback that loadAd registered, if one is
            // still there.
            loadedPibaProvider.loadingGoogleAds.remove(uuid)?.invoke(nativeAd)
        }

        // Clears the loading marker and records the failure, so later loadAd calls skip this uuid.
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Timber.w("Unable to preload Google ad: %s", adError)
            loadedPibaProvider.loadingGoogleAds.remove(uuid)
            failureTracker.markFailed(uuid, jobKey)
            // Runs the fallback in the background; the finished signal is sent only when the
            // handler returns true.
            scope.launch {
                // Finish loading when the fallback handled the failed ad
                if (pibaFallbackHandler.handlePibaFallback(uuid)) {
                    pibaFallbackHandler.emitAdLoadFinished()
                }
            }
        }
    }

    private suspend fun loadNativeAd(
        entry: Map.Entry<String, LoadedPibaProvider.GoogleAdData>,
        jobKey: String?,
        adRequest: NativeAdRequest,
        adLoaderCallback: NativeAdLoaderCallback
    ) {

        // The onFailure path does the same cleanup as the load-failure callback but does not run
        // the fallback handler.
        adLoaderHelper.load(
            adUnitId = entry.value.adUnitId,
            adRequest = adRequest,
            callback = adLoaderCallback,
            onFailure = {
                Timber.w("Unable to preload Google ad")
                loadedPibaProvider.loadingGoogleAds.remove(entry.key)
                failureTracker.markFailed(entry.key, jobKey)
            }
        )
    }

    /**
     * Endless ads load with no job key, and EndlessPibaAdLoadedCallback receives the loaded native
     * ad.
     */
    override fun preloadEndlessAd(inboxAd: InboxAdWithImages) {
        scope.launch {
            with(inboxAd.adData) {
                mapOf(
                    uuid to loadedPibaProvider.GoogleAdData(
                        unifiedNativeAd = null,
                        adUnitId = contentUrl,
                        targetingParameter = targeting,
                        ppid = ppid,
                        folder = folderType,
                        expiryDate = getGoogleAdExpiryTime(),
                        position = position
                    )
                ).entries.first().let { entry ->
                    loadAd(entry, accountUuid, jobKey = null, EndlessPibaAdLoadedCallback(inboxAd, this@GoogleInboxAdLoader))
                }
            }
        }
    }
}

/**
 * Logs any exception that escapes a coroutine in the loader's scope; the handler is registered
 * under the key passed in.
 */
private class GoogleInboxAdLoaderExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
