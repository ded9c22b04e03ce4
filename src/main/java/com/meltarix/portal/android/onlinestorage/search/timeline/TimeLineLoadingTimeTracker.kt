package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.SystemClock

import java.util.LinkedHashMap

import timber.log.Timber

/**
 * [TimeTracker] to measure time which is spent to create timeline in case of opening it or
 * to make search in timeline depending on [TimelineLoadingType] which was specified
 * as parameter of [stopTracking].
 */

class TimeLineLoadingTimeTracker(internal val timeTracker: TimeTracker) {

    /**
     * Use to store values for already tracked time.
     */
    private val trackedTimes = LinkedHashMap<TimelineLoadingType, Long>()
    var isTimelineBeingPopulated = false

    fun stopTracking(timerName: String, timelineLoadingType: TimelineLoadingType) {
        // Removing consumes the start time, so a second stop without a new start records 0.
        val startTime = timeTracker.startTimeMap.remove(timerName)
        val trackedTime = if (startTime != null) {
            val endTime = SystemClock.uptimeMillis()
            // For example, a start at 1000 ms and a stop at 1350 ms gives 350 ms.
            val elapsed = endTime - startTime
            Timber.v("End timer for '%s' at %s. Tracked time is %s", timerName, endTime, elapsed)
            elapsed
        } else {
            0L
        }
        // A later stop for the same loading type overwrites the earlier value.
        trackedTimes[timelineLoadingType] = trackedTime
    }

}
