// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.banner;

/** Told when a banner ad is clicked or seen. */
public interface BannerAdEventCallback {
    default void onAdClicked() {
    }

    default void onAdImpression() {
    }
}
