package com.meltarix.portal.ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.meltarix.portal.mail.R
import java.util.regex.Pattern

/**
 * A time of day kept as "HH:mm", picked in [com.meltarix.portal.ui.preferences.dialog.TimePickerPreferenceMaterialDialogFragment].
 */
class TimePickerPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DialogPreference(context, attrs) {

    init {
        dialogLayoutResource = R.layout.preference_dialog_timepicker
    }

    public override fun getPersistedString(defaultReturnValue: String?): String? = super.getPersistedString(defaultReturnValue)

    public override fun persistString(value: String?): Boolean = super.persistString(value)

    companion object {
        /** Hour and minute separated by a colon, such as "7:30" or "22:05". */
        @JvmField
        val VALIDATION_EXPRESSION: Pattern = Pattern.compile("\\d{1,2}:\\d{2}")
    }
}
