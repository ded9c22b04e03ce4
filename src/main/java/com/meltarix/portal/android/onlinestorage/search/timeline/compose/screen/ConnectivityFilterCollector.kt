package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards the connectivity event to the encapsulated unsafeFlow if there is internet available.
 */
class ConnectivityFilterCollector(
    @PublishedApi
    internal val unsafeFlow: FlowCollector<Connectivity>
) : FlowCollector<Connectivity> {

    override suspend fun emit(value: Connectivity) {
        // Unavailable states are dropped, so downstream only ever receives events with the network
        // available.
        if (value.available()) {
            unsafeFlow.emit(value)
        }
    }
}
