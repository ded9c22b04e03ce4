// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;
import android.webkit.WebView;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

/** The SDK's entry point. Initialization completes at once, with no adapters. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationConfig config,
            OnAdapterInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onAdapterInitializationComplete(new InitializationStatus());
        }
    }

    /** Web views shown beside ads are registered with the ad service; there is none here. */
    public static void registerWebView(WebView webView) {
    }
}
