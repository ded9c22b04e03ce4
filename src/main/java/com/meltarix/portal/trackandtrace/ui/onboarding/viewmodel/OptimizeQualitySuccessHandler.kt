package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.util.viewmodel.Event

/**
 * True stores the new optimize quality status. False shows the error and re-posts
 * the current values, so the toggle reverts.
 */
class OptimizeQualitySuccessHandler(private val model: OnboardingViewModel, private val status: PermissionStatus) : (Boolean) -> Unit {
    override fun invoke(optimizeQualitySuccess: Boolean) = if (optimizeQualitySuccess) {
        model.postSmartInboxPermissionsInfo(optimizeQuality = status)
    } else {
        model.permissionErrorLiveData.postValue(
            Event(
                PermissionError(
                    stringRes = R.string.smart_inbox_settings_network_error_set_optimize_quality,
                )
            )
        )
        model.postSmartInboxPermissionsInfo()
    }
}
