// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import java.util.ArrayList;
import java.util.List;

/** A request for a banner ad of one of the given sizes. */
public class BannerAdRequest extends AdRequest {
    private final List<AdSize> adSizes;

    private BannerAdRequest(Builder builder) {
        super(builder);
        this.adSizes = new ArrayList<>(builder.adSizes);
    }

    public List<AdSize> getAdSizes() {
        return adSizes;
    }

    public static class Builder extends AdRequest.Builder {
        private final List<AdSize> adSizes;

        public Builder(String adUnitId, List<AdSize> adSizes) {
            super(adUnitId);
            this.adSizes = adSizes;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
