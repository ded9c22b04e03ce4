/*
 * Supplies banner ad views that are either a WebView rendering base64-encoded HTML or a Google
 * AdView, reusing instances cached in LoadedBannerProvider's shared maps keyed by banner uuid.
 * showAdvertisement looks up a cached view, detaches it from any old parent, calls
 * removeViewFromParent, creates a view when none is cached, then passes it to addViewToParent.
 * Only a newly created Google AdView triggers an ad request. That request initializes the SDK on
 * the background scope, then loads on the main dispatcher, and its callbacks report clicks,
 * impressions and failures through BannerAdActions.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper

import java.lang.ref.WeakReference

import kotlin.math.roundToInt
import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class BannerAdProvider(
    private val loadedBannerProvider: LoadedBannerProvider,
    private val applicationContext: Context,
    private val bannerWebViewClientProvider: BannerWebViewClientProvider,
    private val adRequestBuilder: AdRequestBuilder,
    private val googleInboxAdLoaderHelper: GoogleInboxAdLoaderHelper,
    dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Logs any throwable a launched coroutine leaves uncaught instead of letting it crash; the
     * load in showAdvertisement also catches its own errors so it can report the failure.
     */
    private val scope = CoroutineScope(
        dispatcher + CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "BannerAd: failed to initialize/load Google banner ad")
        },
    )

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("MagicNumber")
    suspend fun createNewWebViewForHTMLBannerAd(
        context: Context,
        data: BannerData,
        webViewClient: WebViewClient,
    ): WebView {
        return WebView(context).apply {
            Timber.d("BannerAd: new display smadi webview for folder ${data.folderType} with id ${data.uuid}")

            // data.sizes must not be empty, because first() throws otherwise. The dp size becomes
            // pixels through density: for example, (320, 50) at density 2.75 gives 880 by 138,
            // since 137.5 rounds to 138.
            val (w, h) = data.sizes.first()
            val adSize = LinearLayout.LayoutParams(
                (w * context.resources.displayMetrics.density).roundToInt(),
                (h * context.resources.displayMetrics.density).roundToInt(),
            ).apply {
                gravity = Gravity.CENTER
                setMargins(0, 0, 0, 0)
            }
            layoutParams = adSize
            setPadding(0, 0, 0, 0)

            settings.run {
                javaScriptEnabled = true
                // Content is fetched afresh rather than served from the WebView cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // consume move events so the banner content cannot be scrolled
            setOnTouchListener { _, event ->
                event?.action == MotionEvent.ACTION_MOVE
            }

            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            // The base64 content is decoded as UTF-8 HTML. A style zeroing the body margin and
            // padding is inserted before the first </head>, matched case-insensitively. If there
            // is no </head>, the HTML loads unchanged, and the null base URL gives the page no
            // origin of its own.
            loadDataWithBaseURL(
                null,
                String(Base64.decode(data.content, Base64.DEFAULT), Charsets.UTF_8).replaceFirst(
                    "</head>",
                    "<style>body{margin: 0 !important; padding: 0 !important;}</style></head>",
                    ignoreCase = true,
                ),
                "text/html; charset=utf-8",
                "UTF-8",
                null,
            )

            // Tags the view with the banner uuid so it can be identified later.
            tag = data.uuid

            this.webViewClient = webViewClient

            googleInboxAdLoaderHelper.registerWebView(this)

            // HTML banner web views are retained for reuse
            LoadedBannerProvider.loadedHtmlWebViews[data.uuid] = this
        }
    }

    /**
     * Returns the view now attached through addViewToParent. Failures are reported later through
     * adAccessor, not through the return value.
     */
    suspend fun showAdvertisement(
        data: BannerData,
        adAccessor: BannerAdActions,
        addViewToParent: (View) -> Unit,
        removeViewFromParent: () -> Unit,
    ): ViewGroup {
        with(data) {
            val adView = when (type) {
                // A cached view may still sit in a previous parent, and Android refuses to add a
                // view that already has one, so it is detached first.
                BannerAds.HTML -> LoadedBannerProvider.loadedHtmlWebViews[uuid]
                BannerAds.GOOGLE -> LoadedBannerProvider.loadedGoogleAdViews[uuid]
            }?.also {
                (it.parent as ViewGroup?)?.removeView(it)
            }

            removeViewFromParent()

            val actualAdView = adView ?: when (type) {
                BannerAds.GOOGLE -> createNewAdViewForGoogleBannerAd(uuid)
                // The web view client receives only a WeakReference to adAccessor.
                BannerAds.HTML -> createNewWebViewForHTMLBannerAd(
                    applicationContext,
                    data,
                    bannerWebViewClientProvider.provide(WeakReference(adAccessor), data),
                )
            }

            addViewToParent(actualAdView)

            val typeAsString = when (type) {
                BannerAds.GOOGLE -> { "adView" }
                BannerAds.HTML -> { "webview" }
            }
            Timber.d("BannerAd: $typeAsString displayed for folder $folderType with id $uuid")

            // Cached views and HTML views return here. A cached Google AdView is therefore shown
            // again without a new load request.
            if (adView != null || type != BannerAds.GOOGLE) return actualAdView

            Timber.d("BannerAd: loading Google Banner $folderType with id $uuid")

            // Each (width, height) pair becomes an AdSize, for example [(300, 250)] becomes
            // AdSize(300, 250). An empty list falls back to AdSize.BANNER.
            val adSizes: List<AdSize> = (sizes.map { AdSize(it.first, it.second) }).takeUnless { it.isEmpty() } ?: listOf(AdSize.BANNER)
            val request: BannerAdRequest = adRequestBuilder.createBannerAdRequest(
                content,
                adSizes,
                accountUuid,
                targetingMap,
                ppid,
            )

            val adLoadCallback: AdLoadCallback<BannerAd> = object : AdLoadCallback<BannerAd> {
                override fun onAdLoaded(ad: BannerAd) {
                    ad.adEventCallback = object : BannerAdEventCallback {
                        override fun onAdClicked() {
                            Timber.d("createNewAdViewForGoogleBannerAd: onAdClicked")
                            // The URL is read from data when the event fires. For example,
                            // campaignId 12, bannerId 7 and folderType INBOX give
                            // "adcampaignid=12_7&eventposition=INBOX".
                            val clickUrlSnapshot = data.clickUrl
                            val extraInfo = "adcampaignid=${data.campaignId}_${data.bannerId}&eventposition=${data.folderType}"
                            adAccessor.onBannerAdClicked("google", extraInfo, clickUrlSnapshot)
                        }

                        override fun onAdImpression() {
                            Timber.d("createNewAdViewForGoogleBannerAd: onAdImpression")
                            val displayUrlSnapshot = data.displayUrl
                            val extraInfo = "adcampaignid=${data.campaignId}_${data.bannerId}&eventposition=${data.folderType}"
                            adAccessor.onBannerAdDisplayed("google", extraInfo, displayUrlSnapshot)
                        }
                    }
                }

                // A load failure is reported by uuid; the view stays attached and cached.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d("createNewAdViewForGoogleBannerAd: onAdFailedToLoad ${data.uuid}")
                    adAccessor.onBannerFailedToLoad(data.uuid)
                }
            }

            scope.launch {
                try {
                    googleInboxAdLoaderHelper.ensureMobileAdsInitialized()
                    // The ad view load must run on the main dispatcher. The cast always succeeds
                    // on this path, because the early return leaves only a freshly created AdView.
                    withContext(mainDispatcher) {
                        (actualAdView as? AdView)?.loadAd(request, adLoadCallback)
                    }
                } catch (t: Throwable) {
                    Timber.w(t, "BannerAd: failed to initialize Google Ads SDK")
                    // Initialization or load errors are reported as a failed load for this banner.
                    adAccessor.onBannerFailedToLoad(data.uuid)
                }
            }

            return actualAdView
        }
    }

    /**
     * Creates the AdView with the application context, tags it with the uuid and caches it so
     * later calls for that uuid reuse it.
     */
    private fun createNewAdViewForGoogleBannerAd(uuid: String): AdView {
        val adView = AdView(applicationContext).apply {
            tag = uuid
        }

        LoadedBannerProvider.loadedGoogleAdViews[uuid] = adView

        return adView
    }
}
