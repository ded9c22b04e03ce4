/*
 * Wraps a rebranding config flow as a Boolean flow. Each collect creates a
 * RebrandingEnabledCollector bound to the given view model, which reads brand and developer
 * settings for every value.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RebrandingEnabledFlow(
    private val upstream: Flow<RebrandingConfig>,
    private val model: TimelineScreenViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RebrandingEnabledCollector(collector, model))
    }
}
