/*
 * Wraps TimelineSearchEventsEffect as a composable function object. It holds the event flow, the
 * grid state and the snackbar host state, and passes all three through unchanged each time it is
 * invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow

internal class EventsEffectLambda(
    private val flow: SharedFlow<*>,
    private val gridState: LazyGridState,
    private val snackbarHostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimelineSearchEventsEffect(
            events = flow,
            gridState = gridState,
            snackbarHostState = snackbarHostState,
        )
    }
}
