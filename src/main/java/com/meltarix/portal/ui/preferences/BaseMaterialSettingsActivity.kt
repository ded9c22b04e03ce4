/*
 * Shows Material-styled dialogs for preference screens by handling the preference library's dialog
 * callback for subclass activities. When a preference asks for a dialog, a dialog fragment is
 * chosen by the preference's type. That fragment receives the preference key, targets the calling
 * fragment, and is shown under one shared tag.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.preferences.dialog.EditTextPreferenceMaterialDialogFragment
import com.meltarix.portal.ui.preferences.dialog.ListPreferenceMaterialDialogFragment
import com.meltarix.portal.ui.preferences.dialog.PreferenceDialogFragmentMaterial
import com.meltarix.portal.ui.preferences.dialog.TimePickerPreferenceMaterialDialogFragment

abstract class BaseMaterialSettingsActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {

    override fun onPreferenceDisplayDialog(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val tag = pref.key
        val supportFragmentManager: FragmentManager = supportFragmentManager
        // If a dialog with the shared tag is already showing, the request is reported as handled,
        // so a repeated tap doesn't stack a second dialog.
        return if (supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            true
        } else {
            val f: PreferenceDialogFragmentMaterial
            if (pref is TimePickerPreference) {
                f = TimePickerPreferenceMaterialDialogFragment().apply {
                    arguments = Bundle(1)
                        .apply { putString("key", tag) }
                }
            } else if (pref is EditTextPreference) {
                f = EditTextPreferenceMaterialDialogFragment().apply {
                    arguments = Bundle(1).apply { putString("key", tag) }
                }
            } else {
                // Other preference types return false, leaving the calling fragment to fall back
                // to its own dialog handling.
                if (pref !is ListPreference) {
                    return false
                }

                f = ListPreferenceMaterialDialogFragment().apply {
                    arguments = Bundle(1).apply { putString("key", tag) }
                }
            }
            // Making the caller the target, together with the key argument, ties the dialog to the
            // preference that asked for it.
            f.setTargetFragment(caller, 0)
            // Showing under the same tag checked above is what makes the duplicate-dialog guard
            // work.
            f.show(this.supportFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
            true
        }
    }
}
