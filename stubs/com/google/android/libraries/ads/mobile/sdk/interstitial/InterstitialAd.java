// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/** A loaded full-screen ad. */
public interface InterstitialAd {
    static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ErrorCode.NO_FILL, "No ad service", null));
    }

    InterstitialAdEventCallback getAdEventCallback();

    void setAdEventCallback(InterstitialAdEventCallback callback);

    void show(Activity activity);
}
