package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection

/**
 * Sends the cloud's tracking points; FileTracker hands them to the host app's tracker.
 */
interface Tracker {
    fun callTracker(trackerSection: HostTrackerSection)

    fun callTracker(trackerSection: HostTrackerSection, label: String?)
}
