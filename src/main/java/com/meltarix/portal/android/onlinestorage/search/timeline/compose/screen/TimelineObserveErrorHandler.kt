/*
 * Reports an error raised while observing timeline changes to CrashInfo as a handled crash, and
 * emits nothing to the given collector.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import kotlinx.coroutines.flow.FlowCollector

class TimelineObserveErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        CrashInfo.submitHandledCrash("Error while observing timeline changes", error)
    }
}
