/*
 * Builds native and banner ad requests for the Google mobile ads SDK and merges two targeting
 * sources into each. Both methods take the same steps in order: set the content URL when present,
 * put the extension's targeting, put the caller's non-empty entries, then attach the
 * personalized-ads extras bundle.
 */
package com.meltarix.portal.android.mail.advertising.domain

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

class AdRequestBuilder(
    private val adManagerBuilderExtension: AdManagerBuilderExtension,
    private val personalizedAdsBundleProvider: PersonalizedAdsBundleProvider
) {

    suspend fun createInboxAdRequest(
        unitId: String,
        accountUuid: String,
        customTargeting: Map<String, String>,
        contentUrl: String
    ): NativeAdRequest {
        // Only the NATIVE format is requested, and the AdChoices icon is placed top right.
        val adRequestBuilder = NativeAdRequest.Builder(unitId, listOf(NativeAd.NativeAdType.NATIVE)).apply {
            setAdChoicesPlacement(AdChoicesPlacement.TOP_RIGHT)
            // An empty URL is skipped rather than passed to the builder.
            if (contentUrl.isNotEmpty()) {
                setContentUrl(contentUrl)
            }

            // Both request kinds ask the extension for the "inline" placement, whatever unit id is
            // passed in.
            val intendedCustomTargeting: Map<String, String> =
                adManagerBuilderExtension.getTargetMap(accountUuid, "inline")
            for ((key, value) in intendedCustomTargeting) {
                putCustomTargeting(key, value)
            }

            // Entries with empty values are dropped, so {"a" to "", "b" to "x"} puts only b.
            // Because these puts come after the extension's, a key present in both maps is put
            // twice, and the caller's value is put last.
            val filteredCustomTargeting = customTargeting.filterValues { it.isNotEmpty() }
            for ((key, value) in filteredCustomTargeting) {
                putCustomTargeting(key, value)
            }
            setGoogleExtrasBundle(personalizedAdsBundleProvider.getPersonalizedAdsBundle())
        }
        return adRequestBuilder.build()
    }

    suspend fun createBannerAdRequest(
        unitId: String,
        adSizes: List<AdSize>,
        accountUuid: String,
        customTargeting: Map<String, String>,
        contentUrl: String
    ): BannerAdRequest {
        val adRequestBuilder = BannerAdRequest.Builder(unitId, adSizes).apply {
            if (contentUrl.isNotEmpty()) {
                setContentUrl(contentUrl)
            }

            val intendedCustomTargeting: Map<String, String> =
                adManagerBuilderExtension.getTargetMap(accountUuid, "inline")
            for ((key, value) in intendedCustomTargeting) {
                putCustomTargeting(key, value)
            }

            val filteredCustomTargeting = customTargeting.filterValues { it.isNotEmpty() }
            for ((key, value) in filteredCustomTargeting) {
                putCustomTargeting(key, value)
            }
            setGoogleExtrasBundle(personalizedAdsBundleProvider.getPersonalizedAdsBundle())
        }
        return adRequestBuilder.build()
    }
}
