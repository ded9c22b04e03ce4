/*
 * Keeps already loaded banner views of three kinds (HTML web views, Ad Manager views and Criteo
 * views), each in its own map keyed by a uuid string. The maps live in the companion object, so
 * every instance of the provider reads and writes the same entries. Callers store a view with an
 * add method and look it up later by uuid. They then call a clear method with the uuids still
 * wanted, which destroys and drops the rest.
 */
package com.meltarix.portal.android.mail.commons.ads

import com.criteo.publisher.CriteoBannerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import android.webkit.WebView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoadedBannerProvider {

    fun getHtmlWebViewFor(uuid: String): WebView? = loadedHtmlWebViews[uuid]
    fun addHtmlWebView(uuid: String, webView: WebView) {
        loadedHtmlWebViews[uuid] = webView
    }

    /**
     * Returns the keys it removed, and an empty uuids list removes every cached web view. Example:
     * with cached keys a, b and c and uuids [b], it destroys a and c and returns {a, c}.
     */
    suspend fun clearWebViewIfNotIn(uuids: List<String>, dispatcher: CoroutineDispatcher = Dispatchers.Main): Set<String> {
        val keysToRemove = mutableSetOf<String>()

        // Keys are gathered first and removed in a second pass, so the map is not changed while
        // its key set is being iterated.
        loadedHtmlWebViews.keys.forEach {
            if (!uuids.contains(it)) {
                keysToRemove.add(it)
            }
        }

        keysToRemove.forEach {
            Timber.d("BannerAd: remove webview ${loadedHtmlWebViews[it]?.tag}")
            // Only destroy runs on the given dispatcher, which is Main by default. The map itself
            // is read and updated in the caller's context.
            withContext(dispatcher) {
                loadedHtmlWebViews[it]?.destroy()
            }
            loadedHtmlWebViews.remove(it)
        }

        return keysToRemove
    }

    fun getGoogleAdViewFor(uuid: String): AdManagerAdView? = loadedGoogleAdViews[uuid]
    fun addGoogleAdView(uuid: String, adView: AdManagerAdView) {
        loadedGoogleAdViews[uuid] = adView
    }

    /**
     * Works like clearWebViewIfNotIn for the Ad Manager views and returns the removed keys.
     */
    suspend fun clearGoogleAdViewIfNotIn(uuids: List<String>, dispatcher: CoroutineDispatcher = Dispatchers.Main): Set<String> {
        val keysToRemove = mutableSetOf<String>()

        loadedGoogleAdViews.keys.forEach {
            if (!uuids.contains(it)) {
                keysToRemove.add(it)
            }
        }

        keysToRemove.forEach {
            Timber.d("BannerAd: remove adView ${loadedGoogleAdViews[it]?.tag}")

            withContext(dispatcher) {
                loadedGoogleAdViews[it]?.destroy()
            }
            loadedGoogleAdViews.remove(it)
        }

        return keysToRemove
    }

    fun getCriteoAdViewFor(uuid: String): CriteoBannerView? = loadedCriteoAdViews[uuid]
    fun addCriteoAdView(uuid: String, adView: CriteoBannerView) {
        loadedCriteoAdViews[uuid] = adView
    }

    /**
     * Uses the same two-pass removal for the Criteo views. Only keys already in the map are
     * collected, so a uuid that has no cached view never appears in the result.
     */
    suspend fun clearCriteoAdViewIfNotIn(uuids: List<String>, dispatcher: CoroutineDispatcher = Dispatchers.Main): Set<String> {
        val keysToRemove = mutableSetOf<String>()

        loadedCriteoAdViews.keys.forEach {
            if (!uuids.contains(it)) {
                keysToRemove.add(it)
            }
        }

        keysToRemove.forEach {
            Timber.d("BannerAd: remove adView ${loadedCriteoAdViews[it]?.tag}")

            withContext(dispatcher) {
                loadedCriteoAdViews[it]?.destroy()
            }

            loadedCriteoAdViews.remove(it)
        }

        return keysToRemove
    }

    companion object {
        /**
         * These maps are shared by all instances, and each add replaces any entry already stored
         * under the same uuid.
         */
        private val loadedHtmlWebViews: MutableMap<String, WebView> = mutableMapOf()
        private val loadedGoogleAdViews: MutableMap<String, AdManagerAdView> = mutableMapOf()
        private val loadedCriteoAdViews: MutableMap<String, CriteoBannerView> = mutableMapOf()
    }
}
