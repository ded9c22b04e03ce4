package com.meltarix.portal.ui.hostactivity

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps the [Intent]s of a channel to how they are to be handled, as [IntentResolution]s.
 */
class MappedIntentResolutionFlow(private val flow: Flow<Intent>, private val model: HostActivityViewModel) : Flow<IntentResolution> {
    override suspend fun collect(collector: FlowCollector<IntentResolution>) {
        // Intents are resolved in the collecting coroutine, one at a time, in the order the
        // channel delivers them.
        flow.collect(IntentResolutionCollector(collector, model))
    }

}
