package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

/**
 * Logs the failure and re-posts the current values so the toggle reverts.
 * NoNetworkCommandException gets the network-disabled message; other errors get the smart inbox
 * message.
 */
class SmartInboxErrorHandler(private val model: OnboardingViewModel) : (Throwable) -> Unit {
    override fun invoke(smartInboxError: Throwable) {
        Timber.e(smartInboxError, "Problems setting the SmartInbox permission in the server")
        model.postSmartInboxPermissionsInfo()
        model.permissionErrorLiveData.postValue(
            Event(
                PermissionError(
                    stringRes = if (smartInboxError is NoNetworkCommandException) {
                        R.string.smart_inbox_settings_network_disabled
                    } else {
                        R.string.smart_inbox_settings_network_error_set_smart_inbox
                    },
                )
            )
        )
    }
}
