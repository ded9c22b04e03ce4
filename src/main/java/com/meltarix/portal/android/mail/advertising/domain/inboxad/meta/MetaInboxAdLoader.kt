/*
 * Loads Meta Audience Network native ads for inbox ad slots and keeps each loaded ad in memory by
 * its ad uuid for up to 15 minutes. A preload watches the database rows of "meta" ads for one
 * account and folder, picks the rows that still need an ad, and hands each to a shared load step
 * that claims the uuid under a mutex and then starts the SDK request on the main dispatcher. The
 * per-request listener moves the uuid from the loading map to the loaded map on success, or
 * records the failure and may start a fallback on error. Click callbacks and ad view owners sit in
 * uuid-keyed registries where removal by an owner checks instance identity. Progress is reported
 * through the fallback handler's load-finished signal.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.meta

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.inboxad.FailedUuidTracker
import com.meltarix.portal.android.mail.advertising.domain.inboxad.InboxAdLoader
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inboxAdJobKey
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Suppress("TooManyFunctions", "LongParameterList")
class MetaInboxAdLoader(
    private val context: Context,
    private val adDependencyProvider: AdDependencyProvider,
    private val timeRetriever: TimeRetriever,
    private val inboxAdDao: InboxAdDao,
    private val endlessInboxAdDao: EndlessInboxAdDao,
    dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val loadedPibaProvider: LoadedPibaProvider,
    private val pibaFallbackHandler: PibaFallbackHandler,
    private val remoteConfigsRepository: RemoteConfigsRepository,
) : InboxAdLoader {

    /**
     * Ads whose onAdLoaded has fired, with their load time; expired entries are evicted and
     * destroyed at the start of each preload job.
     */
    internal val loadedMetaAds = ConcurrentHashMap<String, MetaAdEntry>()
    /**
     * Uuids with a request in flight; only the keys matter. The entry is added under adLoadMutex
     * and removed on load, on error, or when the SDK is not initialized.
     */
    private val loadingMetaAds = ConcurrentHashMap<String, Boolean>()
    /**
     * Holds failures per job key and permanent failures; loadAd and the preload filter consult it
     * so a failed uuid is not retried within the same job.
     */
    private val failureTracker = FailedUuidTracker()

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the handler only logs
     * uncaught errors.
     */
    private val scope = CoroutineScope(
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "MetaAd: Meta Ads error")
        },
    )

    private val adClickCallbacks = ConcurrentHashMap<String, () -> Unit>()
    /**
     * Records which instance set each click callback, so an owner can only remove a callback it
     * still owns.
     */
    internal val adClickCallbackOwners = ConcurrentHashMap<String, Any>()
    internal val adViewOwners = ConcurrentHashMap<String, Any>()
    /**
     * Pairs an owner with a cleanup action; destroyOnMain runs the action only for the matching
     * owner.
     */
    internal val adViewCleanupCallbacks = ConcurrentHashMap<String, Pair<Any, () -> Unit>>()

    /**
     * Makes the check-then-claim step in loadAd atomic across concurrent callers.
     */
    private val adLoadMutex = Mutex()
    /**
     * At most one preload job per account and folder key; a job removes itself on completion.
     */
    private val activePreloadJobs = ConcurrentHashMap<String, Job>()

    init {
        // Opens the debug advertisement preferences; the instance itself is not used here.
        context.getSharedPreferences("debug.advertisement", Context.MODE_PRIVATE)
    }

    /**
     * loadedAt uses System.currentTimeMillis and is compared against AD_EXPIRATION_MS.
     */
    data class MetaAdEntry(
        val nativeAd: NativeAdBase,
        val loadedAt: Long,
    )

    /**
     * True only while a loaded entry exists and is younger than 15 minutes.
     */
    override fun isAdReady(adUuid: String, accountUuid: String): Boolean =
        loadedMetaAds.containsKey(adUuid) && !isExpired(adUuid)

    /**
     * A missing entry counts as expired. Example: loaded at 1,000,000 ms and checked at 1,900,000
     * ms gives 900,000 ms elapsed, which equals the limit, so the ad is expired.
     */
    private fun isExpired(uuid: String): Boolean {
        val entry = loadedMetaAds[uuid] ?: return true
        return System.currentTimeMillis() - entry.loadedAt >= AD_EXPIRATION_MS
    }

    /**
     * The remote config flag is chosen by layout: visual ads use the native IBA flag, others the
     * native banner flag.
     */
    private suspend fun isMetaFormatEnabled(accountUuid: String, showVisuals: Boolean): Boolean {
        val config = remoteConfigsRepository.getUserConfig(accountUuid, AdvertisingIdentityConfig::class)
        return if (showVisuals) config.isMetaNativeIBAsEnabled else config.isMetaNativeBannerEnabled
    }

    // region AdClickCallback registry

    @Synchronized
    fun removeAdClickCallback(owner: Any, uuid: String) {
        // The identity check keeps a stale holder from removing a callback that a newer owner
        // registered for the same uuid.
        if (adClickCallbackOwners[uuid] === owner) {
            adClickCallbackOwners.remove(uuid)
            adClickCallbacks.remove(uuid)
        }
    }

    /** The click callback of a shown ad; the owner is the holder that shows it. */
    @Synchronized
    fun setAdClickCallback(owner: Any, uuid: String, callback: () -> Unit) {
        // The last caller wins: any earlier owner and callback for this uuid are replaced.
        adClickCallbackOwners[uuid] = owner
        adClickCallbacks[uuid] = callback
    }

    /**
     * Removes without an owner check; used when an ad expires or fails to load.
     */
    @Synchronized
    private fun removeAdClickCallback(uuid: String) {
        adClickCallbackOwners.remove(uuid)
        adClickCallbacks.remove(uuid)
    }

    // endregion

    // region AdViewRegistry

    @Synchronized
    fun getAdViewOwner(uuid: String): Any? = adViewOwners[uuid]

    @Synchronized
    fun removeAdViewRegistration(owner: Any, uuid: String) {
        // Only the registered instance can clear its own registration.
        if (adViewOwners[uuid] === owner) {
            adViewOwners.remove(uuid)
        }
    }

    /**
     * Runs on the main dispatcher. The cleanup action runs only if its stored owner is the given
     * owner. remove(uuid, entry) lets exactly one caller run it even if two destroys race.
     */
    internal fun destroyOnMain(nativeAd: NativeAdBase, uuid: String, owner: Any?) {
        scope.launch(mainDispatcher) {
            adViewCleanupCallbacks[uuid]?.takeIf { it.first === owner }?.let { entry ->
                if (adViewCleanupCallbacks.remove(uuid, entry)) {
                    entry.second.invoke()
                }
            }
            // The ad is destroyed whether or not a cleanup action ran.
            nativeAd.destroy()
        }
    }

    // endregion

    private suspend fun loadAd(
        uuid: String,
        placementId: String,
        metaBidPayload: String,
        showVisuals: Boolean,
        jobKey: String?,
        onLoaded: () -> Unit,
    ) {
        // Under the lock, a uuid is skipped if it failed in this job, failed permanently, is
        // already loaded or is loading; otherwise it is claimed, so two concurrent callers cannot
        // both request it.
        adLoadMutex.withLock {
            // With no job key, as for endless and reload requests, the per-job set is empty and
            // only the other checks apply.
            val jobFailed = jobKey?.let { failureTracker.failedInJob(it) }.orEmpty()
            if (uuid in jobFailed ||
                failureTracker.isPermanentlyFailed(uuid) ||
                loadedMetaAds.containsKey(uuid) ||
                loadingMetaAds.containsKey(uuid)
            ) {
                return
            }

            loadingMetaAds[uuid] = true
        }

        // Releasing the claim lets a later call retry. onLoaded is not called on this path.
        if (!AudienceNetworkAds.isInitialized(context)) {
            Timber.w("MetaAd: SDK not initialized yet, skipping ad load for uuid=$uuid. Will retry on next DB emission.")
            loadingMetaAds.remove(uuid)
            return
        }

        // loadAd returns before the SDK answers; the outcome arrives through MetaNativeAdListener.
        scope.launch(mainDispatcher) {
            // Visual ads use NativeAd and the rest use NativeBannerAd, matching the flag checked
            // in isMetaFormatEnabled.
            val nativeAd: NativeAdBase = if (showVisuals) {
                NativeAd(context, placementId)
            } else {
                NativeBannerAd(context, placementId)
            }
            // An empty bid payload means a load without a bid.
            val hasBid = metaBidPayload.isNotEmpty()
            Timber.d(
                "MetaAd: requesting %s for uuid=%s placementId=%s hasBid=%s",
                if (showVisuals) "NativeAd" else "NativeBannerAd",
                uuid,
                placementId,
                hasBid,
            )

            // The listener carries the uuid and job key, so results are booked against the right
            // entry and job.
            val loadAdConfigBuilder = nativeAd.buildLoadAdConfig()
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(MetaNativeAdListener(uuid, nativeAd, placementId, jobKey, onLoaded))

            if (hasBid) {
                Timber.d("MetaAd: loading with bid for uuid=%s", uuid)
                loadAdConfigBuilder.withBid(metaBidPayload)
            }
            val loadAdConfig = loadAdConfigBuilder.build()

            nativeAd.loadAd(loadAdConfig)
        }
    }

    override fun preloadAds(
        lastAdPositionToLoad: Int,
        accountId: Long,
        type: FolderType,
    ) {
        // Without an account uuid there is no job key and nothing is loaded.
        val accountUuid = adDependencyProvider.getAccountUuidByAccountId(accountId)
        if (accountUuid.isNullOrBlank()) return
        val folderType = LoadedPibaProvider.toFolderString(type)
        val newJobKey = inboxAdJobKey(accountUuid, folderType)

        // New preload supersedes any prior preload for this exact (account, folder);
        // jobs for other keys are left running.
        activePreloadJobs[newJobKey]?.cancel()

        // Reset failure tracking for this exact (account, folder) before new preload.
        // Cross-folder or cross-account concurrent invocations are untouched.
        failureTracker.failedUuidsPerKey.remove(newJobKey)?.let { failedUuids ->
            failureTracker.permanentlyFailed.removeAll(failedUuids)
        }

        // The job first evicts expired ads of every account, then loads ads for this key.
        val job = scope.launch {
            // Entries are collected inside removeIf so their ads can still be destroyed after
            // leaving the map.
            val toRemove = mutableSetOf<MutableMap.MutableEntry<String, MetaAdEntry>>()
            loadedMetaAds.entries.removeIf {
                val ad = it.value
                val expired = System.currentTimeMillis() - ad.loadedAt >= AD_EXPIRATION_MS
                if (expired) {
                    toRemove.add(it)
                }
                expired
            }

            for (expired in toRemove) {
                val uuid = expired.key
                val ad = expired.value
                removeAdClickCallback(uuid)
                // If no view owner is registered, the cleanup entry's owner is passed so
                // destroyOnMain can still run its cleanup.
                val owner = adViewOwners.remove(uuid) ?: adViewCleanupCallbacks[uuid]?.first
                destroyOnMain(ad.nativeAd, uuid, owner)
            }

            if (accountUuid.isNullOrBlank()) {
                return@launch
            }
            val folderTypeString = LoadedPibaProvider.toFolderString(type)
            // Keeps the highest position requested for this key. Example: stored 5 and new 3 keep
            // 5, while no stored value stores 3.
            pibaFallbackHandler.lastAdPositionMap.compute(newJobKey) { _, lastProcessedPosition ->
                if (lastProcessedPosition == null) {
                    lastAdPositionToLoad
                } else {
                    max(lastProcessedPosition, lastAdPositionToLoad)
                }
            }

            // collectLatest cancels work for an older emission when a newer list arrives, and
            // distinctUntilChanged skips identical lists. The current time is read once when the
            // flow is built.
            inboxAdDao
                .getAllInboxAdByAccountUuidFlow(timeRetriever.getCurrentTimeMillis(), accountUuid, "meta")
                .distinctUntilChanged()
                .collectLatest { inboxAdData ->
                    val advIdentityConfig = remoteConfigsRepository
                        .getUserConfig(accountUuid, AdvertisingIdentityConfig::class)
                    // The config is read again on each emission, so flag changes apply to the next
                    // list.
                    val adLayoutIBA = advIdentityConfig.isMetaNativeIBAsEnabled
                    val adLayoutBanner = advIdentityConfig.isMetaNativeBannerEnabled
                    val failedInJob = failureTracker.failedInJob(newJobKey)
                    // Position is compared with this call's argument, not the stored maximum.
                    // Example: rows at positions 2, 6 and 9 with lastAdPositionToLoad 6 select 2
                    // and 6.
                    val uuids = inboxAdData.asSequence()
                        .filter { data ->
                            (data.showVisuals && adLayoutIBA) ||
                                (!data.showVisuals && adLayoutBanner)
                        }
                        .filterNot { loadingMetaAds.containsKey(it.uuid) }
                        .filterNot { loadedMetaAds.containsKey(it.uuid) }
                        .filterNot { it.uuid in failedInJob }
                        .filter { it.position <= lastAdPositionToLoad }
                        .filter { it.folderType == folderTypeString }
                        .toList()
                    // With nothing to load, completion is signalled at once.
                    if (uuids.isEmpty()) {
                        pibaFallbackHandler.emitAdLoadFinished()
                        return@collectLatest
                    }
                    // Clear permanent failures for UUIDs that are now targeted for loading.
                    for (data in uuids) failureTracker.permanentlyFailed.remove(data.uuid)
                    // Load-finished is emitted when successes reach the number of targeted rows. A
                    // uuid that fails or that loadAd skips is not counted; failures signal through
                    // onError.
                    val totalAds = uuids.size
                    val successCount = AtomicInteger(0)
                    for (targetedUuid in uuids) {
                        loadAd(
                            targetedUuid.uuid,
                            targetedUuid.contentUrl,
                            targetedUuid.metaBidPayload,
                            targetedUuid.showVisuals,
                            newJobKey,
                        ) {
                            val current = successCount.incrementAndGet()
                            Timber.v("MetaAd: MetaAd loaded ($current/$totalAds)")
                            if (current >= totalAds) {
                                pibaFallbackHandler.emitAdLoadFinished()
                            }
                        }
                    }
                }
        }
        // remove(key, job) on completion keeps a finished older job from removing a newer job's
        // entry.
        activePreloadJobs[newJobKey] = job
        job.invokeOnCompletion {
            activePreloadJobs.remove(newJobKey, job)
        }
    }

    /**
     * With no job key, failures are not tied to a job. A successful load emits the uuid on the
     * endless loaded flow.
     */
    override fun preloadEndlessAd(images: InboxAdWithImages) {
        scope.launch {
            val isEnabled = isMetaFormatEnabled(images.adData.accountUuid, images.adData.showVisuals)
            if (!isEnabled) return@launch
            loadAd(
                images.adData.uuid,
                images.adData.contentUrl,
                images.adData.metaBidPayload,
                images.adData.showVisuals,
                null,
            ) {
                pibaFallbackHandler._endlessPibaLoaded.tryEmit(images.adData.uuid)
            }
        }
    }

    /**
     * The uuid is looked up in the inbox table, then the endless table. loadAd still skips a uuid
     * that is loaded, loading or permanently failed.
     */
    fun reloadAd(uuid: String) {
        scope.launch {
            val inboxAdData = inboxAdDao.getInboxAdByUuid(uuid) ?: endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
            if (inboxAdData == null) {
                Timber.d("MetaAd: No ad data found in DB for uuid: $uuid")
                return@launch
            }
            val isEnabled = isMetaFormatEnabled(inboxAdData.accountUuid, inboxAdData.showVisuals)
            if (!isEnabled) return@launch
            loadAd(
                uuid,
                inboxAdData.contentUrl,
                inboxAdData.metaBidPayload,
                inboxAdData.showVisuals,
                null,
            ) {
                pibaFallbackHandler.emitAdLoadFinished()
            }
        }
    }


    /**
     * One listener per request, bound to its uuid, ad object and job key.
     */
    inner class MetaNativeAdListener(
        private val uuid: String,
        // Reference to the actual ad object to release its memory on failure
        private val nativeAd: NativeAdBase,
        // The specific placement ID that failed (for diagnostics).
        private val placementId: String,
        private val jobKey: String?,
        private val onLoaded: () -> Unit,
    ) : NativeAdListener {

        /**
         * The callback is looked up at click time, so one registered after loading is still found.
         */
        override fun onAdClicked(ad: Ad) {
            val callback = adClickCallbacks[uuid]
            if (callback != null) {
                callback.invoke()
            } else {
                Timber.w("MetaAd: onAdClicked fired for uuid=$uuid but no callback registered")
            }
        }

        override fun onAdLoaded(ad: Ad) {
            val adInfo = nativeAd.toMetaAdLogInfo()
            Timber.d("MetaAd: onAdLoaded uuid=%s adInfo=%s", uuid, adInfo)
            val now = System.currentTimeMillis()
            // The ad is stored before its loading entry is cleared, so the uuid is never absent
            // from both maps, and a preload filter running meanwhile cannot pick it again.
            loadedMetaAds[uuid] = MetaAdEntry(nativeAd = nativeAd, loadedAt = now)
            loadingMetaAds.remove(uuid)
            nativeAd.downloadMedia()
            onLoaded()
        }

        /**
         * Releases the claim, drops the click and view registrations, destroys the ad and records
         * the failure under the job key.
         */
        override fun onError(ad: Ad?, adError: AdError) {
            loadingMetaAds.remove(uuid)
            removeAdClickCallback(uuid)
            adViewOwners.remove(uuid)
            nativeAd.destroy()

            failureTracker.markFailed(uuid, jobKey)
            Timber.w(
                "MetaAd: Ad FAILED to load for uuid=$uuid, placementId=$placementId, " +
                    "errorCode=${adError.errorCode}, errorMessage=${adError.errorMessage}",
            )
            // For no-fill and server errors, load-finished is emitted only if the fallback handler
            // reports true; any other error emits it immediately.
            if (adError.errorCode in listOf(AdError.NO_FILL_ERROR_CODE, AdError.SERVER_ERROR_CODE)) {
                scope.launch {
                    if (pibaFallbackHandler.handlePibaFallback(uuid)) {
                        pibaFallbackHandler.emitAdLoadFinished()
                    }
                }
            } else {
                pibaFallbackHandler.emitAdLoadFinished()
            }
        }

        override fun onLoggingImpression(ad: Ad) {}
        override fun onMediaDownloaded(ad: Ad) {}
    }

    companion object {
        // Loaded Meta ads expire after 15 minutes.
        private const val AD_EXPIRATION_MS = 15 * 60 * 1000L

        /**
         * A log label: banners give a fixed label, native ads add creative type, cover image size
         * or "unknown", and aspect ratio.
         */
        private fun NativeAdBase.toMetaAdLogInfo(): String = when (this) {
            is NativeBannerAd -> "NativeBannerAd (banner)"

            is NativeAd -> "NativeAd (native with visuals) $adCreativeType media=${
                this.adCoverImage?.let { "${it.width}x${it.height}" } ?: "unknown"
            } aspectRatio=${this.getAspectRatio()}"

            else -> this.javaClass.simpleName
        }
    }
}
