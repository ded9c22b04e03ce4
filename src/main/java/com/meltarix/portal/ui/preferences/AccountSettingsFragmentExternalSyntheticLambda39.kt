/*
 * Gates a mail-category notification switch. Accounts that are neither pay-mail nor bypassed enter
 * the in-app purchase flow, and the change is rejected. Turning the switch on at API 33 or later
 * without POST_NOTIFICATIONS stores the category as pending and then requests the permission or
 * opens notification settings, again rejecting the change. In every other case the view model
 * records the new on or off state for this account, and the change is accepted.
 */
package com.meltarix.portal.ui.preferences

import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys

class AccountSettingsFragmentExternalSyntheticLambda39(
    private val fragment: AccountSettingsFragment,
    private val keys: MailCategoryNotificationKeys) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // null or any non-Boolean value counts as off.
        val enabled = newValue == true
        // Returning false leaves the preference's stored value unchanged.
        if (!fragment.isPayMailOrBypassed) {
            val account = fragment.account
            val iapLauncher = fragment.inAppPurchaseActivityLauncher
            AccountSettingsFragmentKotlinUtils.handleMailCategoryIapFlow(fragment, account, iapLauncher)
            return false
        } else if (enabled) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. 0 is
            // PackageManager.PERMISSION_GRANTED, so any other result counts as not granted.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                // Kept on the fragment because this listener returns before the permission outcome
                // exists.
                fragment.pendingCategory = keys
                // When a rationale is due, the system permission dialog is launched. Otherwise the
                // user is sent to the notification settings screen.
                if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS")) {
                    fragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    fragment.startActivity(fragment.getNotificationSettingsIntent())
                }
                return false
            }
            fragment.viewModel.setMailCategoryNotification(keys, fragment.account.toAccountId(), true)
            return true
        } else {
            fragment.viewModel.setMailCategoryNotification(keys, fragment.account.toAccountId(), false)
            return true
        }
    }
}
