/*
 * Adapts a StateFlow of feature config into a flow of empty-state variants. Each collect runs the
 * upstream through a new EmptyStateVariantCollector, so the mapping happens per collector.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class EmptyStateVariantFlow(
    private val upstream: StateFlow<CloudTimelineFeatureConfig>
) : Flow<TimelineEmptyStateVariant> {
    override suspend fun collect(collector: FlowCollector<TimelineEmptyStateVariant>) {
        // This call does not complete on its own, because collecting a StateFlow never ends;
        // cancel the collecting coroutine to stop it.
        upstream.collect(EmptyStateVariantCollector(collector))
    }
}
