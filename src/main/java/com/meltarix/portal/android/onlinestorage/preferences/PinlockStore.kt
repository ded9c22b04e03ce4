package com.meltarix.portal.android.onlinestorage.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Both values are created on first access, and every caller shares the same single editor
 * instance.
 */
class PinlockStore(context: Context) {

    val preferences by lazy {
        context.getPinlockPreferences()
    }

    val preferencesEditor by lazy {
        preferences.edit()
    }
}

/**
 * The pin lock settings live in the default preferences, where the general preferences screen
 * reads and writes "enablepinprotection".
 */
fun Context.getPinlockPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
