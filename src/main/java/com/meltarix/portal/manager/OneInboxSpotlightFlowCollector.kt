package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Forwards the One Inbox spotlight flag from the stored preferences, defaulting to false.
class OneInboxSpotlightFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    /**
     * Emits once per preferences snapshot, so an unchanged flag is forwarded again each time.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[ONE_INBOX_SPOTLIGHT_ENABLED] ?: false)
    }
}
