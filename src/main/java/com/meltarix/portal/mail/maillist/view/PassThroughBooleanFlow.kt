/*
 * Exposes a shared flow of booleans as a plain flow by re-emitting each value, so collection never
 * completes on its own.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class PassThroughBooleanFlow(private val source: SharedFlow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { collector.emit(it) }
    }
}
