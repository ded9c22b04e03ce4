/*
 * Keeps the pager state, screen state, per-tab state map and tab-change callback, and invoking it
 * in composition renders PagerContent with them.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.annotation.SuppressLint
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class PagerContentCall(
    private val pagerState: DefaultPagerState,
    private val screenState: SmartDriveScreen.State,
    private val tabStates: SnapshotStateMap<Int, TabState>,
    private val onTabChanged: Function1<Int, Unit>,
) {

    /**
     * The lowercase operator name clashes with the composable naming lint rule, hence the
     * suppression.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        PagerContent(pagerState, screenState, tabStates, onTabChanged)
    }
}
