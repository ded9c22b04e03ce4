package com.meltarix.portal.ui.foldermanagement.view

import android.text.InputFilter
import android.text.Spanned

/**
 * uses a validator to limit the entered input. A change to an invalid text cannot be made.
 */
class ValidatorInputFilter(private val validator: FolderNameValidator) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        dest?.let {
            source?.let {
                // Builds the text as it would be after the edit, e.g. dest "abc", range 1..2,
                // source "x" gives "axc".
                val newValue = dest.replaceRange(dstart until dend, source)
                if (!validator.invoke(newValue)) {
                    // An empty result discards the edit, so dest stays unchanged.
                    return ""
                }
            }
        }

        // Null keeps the input as typed.
        return null
    }
}
