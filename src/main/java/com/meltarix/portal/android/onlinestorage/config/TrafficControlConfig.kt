/*
 * Stores upper limits for hard and soft backoff in the shared application preferences and returns
 * built-in defaults when none is set. The keys name the unit as seconds.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

class TrafficControlConfig(context: Context) {

    /**
     * Lazy, so the preferences file is opened on the first read or write.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * No range check is made: zero or a negative value is stored and returned as given.
     */
    fun setMaximumHardBackoffTime(backoffTime: Int) {
        preferences.edit()
            .putInt(SETTING_MAXIMUM_HARD_BACKOFF_TIME, backoffTime)
            .apply()
    }

    fun setMaximumSoftBackoffTime(backoffTime: Int) {
        preferences.edit()
            .putInt(SETTING_MAXIMUM_SOFT_BACKOFF_TIME, backoffTime)
            .apply()
    }

    /**
     * Before any setter call this yields 120, and the soft getter yields 8.
     */
    fun getMaximumHardBackoffTime(): Int =
        preferences.getInt(SETTING_MAXIMUM_HARD_BACKOFF_TIME, CONFIG_DEFAULT_MAXIMUM_HARD_BACKOFF_TIME)

    fun getMaximumSoftBackoffTime(): Int =
        preferences.getInt(SETTING_MAXIMUM_SOFT_BACKOFF_TIME, CONFIG_DEFAULT_MAXIMUM_SOFT_BACKOFF_TIME)

    companion object {
        const val CONFIG_DEFAULT_MAXIMUM_HARD_BACKOFF_TIME = 120
        const val CONFIG_DEFAULT_MAXIMUM_SOFT_BACKOFF_TIME = 8
        private const val SETTING_MAXIMUM_HARD_BACKOFF_TIME = "traffic.control.max.hard.backoff.time.seconds"
        private const val SETTING_MAXIMUM_SOFT_BACKOFF_TIME = "traffic.control.max.soft.backoff.time.seconds"
    }
}
