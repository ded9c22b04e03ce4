/*
 * Holds the screen state, per-tab state map and tab-change callback, and invoking it in
 * composition runs TabTriggersEffect with all three.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class TabTriggersEffectCall(
    private val screenState: SmartDriveScreen.State,
    private val tabStates: SnapshotStateMap<Int, TabState>,
    private val onTabChanged: Function1<Int, Unit>,
) {

    /**
     * Suppressed because invoke breaks the capitalised composable naming rule.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        TabTriggersEffect(screenState, tabStates, onTabChanged)
    }
}
