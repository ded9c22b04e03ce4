/*
 * Starts a Google native ad load for one uuid entry. It first makes sure the mobile ads SDK is
 * initialized, then sends the request with the given callback on the loader's main dispatcher.
 * Both failure paths clean up in the same way: the uuid is removed from the provider's
 * loadingGoogleAds and the failure tracker marks it failed under jobKey, so the entry no longer
 * counts as loading.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider

import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun loadAd2(
    loader: GoogleInboxAdLoader,
    entry: Map.Entry<String, LoadedPibaProvider.GoogleAdData>,
    jobKey: String,
    nativeAdRequest: NativeAdRequest,
    callback: NativeAdLoaderCallback
) {
    try {
        loader.adLoaderHelper.ensureMobileAdsInitialized()
        withContext(loader.mainDispatcher) {
            Timber.d("Loading Google ad for uuid: ${entry.key} with adUnitId: ${entry.value.adUnitId}")
            val adLoaderHelper = loader.adLoaderHelper
            // Load errors are reported and not rethrown, so they never reach the outer catch; the
            // uuid is removed from loadingGoogleAds and marked failed here.
            try {
                adLoaderHelper.googleMobileAdsClient.load(nativeAdRequest, callback)
            } catch (e: Exception) {
                // The exception is reported as a handled crash before cleanup.
                adLoaderHelper.adDependencyProvider.submitHandledCrash("Possibly Google Ads SDK init failed!", e)
                loader.loadedPibaProvider.loadingGoogleAds.remove(entry.key)
                loader.failureTracker.markFailed(entry.key, jobKey)
            }
        }
    } catch (e: Throwable) {
        // Catches Throwable, so cancellation during initialization or the dispatcher switch also
        // runs this cleanup.
        Timber.w(e, "Unable to initialize Google Ads SDK")
        loader.loadedPibaProvider.loadingGoogleAds.remove(entry.key)
        loader.failureTracker.markFailed(entry.key, jobKey)
    }
}
