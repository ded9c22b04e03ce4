/*
 * Converts between epoch milliseconds and text of the form dd.MM.yyyy HH:mm:ss, creating a new
 * SimpleDateFormat on each call.
 */
package com.meltarix.portal.android.mail.alertcenter.data.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateConvertor {
    fun toGermanDate(timeStamp: Long): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
        val netDate = Date(timeStamp) // Epoch time in millis
        return dateFormat.format(netDate)
    }

    fun toTimeStamp(date: String): Long {
        // Unlike toGermanDate, this uses the device's default locale. parse throws ParseException
        // for text that does not match the pattern.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
        return dateFormat.parse(date).time
    }
}
