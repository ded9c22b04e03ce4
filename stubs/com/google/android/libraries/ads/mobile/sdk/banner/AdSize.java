// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.banner;

/** The size of a banner ad in density-independent pixels. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
