/*
 * Keeps a single AppMon on/off flag in the shared application preferences, which reads as false
 * until enableAppMon has been called.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

class MonitoringConfig(val context: Context) {

    /**
     * Created lazily on the first call of either method.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    fun enableAppMon(isAppMonEnabled: Boolean) {
        preferences.edit()
            .putBoolean(KEY_IS_APPMON_ENABLED, isAppMonEnabled)
            .apply()
    }

    fun isAppMonEnabled(): Boolean = preferences.getBoolean(KEY_IS_APPMON_ENABLED, false)

    companion object {
        private const val KEY_IS_APPMON_ENABLED = "monitoring.isAppMonEnabled"
    }
}
