/*
 * Turns a map of date to item count into page content and scrollbar legend data. The page methods
 * walk the counts in map order and skip days that lie wholly before the page. They put a section
 * header before each day that starts on the page, while a day begun on a prior page continues
 * without one. The legend method folds the counts into years and maps each year's starting
 * fraction of all items to its year label.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeMap

/**
 * Converts daily aggregation counts into dated timeline sections and into the scrollbar legend state.
 */
object DailyAggregationConverter {

    fun addSectionsToCurrentPageWithResources(
        aggregation: TreeMap<Date, Int>,
        list: List<Resource>,
        translationOffset: Int
    ): List<TimelineItem> {
        // Each resource becomes a lightweight timeline entry, in list order, before the shared
        // section logic runs.
        val timelineItems = list.map {
            val resource = ResourceLight.create(
                it.resourceId,
                it.name,
                it.mimeType,
                it.eTag.orEmpty(),
                it.thumbnailUri,
                it.creationMillis,
                it.parentResourceId,
                it.description
            )
            TimelineItem.Resource(resource)
        }.toMutableList()
        return addSectionsToCurrentPageWithTimelineItems(
            aggregation,
            timelineItems,
            translationOffset
        )
    }

    fun addSectionsToCurrentPageWithTimelineItems(
        aggregation: Map<Date, Int>,
        list: List<TimelineItem>,
        translationOffset: Int
    ): List<TimelineItem> {
        // translationOffset is the number of items on earlier pages, and the counts must follow
        // the same order as the items. Example: counts 3, 4, 2 with offset 5 and items r0 to r3
        // give r0, r1, the header of day three, r2, r3. Day one lies before the page, and two of
        // day two's four items sit on the prior page.
        if (list.isEmpty()) {
            return emptyList()
        }
        val toDisplay: MutableList<TimelineItem> = mutableListOf()
        var pageDisplayP = 0
        // Position of the next item of the current page to be displayed
        var listIndex = 0
        for ((date, number) in aggregation) {
            // A day reaches into the page when pageDisplayP plus its count exceeds the offset; a
            // day with a count of zero never does, so it gets no header.
            val priorPageIt = translationOffset - number
            if (pageDisplayP > priorPageIt) { // add daily list with as many resources mapped to the date

                if (toDisplay.size == 0 && pageDisplayP != translationOffset) {
                    // some resources from the prior page could belong to the first date that would be displayed
                    val endIndex = number - (translationOffset - pageDisplayP)
                    for (j in 1..endIndex) {
                        if (listIndex >= list.size) {
                            return toDisplay
                        }
                        toDisplay.add(list[listIndex])
                        listIndex++
                    }
                    pageDisplayP = translationOffset
                } else if (listIndex == list.size) {
                    // Stops before adding a header that would have no items under it.
                    break
                } else {
                    toDisplay.add(TimelineItem.Section(date.time))
                    for (j in 1..number) {
                        if (listIndex >= list.size) {
                            return toDisplay
                        }
                        toDisplay.add(list[listIndex])
                        listIndex++
                    }
                }
            } else {
                pageDisplayP += number
            }
        }
        return toDisplay
    }

    fun transformToLegendState(aggregation: Map<Date, Int>): LegendState {
        val aggregationSortedByDate = TreeMap<Date, Int>(Collections.reverseOrder())
        aggregationSortedByDate.putAll(aggregation)
        // Sum up the daily counts per year
        val reversedDateArrangement: DateFormat = SimpleDateFormat("yyyy", Locale.US)
        val yearlyTimelineAggregation = TreeMap<String, Int>(Collections.reverseOrder())
        // Years follow the default time zone of SimpleDateFormat; four-digit years sort the same
        // as strings, so the map stays newest first.
        for ((date, value) in aggregationSortedByDate) {
            val key = reversedDateArrangement.format(date)
            val present = yearlyTimelineAggregation[key] ?: 0
            yearlyTimelineAggregation[key] = present + (value)
        }
        val total = yearlyTimelineAggregation.values.sum()

        // Calculate predecessor size
        val predecessorTimelineAggregation = TreeMap<String, Int>(Collections.reverseOrder())
        var predecessor: String? = null
        // Each year gets the total of the next newer year, and the newest year gets zero.
        for (item in yearlyTimelineAggregation) {
            if (predecessor != null) {
                predecessorTimelineAggregation[item.key] = yearlyTimelineAggregation[predecessor]!!
            } else {
                predecessorTimelineAggregation[item.key] = 0
            }
            predecessor = item.key
        }

        // Convert to cumulative percentage
        val cumulativeTimelineAggregation = TreeMap<String, Float>(Collections.reverseOrder())
        var consideredResources = 0
        // The running sum over the total gives the fraction of items before each year; counts 6,
        // 3, 1 from newest give 0.0, 0.6, 0.9.
        for (item in predecessorTimelineAggregation) {
            consideredResources += item.value
            cumulativeTimelineAggregation[item.key] =
                consideredResources.toFloat() / total.toFloat()
        }
        // Fractions become ascending keys; years sharing a fraction collapse to the last one
        // listed, and all-zero counts give NaN.
        val legendState = LegendState(TreeMap(cumulativeTimelineAggregation.entries.associate { it.value to it.key }))
        return legendState
    }
}
