/*
 * Handles permission settings data, with the behaviour chosen by fileId. For the onboarding
 * activity, it checks the status of the permission shown on the current page and calls
 * moveToNextPage with true only when that status is VALID; any other status leaves the page in
 * place. For any other fileId, the activity is taken as the alert center notifications screen, and
 * the data is passed as a list to its view model's updateVisibility with false.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.mail.alertcenter.ui.activity.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData

private const val ONBOARDING_ACTIVITY_FILE_ID: Byte = 0

class OnboardingPermissionSettingsHandler(
        private val activity: AppCompatActivity,
        private val fileId: Byte
) : (Any?) -> Unit {
    override fun invoke(permissionData: Any?) {
        when (fileId) {
            ONBOARDING_ACTIVITY_FILE_ID -> {
                // These bare casts throw ClassCastException on a mismatch. Otherwise they
                // smart-cast activity and permissionData for the lines below.
                activity as OnboardingActivity
                permissionData as SmartInboxSettingsData
                // The page is read when the callback runs, so the status checked belongs to
                // whichever page is shown at that moment.
                val currentType = activity.viewModel.screenTypes[activity.pager.currentItem]
                when (currentType) {
                    PermissionType.SI_SMART_INBOX -> {
                        if (permissionData.smartInbox == PermissionStatus.VALID) {
                            activity.moveToNextPage(true)
                        }
                    }
                    PermissionType.SI_MANUAL -> {
                        if (permissionData.optimizeQuality == PermissionStatus.VALID) {
                            activity.moveToNextPage(true)
                        }
                    }
                    PermissionType.SI_INTEREST_BASED_ADS -> {
                        if (permissionData.smartAds == PermissionStatus.VALID) {
                            activity.moveToNextPage(true)
                        }
                    }
                    PermissionType.SI_TRACK_AND_TRACE -> if (permissionData.packageTracking == PermissionStatus.VALID) {
                        activity.moveToNextPage(true)
                    }
                }
            }
            else -> {
                activity as AlertCenterAccountNotificationsActivity
                // The generic cast is unchecked: only that the value is a List is verified at
                // runtime, not its element types.
                @Suppress("UNCHECKED_CAST")
                permissionData as List<Nothing>
                val viewModel = activity.viewModel
                viewModel.updateVisibility(permissionData, false)
            }
        }
    }
}
