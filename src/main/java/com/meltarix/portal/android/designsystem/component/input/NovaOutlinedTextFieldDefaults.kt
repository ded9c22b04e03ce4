package com.meltarix.portal.android.designsystem.component.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults

/**
 * Default values of the Nova outlined text fields.
 */
object NovaOutlinedTextFieldDefaults {

    /** The Material3 padding of an outlined text field's input. */
    fun contentPadding(): PaddingValues = OutlinedTextFieldDefaults.contentPadding()
}
