package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.SystemClock

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

class TimeTracker(private val timeProvider: CurrentTime) {
    /**
     * Concurrent map, because starts and stops may run on different threads.
     */
    val startTimeMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * Start a time slot for provided name.
     * If the name already exists, its start time will get reset/updated.
     */
    fun trackStart(name: String) {
        // Uptime excludes deep sleep and ignores wall-clock changes, matching the clock used when
        // stopping.
        val startTime = SystemClock.uptimeMillis()
        Timber.v("Start timer for '%s' at %s", name, startTime)
        startTimeMap[name] = startTime
    }
}
