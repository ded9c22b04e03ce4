/*
 * Caches loaded banner views (HTML WebViews and ad SDK AdViews) keyed by string id, and prunes
 * entries whose ids are missing from a keep list. Each prune gathers stale keys first, then
 * detaches and destroys each view on the supplied dispatcher, drops it from the map and returns
 * the removed ids.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner

import android.webkit.WebView
import android.widget.LinearLayout
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LoadedBannerProvider {

    suspend fun clearGoogleAdViewIfNotIn(
        idsToKeep: List<String>,
        dispatcher: CoroutineDispatcher,
    ): Set<String> {
        // Keys are collected before removal so the map is not changed while its keys are iterated;
        // with keys a, b, c and idsToKeep [a], this yields {b, c}.
        val toBeRemoved = mutableSetOf<String>()
        loadedGoogleAdViews.keys.forEach {
            if (!idsToKeep.contains(it)) {
                toBeRemoved.add(it)
            }
        }

        toBeRemoved.forEach { key ->
            Timber.d("BannerAd: remove adView ${loadedGoogleAdViews[key]?.tag}")
            // Detach and destroy run on the supplied dispatcher; a view whose parent is not a
            // LinearLayout is destroyed without being detached.
            withContext(dispatcher) {
                (loadedGoogleAdViews[key]?.parent as? LinearLayout)?.removeView(
                    loadedGoogleAdViews[key],
                )
                // Tear down the ad view and the ad it was showing
                loadedGoogleAdViews[key]?.destroy()
            }
            loadedGoogleAdViews.remove(key)
        }
        return toBeRemoved
    }

    suspend fun clearWebViewIfNotIn(
        idsToKeep: List<String>,
        dispatcher: CoroutineDispatcher,
    ): Set<String> {
        val toBeRemoved = mutableSetOf<String>()
        loadedHtmlWebViews.keys.forEach {
            if (!idsToKeep.contains(it)) {
                toBeRemoved.add(it)
            }
        }

        toBeRemoved.forEach { key ->
            Timber.d("BannerAd: remove webview ${loadedHtmlWebViews[key]?.tag}")
            withContext(dispatcher) {
                (loadedHtmlWebViews[key]?.parent as? LinearLayout)?.removeView(
                    loadedHtmlWebViews[key],
                )
                loadedHtmlWebViews[key]?.destroy()
            }
            loadedHtmlWebViews.remove(key)
        }
        return toBeRemoved
    }

    companion object {
        /**
         * These maps live in the companion, so every instance of this class shares them.
         */
        val loadedHtmlWebViews = mutableMapOf<String, WebView>()
        val loadedGoogleAdViews = mutableMapOf<String, AdView>()
    }
}
