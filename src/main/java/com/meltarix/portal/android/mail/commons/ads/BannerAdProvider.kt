/*
 * Shows banner ads of three kinds inside a LinearLayout container: decoded HTML in a WebView,
 * Google Ad Manager views and Criteo banner views. Each show method follows the same path. It
 * looks up a cached view by the banner uuid in LoadedBannerProvider, detaches that view from its
 * old parent, and hides other views of the same kind in the container. It then attaches the cached
 * or newly built view and makes it visible. New views are tagged with the uuid and registered in
 * LoadedBannerProvider, which is how later calls reuse and hide them. Only new Google and Criteo
 * views request an ad.
 */
package com.meltarix.portal.android.mail.commons.ads

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.view.children

import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoBannerView
import com.criteo.publisher.model.BannerAdUnit
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * Builds every new view with the application context, so cached views are not tied to one activity
 * and can move between containers.
 */
class BannerAdProvider(
    private val loadedBannerProvider: LoadedBannerProvider,
    private val applicationContext: Context,
    private val bannerWebViewClientProvider: BannerWebViewClientProvider
) {

    /**
     * Sets the ad unit, sizes, uuid tag and cache entry before attaching the listener, so the view
     * is registered before any ad request is made by the caller.
     */
    @SuppressLint("MissingPermission")
    private fun createNewAdViewForGoogleBannerAd(
        applicationContext: Context,
        bannerAd: BannerData,
        bannerAdActions: BannerAdActions
    ): AdManagerAdView = AdManagerAdView(applicationContext).apply {
        adUnitId = bannerAd.content
        // The standard BANNER size is always offered, followed by each size from the banner data
        // as width and height pairs.
        setAdSizes(AdSize.BANNER, *bannerAd.sizes.map { AdSize(it.first, it.second) }.toTypedArray())
        tag = bannerAd.uuid
        loadedBannerProvider.addGoogleAdView(bannerAd.uuid, this)
        adListener = BannerAdGoogleListener(bannerAdActions, bannerAd)
    }

    fun showHtmlBannerAd(
        bannerAd: BannerData,
        webViewContainer: LinearLayout?,
        bannerAdActions: BannerAdActions
    ): WebView {
        // A view can have only one parent, so a cached view is removed from wherever it was shown
        // before it is added to this container.
        val loadedWebView = loadedBannerProvider.getHtmlWebViewFor(bannerAd.uuid)
        (loadedWebView?.parent as ViewGroup?)?.let { parent ->
            parent.removeView(loadedWebView)
        }
        // Other HTML banners stay in the container but become GONE, so switching back to them
        // later only needs a visibility change and no reload.
        webViewContainer?.children?.filterIsInstance<WebView>()?.filterNot {
            it.tag == bannerAd.uuid
        }?.forEach {
            Timber.d("BannerAd: set visibility gone for ${it.tag}")
            it.visibility = View.GONE
        }

        val view = loadedWebView
            ?: createNewWebViewForHTMLBannerAd(applicationContext, bannerAd, bannerWebViewClientProvider.provide(bannerAdActions, bannerAd))
        // With a null container the view is still built, cached and returned, but not attached.
        webViewContainer?.addView(view)
        view.visibility = View.VISIBLE
        Timber.d("BannerAd: webview displayed for folder ${bannerAd.folderType} with id ${bannerAd.uuid}")
        return view
    }

    private fun createNewWebViewForHTMLBannerAd(
        applicationContext: Context,
        bannerAd: BannerData,
        webViewClient: WebViewClient
    ): WebView {
        val context = applicationContext.resources
        val adWebView = WebView(applicationContext)
        Timber.d("BannerAd: new display smadi webview for folder ${bannerAd.folderType} with id ${bannerAd.uuid}")
        val scale = context.displayMetrics.density
        // Only the first size is used for the layout, and first() throws if the size list is
        // empty; e.g. 320x50 at density 2.0 becomes 640x100 pixels.
        val size = bannerAd.sizes.first()
        adWebView.layoutParams = LinearLayout.LayoutParams(
            (size.first.toFloat() * scale).roundToInt(),
            (size.second.toFloat() * scale).roundToInt()
        ).apply {
            gravity = Gravity.CENTER
            setMargins(0, 0, 0, 0)
        }
        adWebView.setPadding(0, 0, 0, 0)

        adWebView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        // to disable scrolling of webview we have to disable onTouchEvent
        adWebView.setOnTouchListener { _, event ->
            event?.let {
                // we want only block scrolls and pass the other touch events
                return@let it.action == MotionEvent.ACTION_MOVE
            } ?: false
        }
        adWebView.isVerticalScrollBarEnabled = false
        adWebView.isHorizontalScrollBarEnabled = false

        // The content is Base64-encoded HTML; after decoding, a style zeroing body margin and
        // padding is inserted before the first closing head tag, matched without case; HTML
        // without one is left unchanged.
        val content = String(Base64.decode(bannerAd.content, Base64.DEFAULT))
            .replaceFirst(
                "</head>",
                "<style>body{margin: 0 !important; padding: 0 !important;}</style></head>",
                ignoreCase = true
            )

        adWebView.loadDataWithBaseURL(
            null,
            content,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
        // The uuid tag is what the filterNot checks in the show methods compare, so a banner is
        // never hidden by its own show call.
        adWebView.tag = bannerAd.uuid
        adWebView.webViewClient = webViewClient
        // Caching here means the next showHtmlBannerAd for this uuid reuses the loaded page
        // instead of decoding and loading it again.
        loadedBannerProvider.addHtmlWebView(bannerAd.uuid, adWebView)
        return adWebView
    }

    @SuppressLint("MissingPermission")
    fun showGoogleBannerAd(
        bannerAd: BannerData,
        adViewContainer: LinearLayout?,
        bannerAdActions: BannerAdActions
    ): AdManagerAdView {
        val loadedGoogleAdView = loadedBannerProvider.getGoogleAdViewFor(bannerAd.uuid)
        (loadedGoogleAdView?.parent as ViewGroup?)?.let { parent ->
            parent.removeView(loadedGoogleAdView)
        }
        adViewContainer?.children?.filterIsInstance<AdView>()?.filterNot {
            it.tag == bannerAd.uuid
        }?.forEach {
            Timber.d("BannerAd: set visibility gone for ${it.tag}")
            it.visibility = View.GONE
        }

        // The cache lookup is kept separately, because later only a newly created view requests an
        // ad.
        val loadedAdView = loadedGoogleAdView
            ?: createNewAdViewForGoogleBannerAd(applicationContext, bannerAd, bannerAdActions)
        adViewContainer?.addView(loadedAdView)
        loadedAdView.visibility = View.VISIBLE
        Timber.d("BannerAd: adView displayed for folder ${bannerAd.folderType} with id ${bannerAd.uuid}")
        // A reused view keeps the ad it already loaded, so showing it again does not send a new
        // request.
        if (loadedGoogleAdView == null) {
            Timber.d("BannerAd: loading Google Banner ${bannerAd.folderType} with id ${bannerAd.uuid}")
            loadedAdView.loadAd(AdRequest.Builder().build())
        }
        return loadedAdView
    }

    fun showCriteoBannerAd(
        bannerAd: BannerData,
        adViewContainer: LinearLayout?,
        bannerAdActions: BannerAdActions
    ): CriteoBannerView {
        val loadedCriteoAdView = loadedBannerProvider.getCriteoAdViewFor(bannerAd.uuid)
        (loadedCriteoAdView?.parent as ViewGroup?)?.let { parent ->
            parent.removeView(loadedCriteoAdView)
        }
        adViewContainer?.children?.filterIsInstance<CriteoBannerView>()?.filterNot {
            it.tag == bannerAd.uuid
        }?.forEach {
            Timber.d("BannerAd: set visibility gone for criteo ${it.tag}")
            it.visibility = View.GONE
        }

        val loadedCriteoView = loadedCriteoAdView
            ?: createNewAdViewForCriteoBannerAd(applicationContext, bannerAd, bannerAdActions)
        // Applied on every show, to reused views as well as new ones.
        loadedCriteoView.setBackgroundColor(Color.TRANSPARENT)
        adViewContainer?.addView(loadedCriteoView)
        loadedCriteoView.visibility = View.VISIBLE
        Timber.d("BannerAd: criteo adView displayed for folder ${bannerAd.folderType} with id ${bannerAd.uuid}")
        if (loadedCriteoAdView == null) {
            // Asks getValidBid for a stored pre-bid matching this account, folder and ad unit; if
            // one is found, the view loads it right away.
            val validBid = getValidBid(
                CriteoBidProvider.adUnitBidMap,
                bannerAd.accountUuid,
                bannerAd.folderType,
                bannerAd.content, PreBiddingAdType.AD_PLACEMENT
            )
            validBid?.let {
                loadedCriteoView.loadAd(it)
            } ?: run {
                Timber.i("BannerAd: loading criteo Banner ${bannerAd.folderType} with id ${bannerAd.uuid}")

                // Without a stored bid, a banner ad unit is built from the first size only, and a
                // fresh bid is requested; the ad loads in the callback, after this method has
                // returned the view.
                val criteoBannerAdUnit = bannerAd.sizes.first().let { adSize ->
                    BannerAdUnit(
                        bannerAd.content,
                        com.criteo.publisher.model.AdSize(
                            adSize.first,
                            adSize.second
                        )
                    )
                }
                Criteo.getInstance().loadBid(criteoBannerAdUnit) { bid ->
                    Timber.i("BannerAd: Criteo loadAd with bid")
                    loadedCriteoView.loadAd(bid)
                }
            }
        }
        return loadedCriteoView
    }

    /**
     * Mirrors the Google path: tag and cache registration let later calls reuse the view, and the
     * listener reports this banner's events.
     */
    private fun createNewAdViewForCriteoBannerAd(
        applicationContext: Context,
        bannerAd: BannerData,
        bannerAdActions: BannerAdActions
    ): CriteoBannerView = CriteoBannerView(applicationContext).apply {
        tag = bannerAd.uuid
        loadedBannerProvider.addCriteoAdView(bannerAd.uuid, this)
        setCriteoBannerAdListener(BannerAdCriteoListener(bannerAd, bannerAdActions))
    }
}
