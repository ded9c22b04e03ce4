// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The view that a native ad is registered with: it knows which child shows which asset. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View advertiserView;
    private View iconView;
    private View adChoicesView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getAdChoicesView() {
        return adChoicesView;
    }

    public void setAdChoicesView(View view) {
        adChoicesView = view;
    }

    /** Binds the ad to this view; the media view may be null when the ad shows no media. */
    public void registerNativeAd(NativeAd nativeAd, MediaView mediaView) {
        if (mediaView != null && nativeAd != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
    }

    /** Releases the registered ad: the asset views are no longer bound to it. */
    public void destroy() {
        headlineView = null;
        bodyView = null;
        advertiserView = null;
        iconView = null;
        adChoicesView = null;
    }
}
