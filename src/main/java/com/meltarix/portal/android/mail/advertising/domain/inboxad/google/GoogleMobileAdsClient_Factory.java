/*
 * Creates a GoogleMobileAdsClient that needs no dependencies; get() returns a new client on each
 * call.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google;

import dagger.internal.Factory;

public final class GoogleMobileAdsClient_Factory implements Factory<GoogleMobileAdsClient> {
    @Override
    public GoogleMobileAdsClient get() {
        return new GoogleMobileAdsClient();
    }

    /**
     * Holds one shared factory, created when this holder class is first accessed.
     */
    public static final class InstanceHolder {
        public static final GoogleMobileAdsClient_Factory INSTANCE = new GoogleMobileAdsClient_Factory();
    }
}
