/*
 * Wraps TimelineSearchContent as a composable function object. The screen's state, action
 * callback, snackbar host and photo grid state travel together as one value.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.State

internal class SearchContentLambda(
    private val state: State,
    private val onAction: (Action) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val photoGridState: PhotoGridState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The PhotoGridState goes to the gridState parameter, and actions raised by the content
        // reach the same onAction callback.
        TimelineSearchContent(
            state = state,
            onAction = onAction,
            snackbarHostState = snackbarHostState,
            gridState = photoGridState,
        )
    }
}
