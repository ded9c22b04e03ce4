package com.meltarix.portal.ui.preferences.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference

/**
 * Picks one entry of a [ListPreference] in a Material dialog; a tap selects and closes.
 */
class ListPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    private var clickedIndex = -1

    private val listPreference: ListPreference
        get() = preference as ListPreference

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        clickedIndex = listPreference.findIndexOfValue(listPreference.value)
        builder.setSingleChoiceItems(listPreference.entries, clickedIndex) { dialog, which ->
            clickedIndex = which
            onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dialog.dismiss()
        }
        builder.setPositiveButton(null, null)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult && clickedIndex >= 0) {
            val value = listPreference.entryValues[clickedIndex].toString()
            if (listPreference.callChangeListener(value)) {
                listPreference.value = value
            }
        }
    }
}
