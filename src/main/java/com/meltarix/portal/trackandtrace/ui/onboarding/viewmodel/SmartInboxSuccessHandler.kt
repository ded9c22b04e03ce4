package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.util.viewmodel.Event

/**
 * True stores the new smart inbox status. False shows the error and re-posts the
 * current values, so the toggle reverts.
 */
class SmartInboxSuccessHandler(private val model: OnboardingViewModel, private val status: PermissionStatus) : (Boolean) -> Unit {
    override fun invoke(smartInboxSuccess: Boolean) = if (smartInboxSuccess) {
        model.postSmartInboxPermissionsInfo(smartInbox = status)
    } else {
        model.permissionErrorLiveData.postValue(
            Event(
                PermissionError(
                    stringRes = R.string.smart_inbox_settings_network_error_set_smart_inbox,
                )
            )
        )
        model.postSmartInboxPermissionsInfo()
    }
}
