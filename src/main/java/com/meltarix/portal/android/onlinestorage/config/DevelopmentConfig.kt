package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Lazily opens the same preferences file that AppSettingsPreferences uses and exposes it inside
 * the module.
 */
class DevelopmentConfig(
    context: Context,
) {
    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }
}
