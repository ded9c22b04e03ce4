package com.meltarix.portal.android.mail.advertising.data.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Builds the ads SDK's interstitial loader for a request and starts loading the ad.
 */
public final class DoubleClickInterstitialLoader implements InterstitialAdLoader {
    /**
     * This method always throws and never returns normally.
     */
    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Loads the ad through the ads SDK, which reports to the callback.
     */
    @Override
    public void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        InterstitialAd.load(request, callback);
    }

    public DoubleClickInterstitialLoader() {
    }
}
