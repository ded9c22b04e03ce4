/*
 * Toggles push for the fragment's account on each change: on sets the automatic check interval to
 * 180 minutes, off sets it to 0, and the change is always accepted.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference

class AccountSettingsFragmentExternalSyntheticLambda3(
    private val fragment: AccountSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // The cast throws if the new value is not a Boolean.
        val isEnabled = newValue as Boolean
        val account = fragment.account
        account.isUsingPush = isEnabled
        if (isEnabled) {
            account.mAutomaticCheckIntervalMinutes = 180
        } else {
            account.mAutomaticCheckIntervalMinutes = 0
        }
        return true
    }
}
