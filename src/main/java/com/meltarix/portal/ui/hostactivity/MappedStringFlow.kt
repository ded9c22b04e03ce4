package com.meltarix.portal.ui.hostactivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A [Flow] that passes the values of a [StateFlow] through a [StringMapCollector].
 */
class MappedStringFlow(private val flow: StateFlow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection subscribes to the state flow anew and sees only values passed on by
        // StringMapCollector.
        flow.collect(StringMapCollector(collector))
    }
}
