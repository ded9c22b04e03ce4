/*
 * Picks the placeholder image and the raw video resource for one permission type's onboarding
 * page. Both values are lazy, so nothing is resolved until first read. The video URI joins an
 * android.resource path with a resource ID from one of two per-brand sets, chosen by brandId.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionData

class OnboardingVideoHelper(context: Context, brandId: Int, data: PermissionData) {

    /**
     * The when has no else branch, so as an expression it must cover every PermissionType value.
     */
    val onboardingVideoPlaceholderRes by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> R.drawable.onboarding_visual_smart_inbox
            PermissionType.SI_MANUAL -> R.drawable.onboarding_visual_quality_optimizing
            PermissionType.SI_TRACK_AND_TRACE -> R.drawable.onboarding_visual_track_and_trace
            PermissionType.SI_INTEREST_BASED_ADS -> R.drawable.onboarding_visual_smart_ad
        }
    }

    val onboardingVideoUri: Uri by lazy {
        val path = "android.resource://${context.packageName}/"
        val brandedVideoRes = if (brandId == 1) getBrandedVideoResWebDe else getBrandedVideoResGmx
        Uri.parse(path + brandedVideoRes)
    }

    /**
     * The video set used when brandId is 1. It matches the other set entry for entry by permission
     * type.
     */
    private val getBrandedVideoResWebDe by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> R.raw.smart_inbox_onboarding_smart_inbox_webde
            PermissionType.SI_MANUAL -> R.raw.smart_inbox_onboarding_quality_optimization_webde
            PermissionType.SI_TRACK_AND_TRACE -> R.raw.smart_inbox_onboarding_package_tracking_webde
            PermissionType.SI_INTEREST_BASED_ADS -> R.raw.smart_inbox_onboarding_smart_ads_webde
        }
    }

    private val getBrandedVideoResGmx by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> R.raw.smart_inbox_onboarding_smart_inbox_gmx
            PermissionType.SI_MANUAL -> R.raw.smart_inbox_onboarding_quality_optimization_gmx
            PermissionType.SI_TRACK_AND_TRACE -> R.raw.smart_inbox_onboarding_package_tracking_gmx
            PermissionType.SI_INTEREST_BASED_ADS -> R.raw.smart_inbox_onboarding_smart_ads_gmx
        }
    }
}
