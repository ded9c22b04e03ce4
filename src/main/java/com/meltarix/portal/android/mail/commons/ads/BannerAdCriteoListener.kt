/*
 * Passes Criteo banner events on to BannerAdActions for one banner. A received ad is reported with
 * the display URL, a click with the click URL, and both carry the Criteo source name and the same
 * tracking string. A failure reports only the banner uuid.
 */
package com.meltarix.portal.android.mail.commons.ads

import com.criteo.publisher.CriteoBannerAdListener
import com.criteo.publisher.CriteoBannerView
import com.criteo.publisher.CriteoErrorCode

import timber.log.Timber

class BannerAdCriteoListener(
    private val bannerAd: BannerData
    , private val bannerAdActions: BannerAdActions
) : CriteoBannerAdListener {
    override fun onAdReceived(view: CriteoBannerView) {
        Timber.i("BannerAd: on criteo ad received ${bannerAd.uuid}")
        // The tracking string joins campaign and banner ids with an underscore, e.g. campaignId 7,
        // bannerId 3 and folderType INBOX give "adcampaignid=7_3&eventposition=INBOX".
        bannerAdActions.onBannerAdDisplayed(
            bannerAd.displayUrl,
            BannerAds.CRITEO.value,
            "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}"
        )
    }

    override fun onAdClicked() {
        super.onAdClicked()
        Timber.d("BannerAd: on criteo ad clicked ${bannerAd.uuid}")
        bannerAdActions.onBannerAdClicked(
            bannerAd.clickUrl,
            BannerAds.CRITEO.value,
            "adcampaignid=${bannerAd.campaignId}_${bannerAd.bannerId}&eventposition=${bannerAd.folderType}"
        )
    }

    override fun onAdFailedToReceive(code: CriteoErrorCode) {
        super.onAdFailedToReceive(code)
        Timber.i("BannerAd: Criteo onAdFailedToReceive $code")
        bannerAdActions.onBannerFailedToLoad(bannerAd.uuid)
    }
}
