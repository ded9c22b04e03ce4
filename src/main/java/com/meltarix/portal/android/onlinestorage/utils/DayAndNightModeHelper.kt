/*
 * Gives code in the same module the app's default SharedPreferences, obtained once from the
 * injected context.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import javax.inject.Inject

class DayAndNightModeHelper @Inject constructor(context: Context) {

    internal val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
