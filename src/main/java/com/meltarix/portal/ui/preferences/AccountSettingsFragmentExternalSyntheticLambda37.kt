package com.meltarix.portal.ui.preferences

import androidx.lifecycle.Observer
import com.meltarix.portal.ui.preferences.alert_center.AlertCenterPreference
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel

class AccountSettingsFragmentExternalSyntheticLambda37(
    private val fragment: AccountSettingsFragment) : Observer<AccountSettingsViewModel.AlertUIState> {
    override fun onChanged(changes: AccountSettingsViewModel.AlertUIState) {
        val isAlertEnabled = changes.isFeatureEnabled
        val unreadCount = changes.unreadCount
        // Visibility follows the feature flag on every update. The count, redraw and tracking
        // happen only while it is enabled.
        fragment.alertCenterPreference.setVisible(isAlertEnabled)
        if (isAlertEnabled) {
            val alertCenterPreference: AlertCenterPreference = fragment.alertCenterPreference
            alertCenterPreference.notificationCount = unreadCount
            // notifyChanged rebinds the preference so the new count is drawn.
            alertCenterPreference.notifyChanged()
            // Stored before tracking, because the tracking call reads lastUnreadCount back.
            fragment.lastUnreadCount = unreadCount
            fragment.viewModel.trackAccountNotificationExposeEvent(fragment.account.toAccountId(), fragment.lastUnreadCount)
        }
    }
}
