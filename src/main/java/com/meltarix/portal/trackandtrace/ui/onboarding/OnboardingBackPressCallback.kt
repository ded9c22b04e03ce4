/*
 * Handles the back action on the onboarding screen and is enabled from creation. A visible
 * legal-info view is closed first. Otherwise the latest permission content in the view model's
 * LiveData decides between showing the Smart Inbox settings dialog and leaving through goBack.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsDialogFragment

class OnboardingBackPressCallback(val activity: OnboardingActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {

        // This branch uses up the back press, so the permission checks run only on a later press,
        // after the legal view is hidden.
        if (activity.moreLegalInfoScrollView.visibility == View.VISIBLE) {
            activity.hideMoreLegalScene()
            return
        }
        // Package tracking is on but Smart Inbox is not: offer the settings dialog instead of leaving
        if (activity.viewModel.newDataReceivedLiveData.value?.content?.packageTracking == PermissionStatus.VALID
            && activity.viewModel.newDataReceivedLiveData.value?.content?.smartInbox != PermissionStatus.VALID
        ) {
            val dialogFragment = SmartInboxSettingsDialogFragment()
            val args = GenericDialogFragment.getGenericArgsBundle(
                0,
                R.string.smart_inbox_settings_packet_track_dialog_message,
                R.string.smart_inbox_settings_dialog_positive_text,
                R.string.smart_inbox_settings_dialog_negative_text,
                false,
                activity.applicationContext
            )
            args.putParcelable("INTENT_TO_OPEN", null)
            dialogFragment.arguments = args
            // The screen stays open and goBack is not called, so the dialog's buttons decide what
            // happens next.
            dialogFragment.show(activity.supportFragmentManager, "SmartInboxSettingsDialogFragment")
        } else {
            // Leaving without Smart Inbox turns package tracking off
            if (activity.viewModel.newDataReceivedLiveData.value?.content?.packageTracking == PermissionStatus.VALID) {
                if (activity.viewModel.newDataReceivedLiveData.value?.content?.smartInbox != PermissionStatus.VALID) {
                    activity.viewModel.setPackageTrackingSetting(false)
                }
            }
            // This line is also reached when the LiveData value or its content is null, because
            // packageTracking is then null rather than VALID.
            activity.goBack()
        }
    }

}
