package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

/**
 * Loads native ads through the ads SDK's native ad loader, which checks the request and reports
 * the result to the listener.
 */
class GoogleMobileAdsClient {

    fun load(request: NativeAdRequest, listener: NativeAdLoaderCallback) {
        NativeAdLoader.load(request, listener)
    }
}
