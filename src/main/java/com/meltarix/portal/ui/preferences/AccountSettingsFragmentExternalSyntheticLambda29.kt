package com.meltarix.portal.ui.preferences

import androidx.preference.Preference
import com.meltarix.portal.account.Editor

class AccountSettingsFragmentExternalSyntheticLambda29(
    private val fragment: AccountSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Only switching on writes "defaultAccountUuid". Switching off leaves the stored default
        // untouched.
        if (newValue as Boolean) {
            val preferences = fragment.preferences
            val account = fragment.account
            val storage = preferences.storage
            val editor = Editor(storage)
            editor.putString("defaultAccountUuid", account.mUuid)
            editor.apply()
        }
        return true
    }
}
