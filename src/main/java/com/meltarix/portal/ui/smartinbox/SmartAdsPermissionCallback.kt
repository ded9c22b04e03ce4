/*
 * Receives the boolean result of uploading the Smart Ads permission. True stores the uploaded
 * PermissionData in permissionMap and reposts with only smartAds changed to the new status. False
 * logs, posts a non-toast PermissionError and reposts the old statuses.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.mail.R
import timber.log.Timber

internal class SmartAdsPermissionCallback(
    private val model: SmartInboxSettingsViewModel,
    private val permissionData: PermissionData,
    private val status: PermissionStatus
): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        model.isDoingNetworkRequest = false
        if (success) {
            model.permissionMap[permissionData.type] = permissionData
            SmartInboxSettingsViewModel.postSmartInboxPermissionsInfo(
                model,
                smartAds = status
            )
        } else {
            Timber.e("Unsuccessful request by Smart Ads permission")
            model.networkErrorLiveData.postValue(
                PermissionError(
                    R.string.smart_inbox_settings_network_error_set_smart_ads,
                    shouldBeInToast = false
                )
            )
            SmartInboxSettingsViewModel.postSmartInboxPermissionsInfo(model)
        }
    }
}
