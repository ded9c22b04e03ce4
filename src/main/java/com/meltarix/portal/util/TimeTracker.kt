package com.meltarix.portal.util

import android.os.SystemClock
import com.meltarix.portal.TimeRetriever
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * We track the time with a unique id. The implementation is meant to be thread safe.
 * If an end-track is not called, it will keep its value in the map.
 */
class TimeTracker(private val timeRetriever: TimeRetriever) {

    /**
     * Keyed by tracker id; starting an id again overwrites its earlier start time.
     */
    private val startTimeMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    fun trackStart(trackerId: String) {
        // uptimeMillis is monotonic but pauses in deep sleep, so slept time isn't counted.
        val startTime = SystemClock.uptimeMillis()
        Timber.v("Start timer for '%s' at %s", trackerId, startTime)
        startTimeMap[trackerId] = startTime
    }

    /**
     * Returns elapsed time but keeps the entry; an unknown id returns 0.
     */
    fun trackIntermediate(trackerId: String): Long {
        val startTime = startTimeMap[trackerId]
        return if (startTime != null) {
            val endTime = SystemClock.uptimeMillis()
            val difference = endTime - startTime
            Timber.v(
                "Intermediate timer for '%s' at %s. Tracked time so far is %s",
                trackerId, endTime, difference
            )
            difference
        } else {
            0
        }
    }

    fun trackEnd(trackerId: String): Long {
        // remove reads and deletes atomically, so only one concurrent end call gets the start
        // time.
        val startTime = startTimeMap.remove(trackerId)
        return if (startTime != null) {
            val endTime = SystemClock.uptimeMillis()
            val difference = endTime - startTime
            Timber.v("End timer for '%s' at %s. Tracked time is %s", trackerId, endTime, difference)
            difference
        } else {
            0
        }
    }
}
