package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits only the search text from the state flow.
 */
class SearchTextFlow(private val upstream: Flow<TimelineSearchScreen.State>) : Flow<String?> {
    /**
     * Emits once for every upstream state, so an unchanged text is emitted again.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SearchTextCollector(collector))
    }
}
