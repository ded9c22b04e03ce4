/*
 * Turns a flow of order lists into a flow of single orders. Each collect call subscribes to the
 * upstream flow and passes every list to a collector that picks one order from it.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackAndTraceRepoGetOrderForMailLatestOrderMap(
    private val distinctFlow: Flow<List<GenericOrderWithShipmentsAndTracking>>
) : Flow<GenericOrderWithShipmentsAndTracking?> {
    override suspend fun collect(collector: FlowCollector<GenericOrderWithShipmentsAndTracking?>) {
        // A fresh collector wraps each downstream collector, so separate collections share no
        // state.
        distinctFlow.collect(TrackAndTraceRepoGetOrderForMailLatestOrderMapCollector(collector = collector))
    }
}
