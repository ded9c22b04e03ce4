/*
 * Copies each emitted name into the account_settings_name preference's text and summary, and
 * attaches a new change listener each time. That preference must exist, or !! throws.
 */
package com.meltarix.portal.ui.preferences

import androidx.lifecycle.Observer
import androidx.preference.EditTextPreference

class AccountSettingsNameObserver(
    private val fragment: AccountSettingsFragment
) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.findPreference<EditTextPreference>("account_settings_name")!!.apply {
            text = value
            summary = value
            onPreferenceChangeListener = AccountSettingsNameChangeListener(fragment, this)
        }
    }
}
