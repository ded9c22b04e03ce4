/*
 * Wraps an upstream flow of loading-state, backup-flag and variant triples so that collectors
 * receive only the triples whose loading state is Empty. The flow is cold, and each collect call
 * collects the upstream again through a new ObserveLoadingStateAnalyticsFilter.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveLoadingStateAnalyticsFlow(
    private val flow: Flow<Triple<TimelineScreen.LoadingState, Boolean, TimelineEmptyStateVariant>>,
) : Flow<Triple<TimelineScreen.LoadingState, Boolean, TimelineEmptyStateVariant>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<TimelineScreen.LoadingState, Boolean, TimelineEmptyStateVariant>>,
    ) {
        return flow.collect(ObserveLoadingStateAnalyticsFilter(collector))
    }
}
