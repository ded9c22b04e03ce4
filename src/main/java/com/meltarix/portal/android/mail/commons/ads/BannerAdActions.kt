package com.meltarix.portal.android.mail.commons.ads

/**
 * Receives the events of the banners that [BannerAdProvider] shows: the pixel urls to call, the
 * banner format (a [BannerAds] value) and the tracking parameters of the banner.
 */
interface BannerAdActions {
    fun onBannerAdDisplayed(pixelUrls: List<String>?, format: String, additionalParams: String)

    fun onBannerAdClicked(pixelUrls: List<String>?, format: String, additionalParams: String)

    /**
     * Called with the uuid of the banner that did not load.
     */
    fun onBannerFailedToLoad(uuid: String)
}
