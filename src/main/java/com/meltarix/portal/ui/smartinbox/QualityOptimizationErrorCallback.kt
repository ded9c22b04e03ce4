/*
 * Handles a failed upload of the quality optimization permission. It logs the throwable, clears
 * the view model's busy flag and reposts the last known statuses unchanged. It then posts a
 * PermissionError whose message depends on whether the network was missing.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.mail.R
import timber.log.Timber

internal class QualityOptimizationErrorCallback(
    private val model: SmartInboxSettingsViewModel
): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(
            throwable,
            "Problems setting the SmartInbox quality optimization permission in the server"
        )
        model.isDoingNetworkRequest = false
        SmartInboxSettingsViewModel.postSmartInboxPermissionsInfo(model)
        // A NoNetworkCommandException gets the network-disabled text; any other throwable gets the
        // quality optimization error text.
        val msgId = if (throwable is NoNetworkCommandException) {
            R.string.smart_inbox_settings_network_disabled
        } else {
            R.string.smart_inbox_settings_network_error_set_optimize_quality
        }

        model.networkErrorLiveData.postValue(
            PermissionError(
                msgId
            )
        )
    }
}
