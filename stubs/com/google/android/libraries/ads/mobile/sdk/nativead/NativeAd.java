// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

/** A loaded native ad. */
public interface NativeAd {
    enum NativeAdType { NATIVE, CUSTOM_NATIVE, BANNER }

    String getHeadline();

    String getBody();

    String getAdvertiser();

    Image getIcon();

    MediaContent getMediaContent();

    ResponseInfo getResponseInfo();

    void destroy();

    /** An image of the ad, such as its icon. */
    interface Image {
        Drawable getDrawable();

        Uri getUri();
    }
}
