/*
 * Starts the Google mobile ads SDK once per helper and makes ad loads and web view registration
 * wait for it. ensureMobileAdsInitialized holds a mutex while it checks the started flag and, on
 * the first call, runs MobileAds.initialize on the background dispatcher. Every caller then awaits
 * the shared deferred, which the adapter-complete listener completes. A thrown initialization
 * error resets the flag and the deferred so the next call tries again. load and registerWebView
 * each await initialization before calling the SDK.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlinx.coroutines.withContext

import timber.log.Timber

class GoogleInboxAdLoaderHelper(
    private val context: Context,
    val adDependencyProvider: AdDependencyProvider,
    internal val googleMobileAdsClient: GoogleMobileAdsClient,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * Guarded by initializationMutex; true from the start of an attempt until that attempt throws.
     */
    private var isInitializeStarted = false
    private val initializationMutex = Mutex()
    /**
     * Replaced only after a failed attempt, so callers arriving later wait on a fresh deferred.
     */
    private var initializedDeferred = CompletableDeferred<Unit>()

    suspend fun ensureMobileAdsInitialized() {
        val deferred = initializationMutex.withLock {
            if (!isInitializeStarted) {
                isInitializeStarted = true
                // Captured locally so the listener completes this attempt's deferred even if the
                // field is swapped later.
                val initializationDeferred = initializedDeferred

                try {
                    withContext(backgroundDispatcher) {
                        val requestConfiguration = RequestConfiguration.Builder()
                            .setTestDeviceIds(listOf(TEST_DEVICE_ID_TEST_BOX))
                            .build()
                        val config = InitializationConfig.Builder(resolveGoogleAdsAccountId(context))
                            .setRequestConfiguration(requestConfiguration)
                            .build()
                        MobileAds.initialize(
                            context,
                            config,
                            OnAdapterInitializationCompleteListener { initializationDeferred.complete(Unit) }
                        )
                    }
                } catch (e: Throwable) {
                    initializationDeferred.completeExceptionally(e)
                    // Allow retry
                    isInitializeStarted = false
                    // The next caller to take the lock sees the flag false and starts a new
                    // attempt with this deferred.
                    initializedDeferred = CompletableDeferred()
                    throw e
                }
            }
            initializedDeferred
        }

        // Awaited outside the lock, so waiting for the listener does not keep other callers out of
        // the mutex.
        deferred.await()
    }

    private fun resolveGoogleAdsAccountId(context: Context): String {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // Yields an empty ID when the manifest has no meta-data bundle or no such key.
        return applicationInfo.metaData?.getString("com.google.android.gms.ads.APPLICATION_ID") ?: ""
    }

    /**
     * Sends the request once the ads SDK is initialised; a failure to initialise or to send the
     * request is reported to onFailure instead of the callback.
     */
    suspend fun load(
        adUnitId: String,
        adRequest: NativeAdRequest,
        callback: NativeAdLoaderCallback,
        onFailure: () -> Unit,
    ) {
        try {
            ensureMobileAdsInitialized()
            googleMobileAdsClient.load(adRequest, callback)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Google ad request for %s could not be sent", adUnitId)
            onFailure()
        }
    }

    suspend fun registerWebView(webView: WebView) {
        // Unlike in load, initialization errors propagate to the caller here.
        ensureMobileAdsInitialized()
        MobileAds.registerWebView(webView)
    }

    private companion object {
        const val TEST_DEVICE_ID_TEST_BOX = "B3EEABB8EE11C2BE770B684D95219ECB"
    }
}
