/*
 * Atomically replaces only the loading state in the view model's state flow and keeps every other
 * field as it was.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.update

class ObserveLoadingStateUpdate(
    private val model: TimelineScreenViewModel,
) {
    suspend operator fun invoke(state: TimelineScreen.LoadingState) {
        model._state.update { it.copy(loadingState = state) }
    }
}
