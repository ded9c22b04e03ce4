/*
 * Lazily opens the app's default shared preferences from the given context, with one editor
 * created once and then shared by all callers.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class SystemUpdateStore(val context: Context) {

    val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }
}
