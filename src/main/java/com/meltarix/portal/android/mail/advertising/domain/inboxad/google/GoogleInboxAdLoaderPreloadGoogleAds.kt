package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider
import com.meltarix.portal.android.mail.types.FolderType
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Picks the pending Google ads that still need loading for a job and starts a load for each. It
 * then tells the fallback handler once the loadAd callback has fired as many times as ads were
 * picked. When nothing qualifies, the finish signal is sent at once.
 */
internal suspend fun GoogleInboxAdLoader.preloadGoogleAds(
    ads: Map<String, LoadedPibaProvider.GoogleAdData>,
    jobKey: String,
    lastAdPositionToLoad: Int,
    folderType: FolderType?,
    accountUuid: String,
) {
    val failedUuids = failureTracker.failedInJob(jobKey)

    val adsToLoad = ads.asSequence()
        .filterNot { loadedPibaProvider.loadingGoogleAds.containsKey(it.key) } // disregard adloading jobs that are already loading
        .filter { !it.value.adUnitId.isNullOrEmpty() }
        .filterNot { loadedPibaProvider.sharedGoogleAds.containsKey(it.key) } // disregard adloading jobs that are already loaded
        .filterNot { failedUuids.contains(it.key) }
        .filter { it.value.position <= lastAdPositionToLoad }
        .filter { googleAdData ->
            googleAdData.value.folder != null && googleAdData.value.folder == folderType?.name ||
                googleAdData.value.folder == null && folderType != FolderType.NONE
        }
        .toSet()

    if (adsToLoad.isEmpty()) {
        pibaFallbackHandler.emitAdLoadFinished()
        return
    }

    val loadedCount = AtomicInteger(0)
    val wouldBeVisibleCount = adsToLoad.size

    // Clears the permanent-failure mark of each uuid about to be retried.
    adsToLoad.forEach { (uuid, _) ->
        failureTracker.permanentlyFailed.remove(uuid)
    }

    adsToLoad.forEach { entry ->
        loadAd(entry, accountUuid, jobKey) {
            val count = loadedCount.incrementAndGet()
            Timber.v("UnifiedNativeAd loaded ($count/$wouldBeVisibleCount)")

            // All callbacks share one AtomicInteger. With 3 picked ads, the callback that raises
            // it to 3 emits.
            if (count >= wouldBeVisibleCount) {
                Timber.v("Enough ads loaded -> Call onAdLoadedProcessor.tryEmit")

                pibaFallbackHandler.emitAdLoadFinished()
            }
        }
    }
}
