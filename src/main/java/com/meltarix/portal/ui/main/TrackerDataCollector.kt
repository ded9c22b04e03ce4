/*
 * Reports each emitted tracker data item to the fragment's tracker, using its section and info
 * list, only when it has a valid, non-unified account id; others are dropped.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import kotlinx.coroutines.flow.FlowCollector

internal class TrackerDataCollector(private val fragment: MainFragment) : FlowCollector<TrackerData> {

    override suspend fun emit(value: TrackerData) {
        val accountId = value.accountId
        if (accountId != null && accountId.isValid && !accountId.isUnified) {
            fragment.tracker.callTracker(accountId, value.trackerSection, value.tracking2InfoList)
        }
    }
}
