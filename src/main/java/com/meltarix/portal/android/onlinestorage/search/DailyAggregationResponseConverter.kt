/*
 * Turns a daily aggregation response into a map from day to count, read from the createdate
 * namespace of namespacesToProperties. Keys are parsed as yyyy-MM-dd dates at GMT midnight and
 * ordered newest first. A missing or empty createdate entry yields an empty map.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class DailyAggregationResponseConverter {

    @Throws(ParseException::class)
    internal fun convertResponseToDailyAggregation(responseAggregation: ResponseDailyAggregation): TreeMap<Date, Int> {
        // Reverse ordering makes iteration start at the latest day.
        val daysToCounts = TreeMap<Date, Int>(reverseOrder())

        if (responseAggregation.namespacesToProperties.containsKey("createdate") &&
            responseAggregation.namespacesToProperties["createdate"]!!.isNotEmpty()
        ) {
            // Fixing GMT keeps each parsed day at UTC midnight whatever the device's zone is.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }

            val dailyAggregation = when {
                responseAggregation.namespacesToProperties.containsKey("createdate") ->
                    responseAggregation.namespacesToProperties.getValue("createdate")
                else -> emptyMap()
            }

            // A malformed date string makes parse throw ParseException, which reaches the caller
            // and leaves no partial map returned.
            dailyAggregation.forEach { (createDate: String, responseCount: ResponseCount) ->
                daysToCounts[dateFormat.parse(createDate)!!] = responseCount.count
            }
        }
        return daysToCounts
    }
}
