/*
 * Reduces each incoming list of orders to one order and forwards it at once. Downstream gets one
 * emission per upstream list, even when that list is empty.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.FlowCollector

class TrackAndTraceRepoGetOrderForMailLatestOrderMapCollector(
    private val collector: FlowCollector<GenericOrderWithShipmentsAndTracking?>
) : FlowCollector<List<GenericOrderWithShipmentsAndTracking>> {
    // Emits the most recently created order, or null when the list is empty.
    override suspend fun emit(value: List<GenericOrderWithShipmentsAndTracking>) {
        val latest =
            value.maxByOrNull { it.genericOrderEntity.creationTime }
        collector.emit(value = latest)
    }
}
