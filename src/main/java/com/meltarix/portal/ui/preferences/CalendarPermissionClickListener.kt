/*
 * A click requests calendar permissions with the argument 3, the same one
 * SyncPreferenceChangeListener passes, and returns true to mark the click handled.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference

class CalendarPermissionClickListener(val fragment: AccountSettingsFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.requestCalendarPermissions(3)
        return true
    }
}
