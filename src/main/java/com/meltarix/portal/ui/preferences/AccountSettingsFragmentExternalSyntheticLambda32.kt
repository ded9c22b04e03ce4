/*
 * Handles a click by having the fragment request contacts permissions with argument 1, and returns
 * true to mark the click handled.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference

class AccountSettingsFragmentExternalSyntheticLambda32(
    private val fragment: AccountSettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.requestContactsPermissions(1)
        return true
    }
}
