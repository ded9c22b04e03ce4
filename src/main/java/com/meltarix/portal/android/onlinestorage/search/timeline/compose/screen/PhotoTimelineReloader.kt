/*
 * Adapts the view model's photo timeline reload into a suspending function that takes a coroutine
 * scope.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.CoroutineScope

class PhotoTimelineReloader(
    private val viewModel: TimelineScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadPhotoTimeline()
    }
}
