package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences

/**
 * Holds the observers of the preferences to prevent them from being gc'ed.
 */
class PreferencesToRxJavaConverter {
    /**
     * SharedPreferences holds change listeners only weakly. This set keeps each registered
     * listener reachable.
     */
    val observers = mutableSetOf<SharedPreferences.OnSharedPreferenceChangeListener>()
}
