package com.meltarix.portal.ui.hostactivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlyStateFlow

/**
 * A [Flow] that passes the values of a [ReadonlyStateFlow] through a [StringMapCollector].
 */
class MappedStringFlow(private val flow: ReadonlyStateFlow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection subscribes to the state flow anew and sees only values passed on by
        // StringMapCollector.
        flow.collect(StringMapCollector(collector))
    }
}
