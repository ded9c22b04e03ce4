/*
 * Records the throwable as a handled crash through CrashInfo, labelled as a timeline reload
 * failure after copy or move.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import kotlinx.coroutines.flow.FlowCollector

private fun reportFolderChangesError(collector: FlowCollector<TimelineScreen.Action?>, e: Throwable) {
    CrashInfo.submitHandledCrash("Error while reloading timeline after copy or move", e)
}
