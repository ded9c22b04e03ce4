package com.meltarix.portal.android.mail.trackandtrace

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ShippableCombineFlow(private val flowArray: Array<Flow<Shippable?>>) : Flow<List<Shippable?>> {
    /**
     * Nothing is emitted until every flow has produced a value; an empty flowArray emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<List<Shippable?>>) {
        // Emits the latest value of every flow as one list whenever any of them changes
        combine(*flowArray) { array ->
            array.toList()
        }.collect(collector)
    }
}
