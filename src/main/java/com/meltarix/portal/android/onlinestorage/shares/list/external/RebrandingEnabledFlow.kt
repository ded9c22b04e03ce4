/*
 * A cold Flow of whether rebranding is on: each collect subscribes to the config flow anew and
 * maps every config through RebrandingEnabledFlowCollector into a Boolean for the given collector.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RebrandingEnabledFlow(
    private val upstream: Flow<RebrandingConfig>,
    private val preferences: DeveloperPreferences
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            RebrandingEnabledFlowCollector(
                downstream = collector,
                preferences = preferences
            )
        )
    }
}
