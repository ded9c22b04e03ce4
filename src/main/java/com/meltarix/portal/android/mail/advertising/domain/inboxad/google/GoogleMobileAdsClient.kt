package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import ads_mobile_sdk.db0
import ads_mobile_sdk.gu0
import ads_mobile_sdk.md0
import ads_mobile_sdk.mu0
import ads_mobile_sdk.of1
import ads_mobile_sdk.ou0
import ads_mobile_sdk.pu0
import ads_mobile_sdk.qw2
import ads_mobile_sdk.tu0
import ads_mobile_sdk.wo2
import ads_mobile_sdk.xu0

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.c

object GoogleMobileAdsClient {

    @JvmStatic
    fun load(request: NativeAdRequest, listener: NativeAdLoaderCallback) {
        val nativeAdTypes = request.n
        val customFormatIds = request.o
        val adSize: AdSize? = request.w

        // Validate the request first; a pu0 result marks it as invalid
        val validation: Any = if (nativeAdTypes.isEmpty()) {
            // Only the first failing rule is reported, so an empty type set hides every later
            // problem.
            tu0("Native ad types cannot be empty.", 2)
        } else if (nativeAdTypes.contains(NativeAd.NativeAdType.CUSTOM_NATIVE) && customFormatIds.isEmpty()) {
            tu0("When requesting custom native ads, you must set at least one custom format ID.", 2)
        } else if (nativeAdTypes.contains(NativeAd.NativeAdType.BANNER) && nativeAdTypes.size == 1) {
            // BANNER alone is rejected even when an AdSize is set; BANNER with another type needs
            // an AdSize instead.
            tu0("A native ad request for banner ads only is not allowed. " +
                    "Suggested action: Use BannerAd to request banner ads.", 2)
        } else if (nativeAdTypes.contains(NativeAd.NativeAdType.BANNER) && adSize == null) {
            tu0("When requesting a banner ad, you must set at least one AdSize. " +
                    "Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.", 2)
        } else {
            // Settings that go unused here only log a message, and the request still loads.
            if (customFormatIds.isNotEmpty() && !nativeAdTypes.contains(NativeAd.NativeAdType.CUSTOM_NATIVE)) {
                mu0.c(null,
                    "Custom native ad format IDs were provided, but custom native ads were not requested.")
            }

            if (adSize != null && !nativeAdTypes.contains(NativeAd.NativeAdType.BANNER)) {
                mu0.c(null,
                    "AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER."
                )
            }
            xu0(Unit)
        }

        // An invalid request reaches the listener as INVALID_REQUEST with the check's message, and
        // no load starts.
        if (validation is pu0) {
            listener.onAdFailedToLoad(
                LoadAdError(
                    LoadAdError.ErrorCode.INVALID_REQUEST,
                    ou0.a(validation),
                    null
                )
            )
            return
        }

        val adLoader = (gu0.a() as db0).h3.get() as of1
        val component = (gu0.a() as db0).c
        val requestBuilder = md0(component)
        // The one request object fills all four of these builder fields.
        requestBuilder.c = request
        requestBuilder.b = request
        requestBuilder.h = request
        requestBuilder.g = request
        // The kind is NATIVE whatever types were requested.
        requestBuilder.d = qw2.NATIVE
        requestBuilder.b(false)
        requestBuilder.f = false

        val adRequest: wo2 = requestBuilder.a().a_4().a()
        adLoader.a(c(adRequest, listener, null))
    }
}
