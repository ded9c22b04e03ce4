/*
 * Wraps a connectivity flow so each collection runs the source through
 * ConnectivityFilterCollector, which forwards only events where internet is available.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ConnectivityFilteredFlow(
    private val source: Flow<Connectivity>
) : Flow<Connectivity> {

    override suspend fun collect(collector: FlowCollector<Connectivity>) {
        source.collect(ConnectivityFilterCollector(collector))
    }
}
