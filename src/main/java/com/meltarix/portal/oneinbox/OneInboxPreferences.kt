/*
 * Reads and writes a single boolean in the app's default shared preferences, with nothing cached.
 */
package com.meltarix.portal.oneinbox

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The debug drawer's OneInbox switch, kept in the app's default shared preferences.
 */
class OneInboxPreferences(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Defaults to false until first set. apply() writes to disk in the background, but reads see
     * the new value at once.
     */
    var isOneInboxFeatureActivated: Boolean
        get() = preferences.getBoolean(KEY_ONE_INBOX_FEATURE_ACTIVATED, false)
        set(value) = preferences.edit().putBoolean(KEY_ONE_INBOX_FEATURE_ACTIVATED, value).apply()

    private companion object {
        const val KEY_ONE_INBOX_FEATURE_ACTIVATED = "debug_one_inbox_feature_activated"
    }
}
