/*
 * Wraps the upstream flow of timeline item lists so that each collect call sends it through a
 * TimelineItemsFilterCollector built from the caller's collector and the view model.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelineItemsFilterFlow(
    private val upstream: Flow<List<TimelineItem>>,
    private val model: TimelineSearchViewModel
) : Flow<List<TimelineItem>> {
    override suspend fun collect(collector: FlowCollector<List<TimelineItem>>) {
        // A new TimelineItemsFilterCollector is created for each collect call.
        upstream.collect(TimelineItemsFilterCollector(collector, model))
    }
}
