package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.util.viewmodel.Event

/**
 * Re-posts the current values so the toggle reverts. NoNetworkCommandException gets the
 * network-disabled message; other errors get the smart ads message.
 */
class SmartAdsErrorHandler(private val model: OnboardingViewModel) : (Throwable) -> Unit {
    override fun invoke(smartAdsError: Throwable) {
        model.postSmartInboxPermissionsInfo()
        model.permissionErrorLiveData.postValue(
            Event(
                PermissionError(
                    stringRes = if (smartAdsError is NoNetworkCommandException) {
                        R.string.smart_inbox_settings_network_disabled
                    } else {
                        R.string.smart_inbox_settings_network_error_set_smart_ads
                    },
                )
            )
        )
    }
}
