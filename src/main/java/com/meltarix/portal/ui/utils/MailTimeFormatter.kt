/*
 * Formats mail timestamps and the last-sync label using the device's locale formats. format
 * compares a timestamp with a given now on two shared calendars. It shows only the time for the
 * same calendar day and only the date otherwise. getLastSyncText fills the lastSync string with
 * date and time, or with a dash when no sync is recorded.
 */
package com.meltarix.portal.ui.utils

import android.content.Context
import com.meltarix.portal.mail.maillist.R
import java.sql.Date
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class MailTimeFormatter(private val context: Context) {

    private val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
    private val dateFormat = android.text.format.DateFormat.getDateFormat(context)
    /**
     * Both calendars are reused on every call, so format locks on this instance while it sets and
     * reads them.
     */
    private val thenCal = GregorianCalendar()
    private val nowCal = GregorianCalendar()

    fun format(timeMillis: Long, nowMillis: Long): String {
        synchronized(this) {
            thenCal.timeInMillis = timeMillis
            nowCal.timeInMillis = nowMillis

            // Year, month and day are compared in the default time zone, so 23:59 and 00:01 on the
            // next day count as different days.
            val sameDay = (
                thenCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) &&
                    thenCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) &&
                    thenCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH)
                )

            return (if (sameDay) timeFormat else dateFormat).format(thenCal.time)
        }
    }

    fun getLastSyncText(lastSyncTimestamp: Long): String {
        // A timestamp of zero means no sync has happened and gives the dash text.
        return if (lastSyncTimestamp != 0L) {
            val date = Date(lastSyncTimestamp)
            // The fixed English patterns are used only if the platform returns null.
            val lastSyncDateFormat: DateFormat = android.text.format.DateFormat.getDateFormat(context)
                ?: SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val lastSyncTimeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)
                ?: SimpleDateFormat("h:mm a", Locale.ENGLISH)
            val texta = context.getString(
                R.string.lastSync,
                lastSyncDateFormat.format(date) + " " + lastSyncTimeFormat.format(date)
            )
            texta
        } else {
            val textb = context.getString(R.string.lastSync, "-")
            textb
        }
    }
}
