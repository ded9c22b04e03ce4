/*
 * A click starts the fragment's notification settings intent and returns true so the click counts
 * as handled.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference

class NotificationSettingsClickListener(val fragment: AccountSettingsFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.startActivity(fragment.notificationSettingsIntent)
        return true
    }
}
