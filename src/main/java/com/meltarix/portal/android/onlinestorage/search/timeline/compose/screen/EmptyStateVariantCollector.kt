/*
 * Turns each remote timeline feature config into an empty-state variant and emits it to the
 * wrapped collector, so a stream of configs becomes a stream of variants.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyStateVariantCollector(
    private val collector: FlowCollector<TimelineEmptyStateVariant>
) : FlowCollector<CloudTimelineFeatureConfig> {
    override suspend fun emit(value: CloudTimelineFeatureConfig) {
        collector.emit(
            TimelineEmptyStateVariant.entries.firstOrNull {
                it.configValue == value.photoBackupActivationEmptyStateVariant
            } ?: TimelineEmptyStateVariant.DEFAULT
        )
    }
}
