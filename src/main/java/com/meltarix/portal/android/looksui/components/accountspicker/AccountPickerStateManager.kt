/*
 * Opens the app's default-named shared preferences file in private mode and exposes it as prefs
 * for callers.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class AccountPickerStateManager(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(
        PreferenceManager.getDefaultSharedPreferencesName(context),
        Context.MODE_PRIVATE
    )
}
