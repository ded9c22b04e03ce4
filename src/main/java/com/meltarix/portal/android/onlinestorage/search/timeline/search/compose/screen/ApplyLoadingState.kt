/*
 * Maps a search-layer LoadingState onto the screen's own loading state in the view model's shared
 * state flow. If the state is an error, it then passes the error's exception to the model's
 * reportError, after the state update.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.LoadingState
import kotlinx.coroutines.flow.update

class ApplyLoadingState(private val model: TimelineSearchViewModel) {
    @Suppress("CyclomaticComplexMethod")
    fun apply(state: LoadingState) {
        // isRefreshing stays true only while loading. Any other state clears it, and this code
        // never sets it.
        val isLoading = state is LoadingState.LOADING
        model._state.update { current ->
            current.copy(
                isRefreshing = current.isRefreshing && isLoading,
                loadingState = when (state) {
                    is LoadingState.LOADING -> TimelineSearchScreen.LoadingState.Loading
                    is LoadingState.Error -> TimelineSearchScreen.LoadingState.Error
                    is LoadingState.DONE -> TimelineSearchScreen.LoadingState.Content
                    LoadingState.EMPTY -> TimelineSearchScreen.LoadingState.Empty
                }
            )
        }

        if (state is LoadingState.Error) {
            model.reportError(state.exception)
        }
    }
}
