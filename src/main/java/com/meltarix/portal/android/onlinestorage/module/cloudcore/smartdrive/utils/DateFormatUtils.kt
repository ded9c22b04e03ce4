package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts of the cloud lists: formatDate for the screen (the device's medium date style),
 * formatDateWithoutTimezone for logs.
 */
object DateFormatUtils {

    @JvmStatic
    fun formatDate(millis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis))

    @JvmStatic
    fun formatDateWithoutTimezone(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
