package com.meltarix.portal.ui.preferences.dialog

import android.view.View
import android.widget.EditText
import androidx.preference.EditTextPreference

/**
 * Edits an [EditTextPreference] in a Material dialog; the text is kept only on confirm and when
 * the change listener accepts it.
 */
class EditTextPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    private var editText: EditText? = null

    private val editTextPreference: EditTextPreference
        get() = preference as EditTextPreference

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        editText = view.findViewById<EditText>(android.R.id.edit)?.apply {
            setText(editTextPreference.text)
            requestFocus()
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val value = editText?.text?.toString() ?: return
            if (editTextPreference.callChangeListener(value)) {
                editTextPreference.text = value
            }
        }
    }
}
