/*
 * Receives the boolean result of uploading the quality optimization permission. On true it records
 * the uploaded PermissionData in permissionMap and reposts the settings with only optimizeQuality
 * replaced by the new status. On false it posts a non-toast PermissionError and reposts the
 * previous statuses unchanged.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.mail.R
import timber.log.Timber

internal class QualityOptimizationPermissionCallback(
    private val model: SmartInboxSettingsViewModel,
    private val permissionData: PermissionData,
    private val status: PermissionStatus
): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Cleared first so that both branches leave the model free for the next request.
        model.isDoingNetworkRequest = false
        if (success) {
            model.permissionMap[permissionData.type] = permissionData
            SmartInboxSettingsViewModel.postSmartInboxPermissionsInfo(
                model,
                optimizeQuality = status
            )
        } else {
            Timber.e("Unsuccessful request by quality optimization permission")
            model.networkErrorLiveData.postValue(
                PermissionError(
                    R.string.smart_inbox_settings_network_error_set_optimize_quality,
                    shouldBeInToast = false
                )
            )
            SmartInboxSettingsViewModel.postSmartInboxPermissionsInfo(model)
        }
    }
}
