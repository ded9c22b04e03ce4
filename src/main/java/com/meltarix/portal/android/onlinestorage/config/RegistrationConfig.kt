package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Gives module code lazy access to the shared app settings file through the
 * APPLICATION_PREFERENCES name.
 */
class RegistrationConfig(
    context: Context,
) {

    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }
}
