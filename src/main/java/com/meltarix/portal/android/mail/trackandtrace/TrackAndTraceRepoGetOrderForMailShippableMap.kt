/*
 * Chains onto the single-order flow and turns each order or null into a Shippable. It does this by
 * giving every upstream value to a collector that builds the domain model, and it passes the
 * repository through to that collector.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackAndTraceRepoGetOrderForMailShippableMap(
    private val upstream: Flow<GenericOrderWithShipmentsAndTracking?>,
    private val repo: TrackAndTraceRepo
) : Flow<Shippable> {
    override suspend fun collect(collector: FlowCollector<Shippable>) {
        // Nothing runs upstream until collect is called here, and each call starts its own
        // upstream collection.
        upstream.collect(
            TrackAndTraceRepoGetOrderForMailShippableMapCollector(
                collector = collector,
                repo = repo
            )
        )
    }
}
