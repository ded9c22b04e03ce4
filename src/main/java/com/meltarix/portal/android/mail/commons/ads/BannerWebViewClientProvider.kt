/*
 * Builds a WebViewClient for one banner ad. It reports a display when a page finishes loading.
 * When an http or https link is tapped, it reports a click and opens the link outside the banner.
 * Both reports send the banner's pixel URLs with format "html" and a string joining campaign id,
 * banner id and folder type.
 */
package com.meltarix.portal.android.mail.commons.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * Handles display and click tracking for in-page ads.
 */
class BannerWebViewClientProvider(private val applicationContext: Context) {

    fun provide(
        bannerAdActions: BannerAdActions,
        bannerAd: BannerData
    ): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                Timber.d(" BannerAd: onPageFinished ${view?.tag}")

                // This runs on every finished page load, so each load inside the WebView reports a
                // display.
                bannerAdActions
                    .onBannerAdDisplayed(
                        pixelUrls = bannerAd.displayUrl,
                        format = "html",
                        additionalParams = "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}"
                    )
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // A null URL or a non-web scheme returns false, so the WebView loads it itself and
                // no click is reported.
                if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                    return false
                }
                bannerAdActions
                    .onBannerAdClicked(
                        pixelUrls = bannerAd.clickUrl,
                        format = "html",
                        additionalParams = "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}"
                    )
                // The start comes from the application context, not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is needed.
                applicationContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // Returning true keeps the WebView from loading the link inside the banner.
                return true
            }
        }
    }
}
