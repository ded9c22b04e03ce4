package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.meltarix.portal.android.lib.string.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SnackbarEventCollector(
    private val scope: CoroutineScope,
    private val tabStates: SnapshotStateMap<Int, TabState>,
    private val latestCurrentTabIndex: MutableState<Int>,
    private val resources: Resources
) : FlowCollector<StringValue> {

    override suspend fun emit(value: StringValue) {
        // Waits until the current tab exposes a snackbar host, then shows the event there
        val currentState = snapshotFlow(snackbarTabIndexSource(tabStates, latestCurrentTabIndex)).filterNotNull().first()
        // Launched in scope so emit returns once a state is found, not after showSnackbarEvent
        // finishes.
        scope.launch { showSnackbarEvent(currentState, value, resources) }
    }
}
