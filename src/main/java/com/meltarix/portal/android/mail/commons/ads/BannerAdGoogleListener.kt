/*
 * Relays one banner's Google ad events to BannerAdActions. Impressions send the banner's display
 * pixel urls, clicks send its click urls, and both pass the GOOGLE format value and a tracking
 * string. A failed load passes only the banner's uuid.
 */
package com.meltarix.portal.android.mail.commons.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import timber.log.Timber

/**
 * Forwards Google banner events to bannerAdActions, labelled like the Criteo ones.
 */
class BannerAdGoogleListener(
    private val bannerAdActions: BannerAdActions,
    private val bannerAd: BannerData,
) : AdListener() {
    override fun onAdImpression() {
        Timber.i("BannerAd: on google ad impression ${bannerAd.uuid}")
        // The tracking string joins campaign and banner id with an underscore; campaign 12, banner
        // 7 and folder type F give "adcampaignid=12_7&eventposition=F", and onAdClicked builds the
        // same string.
        bannerAdActions.onBannerAdDisplayed(
            bannerAd.displayUrl,
            BannerAds.GOOGLE.value,
            "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}"
        )
    }

    override fun onAdClicked() {
        Timber.d("BannerAd: on google ad clicked ${bannerAd.uuid}")
        bannerAdActions.onBannerAdClicked(
            bannerAd.clickUrl,
            BannerAds.GOOGLE.value,
            "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}"
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.i("BannerAd: Google onAdFailedToLoad $error")
        // The LoadAdError is only logged; the actions learn just which banner failed.
        bannerAdActions.onBannerFailedToLoad(bannerAd.uuid)
    }
}
