package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Forwards each distinct fab state of the tab at index as FabStateUpdated, for as long as the
 * scope lives.
 */
private fun CoroutineScope.observePagerFabState(
    tabStates: SnapshotStateMap<Int, TabState>,
    index: Int,
    onAction: (SmartDriveScreen.Action) -> Unit,
) {
    // The map must already hold index when the flow first runs, otherwise getValue throws inside
    // the coroutine.
    snapshotFlow { tabStates.getValue(index).fabState }
        .onEach { fabState ->
            onAction(SmartDriveScreen.Action.FabStateUpdated(index, fabState))
        }
        .launchIn(this)
}
