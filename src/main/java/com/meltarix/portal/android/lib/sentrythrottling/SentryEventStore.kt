/*
 * Parses a preference string stored under a key in the form "count/date" into an
 * ExceptionCountAndDate, and returns null when the entry does not have that shape.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import android.content.SharedPreferences
import android.text.TextUtils

/**
 * Reads stored exception events, each kept as "count/date" under its key.
 */
internal class SentryEventStore(val preferences: SharedPreferences) {

    fun getExceptionEvent(key: String): ExceptionCountAndDate? {
        val eventCountAndDate = preferences.getString(key, "")!!.split("/")
        // A missing key reads as "", which splits into one part and fails the size check.
        return if (eventCountAndDate.size != 2 || !TextUtils.isDigitsOnly(eventCountAndDate[0])
                || eventCountAndDate[1].length <= 1) {
            null
        } else {
            ExceptionCountAndDate(eventCountAndDate[0].toLong(), eventCountAndDate[1])
        }
    }
}
