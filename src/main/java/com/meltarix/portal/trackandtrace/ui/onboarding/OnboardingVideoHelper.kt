package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionData

class OnboardingVideoHelper(context: Context, brandId: Int, data: PermissionData) {

    /**
     * Static placeholder drawable per permission type, independent of brand.
     */
    val onboardingVideoPlaceholderRes by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> R.drawable.onboarding_visual_smart_inbox
            PermissionType.QUALITY_OPTIMIZING -> R.drawable.onboarding_visual_quality_optimizing
            PermissionType.TRACK_AND_TRACE -> R.drawable.onboarding_visual_track_and_trace
            PermissionType.SMARTAD -> R.drawable.onboarding_visual_smart_ad
        }
    }

    val onboardingVideoUri: Uri by lazy {
        val path = "android.resource://${context.packageName}/"
        // Only brandId 1 selects the webde videos; every other id falls back to the gmx set. Being
        // lazy, only the chosen table is evaluated.
        val brandedVideoRes = if (brandId == 1) getBrandedVideoResWebDe else getBrandedVideoResGmx
        Uri.parse(path + brandedVideoRes)
    }

    private val getBrandedVideoResWebDe by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> R.raw.smart_inbox_onboarding_smart_inbox_webde
            PermissionType.QUALITY_OPTIMIZING -> R.raw.smart_inbox_onboarding_quality_optimization_webde
            PermissionType.TRACK_AND_TRACE -> R.raw.smart_inbox_onboarding_package_tracking_webde
            PermissionType.SMARTAD -> R.raw.smart_inbox_onboarding_smart_ads_webde
        }
    }

    private val getBrandedVideoResGmx by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> R.raw.smart_inbox_onboarding_smart_inbox_gmx
            PermissionType.QUALITY_OPTIMIZING -> R.raw.smart_inbox_onboarding_quality_optimization_gmx
            PermissionType.TRACK_AND_TRACE -> R.raw.smart_inbox_onboarding_package_tracking_gmx
            PermissionType.SMARTAD -> R.raw.smart_inbox_onboarding_smart_ads_gmx
        }
    }
}
