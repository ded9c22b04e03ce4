package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.text.format.DateUtils

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.toTimelineResource

import java.util.Collections
import java.util.Date
import java.util.TreeMap

import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Wraps the store and holds the id/date snapshot that the page callbacks index into by absolute
 * position.
 */
class TimelineStoreUpdater(val timelineStore: RoomTimelineStore) {

    /**
     * Volatile so a list assigned here is seen by other threads. Reading it before
     * updateWithNewDailyAggregationsAndInitialize runs throws
     * UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var timelineIdsAndDates: List<TimelineStoreIdAndDate>

    @Throws(TimelineHasChangedException::class)
    fun updateWithNewDailyAggregationsAndInitialize(timelineAggregations: Map<Date, Int>, ignoreListsSizeInconsistency: Boolean, fetchFromDaysOnly: Boolean) {
        val oldTimelineItems = timelineStore.getAllItemsSortedByDate()
        var wasChangeDetected = false
        if (!fetchFromDaysOnly) {
            // Local ids grouped by day, newest day first.
            val currentTimelineDailyAggregations: TreeMap<Date, MutableSet<Long>> =
                TreeMap(Collections.reverseOrder())
            oldTimelineItems.forEach {
                val currDate = it.date
                val remoteId = it.id
                // Integer division truncates to the start of the UTC day. For example, 90_000_000
                // ms becomes 86_400_000. The keys of timelineAggregations must be on the same
                // boundaries, or no day will ever match.
                val day = Date(currDate / (DateUtils.DAY_IN_MILLIS) * (DateUtils.DAY_IN_MILLIS))
                if (currentTimelineDailyAggregations.containsKey(day)) {
                    currentTimelineDailyAggregations[day]!!.add(remoteId)
                } else {
                    currentTimelineDailyAggregations[day] = mutableSetOf(remoteId)
                }
            }
            timelineAggregations.forEach {
                val currDay = it.key
                val currDayAggregationsCount = it.value
                // A day missing locally, or holding a different number of ids than the server
                // reports, counts as a change.
                if (!currentTimelineDailyAggregations.containsKey(currDay) || currDayAggregationsCount != currentTimelineDailyAggregations[currDay]!!.size) {
                    wasChangeDetected = true

                    // A day that is absent locally yields an empty set, so every slot for it
                    // becomes a new placeholder.
                    val currDayLocalData = currentTimelineDailyAggregations[currDay].orEmpty()
                    // TimelineStore can be updated on a server with new timeline data, this chunk of code makes sure to update data accordingly
                    // This is achieved by sorting locally stored id's, this way they will occupy the same position as in aggregations count
                    timelineStore.replaceItems(
                        currDayLocalData.sortedDescending() // sort local ids by latest first!
                            .subList(
                                0,
                                min(currDayAggregationsCount, currDayLocalData.size)
                            )
                            .map {
                                // With 5 local ids and a server count of 3, the 3 highest ids
                                // become placeholders, the 2 lowest are removed and none are
                                // inserted. With a count of 7, all 5 become placeholders and 2
                                // more are inserted.
                                Pair(
                                    it,
                                    TimelineStoreItem.Placeholder(
                                        currDay.time
                                    )
                                )
                            }.toMap()
                    )
                    // remove items which are not in a remote timeline
                    timelineStore.removeItems(
                        currDayLocalData.sortedDescending().subList(
                            min(currDayAggregationsCount, currDayLocalData.size),
                            currDayLocalData.size
                        )
                    )
                    // Add placeholders in case aggregations count is bigger than locally stored count
                    timelineStore.insertItems(
                        List(currDayAggregationsCount - currDayLocalData.sortedDescending()
                            .subList(0, min(currDayAggregationsCount, currDayLocalData.size)).size) {
                            TimelineStoreItem.Placeholder(
                                currDay.time
                            )
                        }
                    )
                }
            }
            val idsToRemove = mutableListOf<Long>()
            // Days stored locally but absent from the server aggregations are dropped entirely.
            currentTimelineDailyAggregations.filterKeys { !timelineAggregations.containsKey(it) }
                .forEach {
                    idsToRemove.addAll(it.value)
                }
            // remove whole days! which were not even notified on a server!
            timelineStore.removeItems(idsToRemove.toList())
            if (idsToRemove.isNotEmpty()) {
                wasChangeDetected = true
            }

            // The store has already been rewritten when this throws, and those writes are kept.
            if (wasChangeDetected && !ignoreListsSizeInconsistency) {
                throw TimelineHasChangedException("Daily aggregations detected changes")
            }
        }
        // When fetchFromDaysOnly is set no comparison runs, so the snapshot is the unchanged old
        // list. The store is only re-read if something was written.
        timelineIdsAndDates = Collections.unmodifiableList(
            if (wasChangeDetected)
                timelineStore.getAllItemsSortedByDate()
            else
                oldTimelineItems
        )
    }

    /**
     * Writes the differences between the stored page at [startPosition] and a server page to the
     * store. Returns whether anything changed. Unless inconsistencies are ignored, a server total
     * other than the stored one throws first.
     */
    @Throws(TimelineHasChangedException::class)
    fun updatePage(
        startPosition: Int,
        pageSize: Int,
        newResources: List<Resource>,
        totalCount: Int,
        ignoreListsSizeInconsistency: Boolean
    ): Boolean {
        val idsAndDates = timelineIdsAndDates
        if (!ignoreListsSizeInconsistency && idsAndDates.size != totalCount) {
            throw TimelineHasChangedException("Timeline holds ${idsAndDates.size} items, the server $totalCount")
        }
        val oldItems = timelineStore.getItemsAtPositionSortedByDate(startPosition, pageSize)
        val isChangeDetected = Ref.BooleanRef()
        DiffUtil.calculateDiff(ResourceDiff(oldItems, newResources), false).dispatchUpdatesTo(
            UpdatePageCallback(newResources, this, isChangeDetected, idsAndDates, startPosition, ignoreListsSizeInconsistency, oldItems)
        )
        return isChangeDetected.element
    }

    /**
     * Compares stored items with a server page position by position.
     */
    class ResourceDiff(val oldList: List<TimelineStoreItem>, val newList: List<Resource>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val localResource = oldList[oldItemPosition]
            val currentServerResource = newList[newItemPosition]
            // A placeholder never matches, so DiffUtil always reports it as changed and onChanged
            // fills it in.
            return if (localResource is TimelineStoreItem.Placeholder) false else (localResource as TimelineStoreItem.Resource).timelineResource == currentServerResource.toTimelineResource()
        }

        /** Items are matched by position; their content is compared in the method above */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    }
}
