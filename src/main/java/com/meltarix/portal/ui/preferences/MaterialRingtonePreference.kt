package com.meltarix.portal.ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * The account's ringtone setting: keeps the uri of the picked ringtone as a string.
 */
class MaterialRingtonePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Preference(context, attrs) {

    public override fun persistString(value: String?): Boolean = super.persistString(value)
}
