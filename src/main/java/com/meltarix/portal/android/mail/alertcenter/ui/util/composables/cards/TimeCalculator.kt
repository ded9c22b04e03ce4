/*
 * Counts calendar days from a date string to a given day, reading the date in the device time
 * zone.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

import com.meltarix.portal.android.mail.alertcenter.data.utils.DateConvertor
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

object TimeCalculator {

    fun getPassedDays(date: String, today: LocalDate): Long {
        val endDate = Instant
            .ofEpochMilli(DateConvertor.toTimeStamp(date))
            .atZone(ZoneId.systemDefault()).toLocalDate()
        // The result is negative if the date is after today, and yesterday gives 1.
        return ChronoUnit.DAYS.between(endDate, today)
    }
}
