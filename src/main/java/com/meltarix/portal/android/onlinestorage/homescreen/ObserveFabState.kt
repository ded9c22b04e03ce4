package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reports every fab-state change of the tab at index as FabStateUpdated; collection stops when
 * this scope is cancelled.
 */
private fun CoroutineScope.observeFabState(
    tabStates: SnapshotStateMap<Int, TabState>,
    index: Int,
    onAction: (SmartDriveScreen.Action) -> Unit,
) {
    // getValue throws if index has no entry, failing the collecting coroutine; equal consecutive
    // fab states are not re-emitted.
    snapshotFlow { tabStates.getValue(index).fabState }
        .onEach { fabState ->
            onAction(SmartDriveScreen.Action.FabStateUpdated(index, fabState))
        }
        .launchIn(this)
}
