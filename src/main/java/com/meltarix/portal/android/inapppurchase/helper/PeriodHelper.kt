/*
 * Reads ISO 8601-style duration strings such as "P1Y" or "P3M" in two ways, using the same pattern
 * in both methods. toDays turns a string into an approximate day count, and toPricingPeriod turns
 * it into a PricingPeriod bucket.
 */
package com.meltarix.portal.android.inapppurchase.helper

import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import timber.log.Timber
import java.util.regex.Pattern

internal object PeriodHelper {
    /**
     * Each unit is converted to days: a year counts as 365, a month as 30 and a week as 7. For
     * example, "P1M2W" gives 30 + 14 = 44. An empty string, or a bare "P", returns 0.
     */
    internal fun toDays(period: String): Int {
        var days = 0
        if (period.isNotEmpty()) {
            val pattern = Pattern.compile("^P((\\d*)Y)?((\\d*)M)?((\\d*)W)?((\\d*)D)?")
            val matcher = pattern.matcher(period)
            // The pattern is anchored with ^, so find succeeds at most once and the loop body runs
            // at most one time.
            while (matcher.find()) {
                if (matcher.group(1) != null) {
                    days += matcher.group(2)!!.toInt() * 365
                }
                if (matcher.group(3) != null) {
                    days += matcher.group(4)!!.toInt() * 30
                }
                if (matcher.group(5) != null) {
                    days += matcher.group(6)!!.toInt() * 7
                }
                if (matcher.group(7) != null) {
                    days += matcher.group(8)!!.toInt()
                }
            }
        }
        return days
    }

    /**
     * The bucket comes from the largest unit with a nonzero value, and days are ignored. For
     * example, "P1Y6M" gives YEAR, "P6M" gives MONTH_6, "P12M" gives MONTH, and "P7D" logs an
     * error and returns null.
     */
    internal fun toPricingPeriod(period: String): PricingPeriod? {
        val pattern = Pattern.compile("^P((\\d*)Y)?((\\d*)M)?((\\d*)W)?((\\d*)D)?")
        val matcher = pattern.matcher(period)
        var year = 0
        var month = 0
        var week = 0
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                year = matcher.group(2)!!.toInt()
            }
            if (matcher.group(3) != null) {
                month = matcher.group(4)!!.toInt()
            }
            if (matcher.group(5) != null) {
                week = matcher.group(6)!!.toInt()
            }
        }
        return when {
            year > 0 -> PricingPeriod.YEAR
            month > 0 -> when (month) {
                3 -> PricingPeriod.MONTH_3
                6 -> PricingPeriod.MONTH_6
                else -> PricingPeriod.MONTH
            }

            week > 0 -> PricingPeriod.WEEK
            else -> {
                Timber.e("Invalid period")
                null
            }
        }
    }
}
