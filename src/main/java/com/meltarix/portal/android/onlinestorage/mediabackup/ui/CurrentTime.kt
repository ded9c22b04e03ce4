package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import java.util.Calendar

/**
 * Reads the device clock, so that callers can be handed another time source.
 */
class CurrentTime {
    val millis: Long
        get() = System.currentTimeMillis()

    // Hour of the day in the device's time zone, 0 to 23
    val hour: Int
        get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
}
