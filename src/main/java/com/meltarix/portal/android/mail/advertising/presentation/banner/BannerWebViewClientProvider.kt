/*
 * Builds a WebViewClient for one HTML banner. It reports a display when the page finishes loading.
 * It turns http or https navigations into a click report plus an external launch. Callbacks go
 * through a weak reference, so reporting is skipped once the actions object is cleared, while
 * launching still happens.
 */
package com.meltarix.portal.android.mail.advertising.presentation.banner

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher

import java.lang.ref.WeakReference

import timber.log.Timber

class BannerWebViewClientProvider(val applicationContext: Context, val externalUrlLauncher: ExternalUrlLauncher) {

    fun provide(weakBannerAdActions: WeakReference<BannerAdActions>, bannerAd: BannerData): WebViewClient =
        object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.d("${view?.tag} BannerAd: onPageFinished ")
                // Null ids appear as text: campaignId "c1", bannerId null and folderType "INBOX"
                // give "adcampaignid=c1_null&eventposition=INBOX".
                weakBannerAdActions.get()?.onBannerAdDisplayed(
                    provider = "html",
                    instanceId = "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}",
                    urls = bannerAd.displayUrl
                )
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                val countNonHttp = (url?.startsWith("http://") == true || url?.startsWith("https://") == true)
                if (countNonHttp) {
                    weakBannerAdActions.get()?.onBannerAdClicked(
                        provider = "html",
                        instanceId = "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}",
                        urls = bannerAd.clickUrl
                    )
                    // The URL is non-null here, because the check above passes only for a non-null
                    // string.
                    externalUrlLauncher.launchExternalUrl(url!!, applicationContext)
                    // Returning true stops the WebView from loading the URL inside the banner.
                    return true
                }
                // Other schemes, or a null request, are left for the WebView to load.
                return false
            }
        }
}
