/*
 * Gives lazy access to the app's private settings SharedPreferences, opening them from the held
 * Context only when preferences is first read.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

class NavigationStore(context: Context) {
    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }
}
