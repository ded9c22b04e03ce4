/*
 * Copies a changed check-interval preference onto the account as minutes, then returns true so the
 * preference keeps the value.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference

class AutomaticCheckIntervalChangeListener(val fragment: AccountSettingsFragment) :
    Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // The value is parsed from its string form, so "15" becomes 15, and a non-numeric value
        // throws NumberFormatException.
        fragment.account.mAutomaticCheckIntervalMinutes = newValue.toString().toInt()
        return true
    }
}
