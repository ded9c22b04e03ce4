package com.meltarix.portal.notifications

import android.content.SharedPreferences
import com.meltarix.portal.account.Preferences

/**
 * The quiet time settings of the general settings screen: whether quiet time is on, and its start
 * and end as "HH:mm", the form [QuietTime] reads. They are kept in the given shared preferences
 * under the screen's keys; the app's preferences are taken along as the screen hands them in.
 */
class QuietTimeManager(private val sharedPreferences: SharedPreferences, preferences: Preferences) {
    var quietTimeEnabled: Boolean = sharedPreferences.getBoolean(KEY_ENABLED, false)
    var quietTimeStarts: String? = sharedPreferences.getString(KEY_STARTS, null)
    var quietTimeEnds: String? = sharedPreferences.getString(KEY_ENDS, null)

    fun save() {
        sharedPreferences.edit()
            .putBoolean(KEY_ENABLED, quietTimeEnabled)
            .putString(KEY_STARTS, quietTimeStarts)
            .putString(KEY_ENDS, quietTimeEnds)
            .apply()
    }

    private companion object {
        const val KEY_ENABLED = "quiet_time_enabled"
        const val KEY_STARTS = "quiet_time_starts"
        const val KEY_ENDS = "quiet_time_ends"
    }
}
