// Stand-in for the Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk:ads-mobile-sdk,
// not served). The ad service is not rebuilt: every load ends in a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/** What an ad request asks for: the ad unit, the page it is shown beside and custom targeting. */
public class AdRequest {
    private final String adUnitId;
    private final String contentUrl;
    private final Map<String, String> customTargeting;
    private final Bundle googleExtrasBundle;

    protected AdRequest(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.contentUrl = builder.contentUrl;
        this.customTargeting = new HashMap<>(builder.customTargeting);
        this.googleExtrasBundle = builder.googleExtrasBundle;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public Bundle getGoogleExtrasBundle() {
        return googleExtrasBundle;
    }

    public static class Builder {
        private final String adUnitId;
        private String contentUrl;
        private final Map<String, String> customTargeting = new HashMap<>();
        private Bundle googleExtrasBundle;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder putCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setGoogleExtrasBundle(Bundle extras) {
            this.googleExtrasBundle = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
