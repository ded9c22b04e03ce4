/*
 * Passes a value on to the wrapped collector only when it is a triple whose first element equals
 * LoadingState.Empty; a value that is not a Triple throws ClassCastException.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.FlowCollector

class ObserveLoadingStateAnalyticsFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Triple<*, *, *>).first == TimelineScreen.LoadingState.Empty) {
            collector.emit(value)
        }
    }
}
