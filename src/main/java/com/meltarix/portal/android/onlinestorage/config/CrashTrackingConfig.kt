/*
 * Persists which crash tracker to use and its server URL in the shared application preferences.
 * When nothing has been stored, it falls back to Sentry and a built-in URL.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.trackingcrashes.CrashTrackingType
import com.meltarix.portal.trackingcrashes.sentry.crashTrackingTypeOrNone

class CrashTrackingConfig(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * The type is kept as a raw string and is parsed only when read.
     */
    fun setCrashTracker(type: String, serverUrl: String) {
        preferences.edit()
            .putString(CRASH_TRACKER, type)
            .apply()
        preferences.edit()
            .putString(CRASH_TRACKER_SERVER_URL, serverUrl)
            .apply()
    }

    fun getCrashTrackingType(): CrashTrackingType {
        // With no stored value the SENTRY name is parsed; the elvis also covers a null returned by
        // getString.
        return (preferences.getString(CRASH_TRACKER, FALLBACK_CRASH_TRACKER.name) ?: FALLBACK_CRASH_TRACKER.name)
            .crashTrackingTypeOrNone()
    }

    /**
     * The setter takes a non-null String, so a stored URL is never null here.
     */
    fun getCrashTrackerServerUrl(): String = preferences.getString(CRASH_TRACKER_SERVER_URL, SENTRY_SERVER_URL)!!

    companion object {
        private val FALLBACK_CRASH_TRACKER = CrashTrackingType.SENTRY

        @SuppressLint("AuthLeak")
        private val SENTRY_SERVER_URL = "https://SENTRY_PUBLIC_KEY@sentry.example/android/4"
        private const val CRASH_TRACKER = "CRASH_TRACKER"
        private const val CRASH_TRACKER_SERVER_URL = "CRASH_TRACKER_SERVER_URL"
    }
}
