/*
 * Looks up the top app bar state of the tab at index in the shared snapshot map on every call, so
 * each call reflects the map's current entry.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState

public class TopAppBarStateLookup(private val tabStates: SnapshotStateMap<Int, TabState>, private val index: Int) : () -> TopAppBarState? {

    /**
     * When the map has no entry for index, the result is null.
     */
    override fun invoke(): TopAppBarState? = tabStates[index]?.topAppBarState
}
