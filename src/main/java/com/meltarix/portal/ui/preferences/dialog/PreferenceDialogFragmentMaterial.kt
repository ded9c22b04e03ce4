package com.meltarix.portal.ui.preferences.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.preference.PreferenceDialogFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Preference dialogs shown as Material alert dialogs. The preference's dialog layout, when it has
 * one, is bound by [onBindDialogView]; otherwise its dialog message is shown.
 */
abstract class PreferenceDialogFragmentMaterial : PreferenceDialogFragmentCompat() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogPreference = preference
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(dialogPreference.dialogTitle)
            .setIcon(dialogPreference.dialogIcon)
            .setPositiveButton(dialogPreference.positiveButtonText, this)
            .setNegativeButton(dialogPreference.negativeButtonText, this)
        val contentView = onCreateDialogView(requireContext())
        if (contentView != null) {
            onBindDialogView(contentView)
            builder.setView(contentView)
        } else {
            builder.setMessage(dialogPreference.dialogMessage)
        }
        onPrepareDialogBuilder(builder)
        return builder.create()
    }
}
