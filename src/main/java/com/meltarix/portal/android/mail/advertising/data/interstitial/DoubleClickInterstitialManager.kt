/*
 * Loads and shows an interstitial ad for an account, then reports the outcome through one pending
 * callback. displayInterstitial saves a weak reference to the activity and the callback. It then
 * launches on the injected dispatcher to make sure the ads SDK is initialized, and switches to
 * mainDispatcher to build and load the request. The load callback attaches event handlers to the
 * ad and shows it in the saved activity. Each ending (dismissal, show failure, load failure,
 * exception) passes through the shared callback field and then clears it, so the caller hears of
 * it at most once.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial

import android.app.Activity
import android.content.Context

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager.TryDisplayCallback as InterstitialCallback
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Loads an interstitial ad for a request; [DoubleClickInterstitialLoader] hands it to the ads SDK.
 */
fun interface InterstitialAdLoader {
    /**
     * Implementations must eventually call exactly one of onAdLoaded or onAdFailedToLoad on the
     * callback, because every outcome the manager reports depends on that call.
     */
    fun load(adRequest: AdRequest, callback: AdLoadCallback<InterstitialAd>)
}

class DoubleClickInterstitialManager(
    private val context: Context,
    private val adManagerBuilderExtension: AdManagerBuilderExtension,
    private val adDependencyProvider: AdDependencyProvider,
    private val googleInboxAdLoaderHelper: GoogleInboxAdLoaderHelper,
    dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val interstitialAdLoader: InterstitialAdLoader
) {

    /**
     * A second call before the first one finishes replaces the saved activity and callback, so
     * only the newest caller is notified.
     */
    fun displayInterstitial(_interstitialActivity: Activity, accountUuid: String, interstitialCallback: InterstitialCallback) {
        interstitialActivity = WeakReference(_interstitialActivity)
        doubleClickInterstitialCallback = interstitialCallback
        scope.launch {
            googleInboxAdLoaderHelper.ensureMobileAdsInitialized()
            withContext(mainDispatcher) {
                loadInterstitial(accountUuid)
            }
        }
    }

    /**
     * The try block catches only exceptions thrown while the request is built or the load is
     * started; failures that arrive later come back through the AdLoadCallback methods.
     */
    private suspend fun loadInterstitial(accountUuid: String) {
        try {
            val adUnitId = context.getString(R.string.dfp_interstitial_id)
            AdRequest.Builder(adUnitId).apply {
                setGoogleExtrasBundle(adDependencyProvider.getGooglePersonalizedAdsBundle())
                // Every key and value from the account's target map for the "interstitial"
                // placement becomes one custom targeting pair on the request.
                adManagerBuilderExtension.getTargetMap(accountUuid, "interstitial").forEach { (key, value) -> putCustomTargeting(key, value) }
            }.build().also { adRequest ->
                interstitialAdLoader.load(adRequest, object : AdLoadCallback<InterstitialAd> {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        Timber.d("onAdLoaded %s", ad)
                        ad.adEventCallback = object : InterstitialAdEventCallback {

                            // The callback is cleared after dismissal so that any later event
                            // cannot notify the caller a second time.
                            override fun onAdDismissedFullScreenContent() {
                                Timber.i("The ad was dismissed.")
                                doubleClickInterstitialCallback?.onDismiss()
                                doubleClickInterstitialCallback = null
                            }

                            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                                Timber.w("The ad failed to show. %s", fullScreenContentError)
                                notifyFailedToLoadAndClearCallback()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Timber.i("The ad was shown.")
                                // The callback is kept after the ad is shown, so the dismissal
                                // that follows still reaches it.
                                doubleClickInterstitialCallback?.manager?.interstitialController?.incrementInterstitialShownCount()
                                doubleClickInterstitialCallback?.onDisplay()
                            }

                            override fun onAppEvent(key: String, value: String?) {
                                Timber.w("Unknown event received, ignoring - $key - $value")
                            }
                        }

                        // The activity is held weakly and may already be collected by the time
                        // loading completes; in that case the ad is dropped and the caller gets a
                        // load failure.
                        val currentInterstitialActivity = interstitialActivity?.get()
                        if (currentInterstitialActivity != null) {
                            ad.show(currentInterstitialActivity)
                        } else {
                            notifyFailedToLoadAndClearCallback()
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.w("Error displaying a Doubleclick ad - %s", adError)
                        notifyFailedToLoadAndClearCallback()
                    }
                })
            }
        } catch (e: Exception) {
            Timber.d(e, "something happened while trying to display an interstitial")
            notifyFailedToLoadAndClearCallback()
        }
    }

    /**
     * Clearing the field makes repeated calls do nothing, because later calls find a null
     * callback.
     */
    private fun notifyFailedToLoadAndClearCallback() {
        doubleClickInterstitialCallback?.onFailedToLoad()
        doubleClickInterstitialCallback = null
    }

    /**
     * The handler catches exceptions that escape the launched coroutine, for example from SDK
     * initialization, and reports them as a load failure.
     */
    private val scope = CoroutineScope(
        dispatcher + CoroutineExceptionHandler { _, e ->
            Timber.d(e, "something happened while trying to display an interstitial")
            notifyFailedToLoadAndClearCallback()
        }
    )

    /**
     * The callback and activity fields are shared between displayInterstitial and the asynchronous
     * SDK callbacks, so only one display request is tracked at a time.
     */
    private var doubleClickInterstitialCallback: InterstitialCallback? = null
    private var interstitialActivity: WeakReference<Activity>? = null
}
