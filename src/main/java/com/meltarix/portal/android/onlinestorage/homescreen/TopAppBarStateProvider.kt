package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState

import kotlinx.coroutines.flow.StateFlow

/**
 * Implemented by tab fragments that expose the state of their top app bar.
 */
interface TopAppBarStateProvider {
    /**
     * Null means TabState collects nothing and topAppBarState stays null.
     */
    val topAppBarState: StateFlow<TopAppBarState>?
}
