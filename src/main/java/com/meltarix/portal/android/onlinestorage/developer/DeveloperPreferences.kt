package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class DeveloperPreferences(context: Context) {

    /**
     * Created on first access, not at construction.
     */
    val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Read on every access, so changes apply at once; false when unset.
     */
    val gmxRebrandingEnabled: Boolean
        get() = preferences.getBoolean("debug_gmx_rebranding", false)
}
