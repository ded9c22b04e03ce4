// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served): a loaded native ad. The ad service is not rebuilt.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public interface NativeAd {
    void destroy();
}
