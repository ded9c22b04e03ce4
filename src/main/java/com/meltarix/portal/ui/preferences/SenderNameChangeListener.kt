/*
 * Checks a new sender name. If it is non-empty, it opens a ChangeSenderNameProgressFragment
 * carrying the account UUID and the new name, then shows the name as the preference summary.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.widget.Toast

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment

class SenderNameChangeListener(
    val fragment: AccountSettingsFragment,
    val preference: EditTextPreference
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(p: Preference, newValue: Any?): Boolean {
        val newName = (newValue as String)

        // An empty name shows a long toast and returns false, so the preference keeps its old
        // value. A single character is enough to pass.
        if (newName.length < 1) {
            Toast.makeText(
                fragment.requireActivity().applicationContext,
                R.string.account_settings_sent_name_too_short,
                Toast.LENGTH_LONG
            ).show()
            return false
        }

        val account = fragment.account
        val dialog = ChangeSenderNameProgressFragment()
        val args = Bundle()
        args.putString("sourceUri", account.mUuid)
        args.putString("newName", newName)
        dialog.arguments = args
        // retainInstance keeps the progress dialog fragment alive across configuration changes
        // while the rename runs.
        dialog.retainInstance = true
        dialog.show(fragment.parentFragmentManager, "ChangeSender")
        preference.summary = newName

        return true
    }
}
