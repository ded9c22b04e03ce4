package com.meltarix.portal.android.remoteconfig.cocosconfig

import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.remoteconfig.R

/**
 * The screens of the onboarding wizard when no remote configuration was downloaded, in the order
 * they are shown: one screen a permission that the wizard asks for.
 */
enum class OnBoardingPermissionHolder(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val permissionType: PermissionType,
    val showTestimonials: Boolean = true,
    val skippable: Boolean = false,
    val showNewBadge: Boolean = false,
    val type: String? = null,
) {
    SMART_INBOX(
        R.string.smart_inbox_onboarding_smart_inbox_title,
        R.string.smart_inbox_onboarding_smart_inbox_description,
        PermissionType.SI_SMART_INBOX,
    ),
    TRACK_AND_TRACE(
        R.string.smart_inbox_onboarding_tracking_title,
        R.string.smart_inbox_onboarding_tracking_description,
        PermissionType.SI_TRACK_AND_TRACE,
        skippable = true,
    ),
}
