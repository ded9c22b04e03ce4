package com.meltarix.portal.ui.hostactivity

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted [Intent] to its [IntentResolution] and passes it on to [collector].
 */
class IntentResolutionCollector(
    private val collector: FlowCollector<IntentResolution>,
    private val model: HostActivityViewModel) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Every emitted intent yields one resolution.
        collector.emit(model.resolveIntentHandling(value))
    }
}
