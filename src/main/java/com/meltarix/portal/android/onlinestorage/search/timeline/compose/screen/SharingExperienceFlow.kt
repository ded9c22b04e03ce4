/*
 * Turns a SharingExperienceConfig flow into a boolean flow; each collection wraps the downstream
 * collector in a SharingExperienceCollector, which checks the view model's developer preferences
 * on every emitted config.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SharingExperienceFlow(
    private val source: Flow<SharingExperienceConfig>,
    private val model: TimelineScreenViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SharingExperienceCollector(collector, model))
    }
}
