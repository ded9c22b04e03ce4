/*
 * Hides a refreshing flag a short moment after the screen state leaves the Loading state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

/**
 * Clears the refreshing indicator shortly after loading has finished.
 */
internal suspend fun clearRefreshingAfterDelay(state: TimelineScreen.State, isRefreshing: MutableState<Boolean>) {
    if (isRefreshing.value && state.loadingState != TimelineScreen.LoadingState.Loading) {
        // If the coroutine is cancelled during this 200 ms pause, the flag stays true.
        delay(200.milliseconds)
        isRefreshing.value = false
    }
}
