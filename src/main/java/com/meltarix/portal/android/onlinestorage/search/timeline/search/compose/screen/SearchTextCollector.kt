/*
 * Passes the searchText of every screen state to the wrapped collector. Null values and repeats
 * are passed too, because nothing is filtered.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import kotlinx.coroutines.flow.FlowCollector

class SearchTextCollector(private val collector: FlowCollector<String?>) : FlowCollector<TimelineSearchScreen.State> {
    override suspend fun emit(value: TimelineSearchScreen.State) {
        value.searchText.let {
            collector.emit(it)
        }
    }
}
