/*
 * Keeps a view count per key in a private shared preferences file.
 */
package com.meltarix.portal.smartinbox

import android.content.Context
import androidx.core.content.edit

class SmartInboxViewCounter(context: Context) {
    val preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun incrementCount(key: String) {
        // Reads the stored count, 0 if absent, adds one and applies it asynchronously because
        // commit is false.
        preferences.edit(commit = false) {
            putInt(key, preferences.getInt(key, 0) + 1)
        }
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "SmartInboxViewCounter"
    }
}
