/*
 * Holds a SentryEventStore and formats today's date from the system clock as yyyy-MM-dd using the
 * US locale.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import com.meltarix.portal.android.lib.util.TimeProvider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SentryThrottling(
    val sentryEventStore: SentryEventStore,
    timeProvider: TimeProvider,
    fingerprint: StacktraceFingerprint
) {

    private val simpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /**
     * get the current date in a defined format
     */
    fun getCurrentDate(): String {
        // The date follows the device's default time zone, so the returned string changes at local
        // midnight.
        return simpleDateFormat.format(Date(System.currentTimeMillis())).toString()
    }
}
